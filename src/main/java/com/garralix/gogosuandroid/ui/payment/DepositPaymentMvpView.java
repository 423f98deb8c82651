/*
 * Lists the presenter callbacks that DepositPaymentActivity implements, one for each server step:
 * deposit creation, booking saves, tournament joins and coin exchange.
 */
package com.garralix.gogosuandroid.ui.payment;

import com.garralix.gogosuandroid.model.Booking.CreateBookingResponse;
import com.garralix.gogosuandroid.model.Booking.OndemandBooking.SaveOndemandBookingResponse;
import com.garralix.gogosuandroid.model.Deposit.GetDepositData;
import com.garralix.gogosuandroid.ui.base.MvpView;

public interface DepositPaymentMvpView extends MvpView {
    void afterSaveBooking(CreateBookingResponse data);

    void afterSaveOndemandBooking(SaveOndemandBookingResponse data);

    void afterGetJoinedTournamentAsPerson();

    void afterSuccessJoin();

    void afterExchangeGcoin();

    void afterCreateDeposit(GetDepositData deposit);
}
