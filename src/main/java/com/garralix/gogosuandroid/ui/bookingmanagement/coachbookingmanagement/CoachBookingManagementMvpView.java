/*
 * These are the callbacks the booking presenter drives on its view: show a page of bookings, or
 * reload the list from page one after a booking is accepted.
 */
package com.garralix.gogosuandroid.ui.bookingmanagement.coachbookingmanagement;

import com.garralix.gogosuandroid.model.BookingManagement.CoachBookingManagementData;
import com.garralix.gogosuandroid.ui.base.MvpView;

import java.util.List;

public interface CoachBookingManagementMvpView extends MvpView {
    void displayBooking(List<CoachBookingManagementData.BookingBean.DataBean> data);
    void refreshBookingList();
}
