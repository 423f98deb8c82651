/*
 * Callback the save presenter uses to hand the server's save response to the screen.
 */
package com.garralix.gogosuandroid.ui.bookingmanagement.preference;

import com.garralix.gogosuandroid.model.BookingManagement.SaveBookingPreferenceResponse;
import com.garralix.gogosuandroid.ui.base.MvpView;

public interface SaveBookingPreferenceMvpView extends MvpView {
    void onSuccess(SaveBookingPreferenceResponse resp);
}
