/*
 * Lets the presenter hand fetched on-demand booking types back to the VIP course screen.
 */
package com.garralix.gogosuandroid.ui.vipCourse;

import com.garralix.gogosuandroid.model.Booking.OndemandBooking.OndemandBookingType;
import com.garralix.gogosuandroid.ui.base.MvpView;

import java.util.List;

public interface VipCourseMvpView extends MvpView {
    void afterGetOndemandBooking(List<OndemandBookingType> bookings_data);
}
