/*
 * Callbacks that BookingPaymentPresenter makes on the booking payment screen, on top of MvpView's
 * error and progress hooks. There is one for each loaded result (balance, profile, price, deposit
 * state, created deposit) and one for each kind of saved booking.
 */
package com.garralix.gogosuandroid.ui.booking;

import com.garralix.gogosuandroid.model.Balance.BalanceData;
import com.garralix.gogosuandroid.model.Booking.CreateBookingResponse;
import com.garralix.gogosuandroid.model.Booking.GetTotalBookingPriceResponse;
import com.garralix.gogosuandroid.model.Booking.OndemandBooking.SaveOndemandBookingResponse;
import com.garralix.gogosuandroid.model.BookingProfile.UserBookingProfileShowData;
import com.garralix.gogosuandroid.model.Deposit.DepositStateData;
import com.garralix.gogosuandroid.model.Deposit.GetDepositData;
import com.garralix.gogosuandroid.ui.base.MvpView;

public interface BookingPaymentMvpView extends MvpView {
    void onSuccessRetrieveBalanceData(BalanceData data);

    void onSuccessRetrieveBookingProfile(UserBookingProfileShowData data);

    void onSuccessRetrieveBookingPrice(GetTotalBookingPriceResponse data);

    void afterCheckDeposiState(DepositStateData data);

    void afterSaveBooking(CreateBookingResponse data);

    void afterSaveOndemandBooking(SaveOndemandBookingResponse data);

    /**
     * Called with no data after the balance callback in the ondemand path, once price and balance
     * have both arrived.
     */
    void displayOndemandBookingDetail();

    void afterCreateDeposit(GetDepositData data);
}
