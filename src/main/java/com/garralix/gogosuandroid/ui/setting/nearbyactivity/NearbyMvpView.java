/*
 * Adds the callback the presenter uses to hand the loaded drawing list to the screen.
 */
package com.garralix.gogosuandroid.ui.setting.nearbyactivity;

import com.garralix.gogosuandroid.model.Drawing.ShowEligibleDrawing;
import com.garralix.gogosuandroid.ui.base.MvpView;

import java.util.List;

public interface NearbyMvpView extends MvpView {
    void showNearbyDrawing(List<ShowEligibleDrawing> drawings);
}
