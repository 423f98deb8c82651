/*
 * Callback through which the booking-preference screen receives loaded preference data, besides
 * the base MvpView methods.
 */
package com.garralix.gogosuandroid.ui.bookingmanagement.preference;

import com.garralix.gogosuandroid.model.BookingManagement.BookingPreferenceData;
import com.garralix.gogosuandroid.ui.base.MvpView;

public interface ViewBookingPreferenceMvpView extends MvpView {
    void afterLoadBookingPreference(BookingPreferenceData data);
}
