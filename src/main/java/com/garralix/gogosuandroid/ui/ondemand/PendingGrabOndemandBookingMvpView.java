/*
 * Adds the callback through which the presenter hands one fetched coach's UserData to the waiting
 * screen.
 */
package com.garralix.gogosuandroid.ui.ondemand;

import com.garralix.gogosuandroid.model.UserProfile.UserData;
import com.garralix.gogosuandroid.ui.base.MvpView;

public interface PendingGrabOndemandBookingMvpView extends MvpView {
    void afterGetCoachInfo(UserData data);
}
