/*
 * Callbacks the presenter uses to hand server results back to the screen after it loads online
 * data, sets hours or goes offline.
 */
package com.garralix.gogosuandroid.ui.coachmanagement.timeManagement;

import com.garralix.gogosuandroid.model.Coach.CoachOnlineData;
import com.garralix.gogosuandroid.ui.base.MvpView;

public interface CoachTimeManagermentMvpView extends MvpView{
    void afterGetCoachLatestOnlineTime(CoachOnlineData onlineData);

    void afterSetCoachOnlineTime();

    void afterSetCoachOffline();
}
