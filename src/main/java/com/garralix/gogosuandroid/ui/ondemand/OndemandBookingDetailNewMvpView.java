/*
 * Public callbacks for a booking-detail view that repeats all six results of the package-private
 * detail interface and adds deposit creation and deposit state checks, saving an on-demand booking
 * or a regular booking, and loading the booking profile and the balance.
 */
package com.garralix.gogosuandroid.ui.ondemand;

import com.garralix.gogosuandroid.model.Balance.BalanceData;
import com.garralix.gogosuandroid.model.Booking.CreateBookingResponse;
import com.garralix.gogosuandroid.model.Booking.GetTotalBookingPriceResponse;
import com.garralix.gogosuandroid.model.Booking.OndemandBooking.OndemandBookingType;
import com.garralix.gogosuandroid.model.Booking.OndemandBooking.SaveOndemandBookingResponse;
import com.garralix.gogosuandroid.model.BookingProfile.UserBookingProfileShowData;
import com.garralix.gogosuandroid.model.Deposit.DepositStateData;
import com.garralix.gogosuandroid.model.Deposit.GetDepositData;
import com.garralix.gogosuandroid.model.Game.ServerData;
import com.garralix.gogosuandroid.model.Game.UserGame;
import com.garralix.gogosuandroid.ui.base.MvpView;

import java.util.List;

public interface OndemandBookingDetailNewMvpView extends MvpView{

    void afterGetPackagePrice(OndemandBookingType ondemandBookingType);

    void afterCreateDeposit(GetDepositData data);

    void afterSaveOndemandBooking(SaveOndemandBookingResponse data);

    void afterCheckDeposiState(DepositStateData data);

    void afterPostGameInfo();

    void afterGetUserGameInfo(UserGame response);

    /**
     * Takes the same UserGame type as afterGetUserGameInfo but is a separate callback, so an
     * implementer can tell the two requests apart.
     */
    void afterGetUserInfo(UserGame response);

    void afterGetServerData(List<ServerData> serverLists);

    void afterGetCoachServer(List<ServerData> response);

    void onSuccessRetrieveBookingPrice(GetTotalBookingPriceResponse response);

    void afterSaveBooking(CreateBookingResponse response);

    void onSuccessRetrieveBookingProfile(UserBookingProfileShowData data);

    void onSuccessRetrieveBalanceData(BalanceData data);

    /**
     * Carries no data, unlike the other callbacks here; it only signals the view to show the
     * detail.
     */
    void displayOndemandBookingDetail();

}
