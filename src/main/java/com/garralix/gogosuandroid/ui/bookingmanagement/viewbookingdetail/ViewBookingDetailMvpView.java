/*
 * Callbacks a booking detail presenter uses to hand a loaded booking, or a booking profile, back
 * to its screen.
 */
package com.garralix.gogosuandroid.ui.bookingmanagement.viewbookingdetail;

import com.garralix.gogosuandroid.model.BookingManagement.GetBookingDetailData;
import com.garralix.gogosuandroid.model.BookingProfile.UserBookingProfileShowData;
import com.garralix.gogosuandroid.ui.base.MvpView;

public interface ViewBookingDetailMvpView extends MvpView {

    void onSuccess(GetBookingDetailData data);
    void onSuccessRetrieveBookingProfile(UserBookingProfileShowData data,int booking_profile_id);
}
