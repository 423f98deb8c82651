/*
 * Callbacks that the web-detail presenter delivers to its view: a coach chat thread id, and a
 * game's on-demand booking types.
 */
package com.garralix.gogosuandroid.ui.home;

import com.garralix.gogosuandroid.model.Booking.OndemandBooking.OndemandBookingType;
import com.garralix.gogosuandroid.ui.base.MvpView;

import java.util.List;

public interface VipCourseWebDetailMvp extends MvpView {
    void afterGetConnectCoachThread(int threadId);
    void afterGetOndemandBookingInfo(List<OndemandBookingType> bookingTypes);
}
