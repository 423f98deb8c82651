/*
 * Callbacks that the booking presenter calls on the main thread: the option list once it loads,
 * and the price of a built request.
 */
package com.garralix.gogosuandroid.ui.ondemand;

import com.garralix.gogosuandroid.model.Booking.GetTotalBookingPriceResponse;
import com.garralix.gogosuandroid.model.Booking.OndemandBooking.OndemandBookingType;
import com.garralix.gogosuandroid.ui.base.MvpView;

import java.util.List;

public interface FirstOrderOndemandBookingMvpView extends MvpView {

    void afterCheckState(List<OndemandBookingType> response);

    void onSuccessRetrieveBookingPrice(GetTotalBookingPriceResponse data);
}
