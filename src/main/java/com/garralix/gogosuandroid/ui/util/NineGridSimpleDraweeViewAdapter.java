/*
 * Base for adapters that show items of type T in image views: subclasses reuse the center-cropped
 * view factory and define how each item is displayed.
 */
package com.garralix.gogosuandroid.ui.util;

import android.content.Context;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class NineGridSimpleDraweeViewAdapter<T> {

    protected SimpleDraweeView generateSimpleDraweeView(Context context) {
        SimpleDraweeView imageView = new SimpleDraweeView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    protected abstract void onDisplayImage(SimpleDraweeView imageView, T ninePhotoInfo);
}
