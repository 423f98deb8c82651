/*
 * Callback contract that builds the View for one slide from a data item and its indexes.
 */
package com.garralix.gogosuandroid.ui.home.SlideBanner;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

public interface CardHandler<T> extends Serializable {

    View onBind(Context context, T data, int renderedIndex, int currentIndex);

}
