/*
 * Callbacks the time screen implements to receive the free schedule and the coach's user profile
 * from its presenter.
 */
package com.garralix.gogosuandroid.ui.booking;

import com.garralix.gogosuandroid.model.Booking.Schedule;
import com.garralix.gogosuandroid.model.UserProfile.UserData;
import com.garralix.gogosuandroid.ui.base.MvpView;

interface ChooseTimeMvpView extends MvpView {

    void afterLoadAvailableSchedule(Schedule schedule);
    void afterGetCoachProfile(UserData profile);

}
