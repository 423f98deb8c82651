/*
 * Callbacks a booking-detail view implements to receive loaded results: the package price, the
 * user's game info, server lists for the user and for the coach, the total booking price, and a
 * no-data signal that posting game info finished.
 */
package com.garralix.gogosuandroid.ui.ondemand;

import com.garralix.gogosuandroid.model.Booking.GetTotalBookingPriceResponse;
import com.garralix.gogosuandroid.model.Booking.OndemandBooking.OndemandBookingType;
import com.garralix.gogosuandroid.model.Game.ServerData;
import com.garralix.gogosuandroid.model.Game.UserGame;
import com.garralix.gogosuandroid.ui.base.MvpView;

import java.util.List;

interface OndemandBookingDetailMvpView extends MvpView {

  void afterGetPackagePrice(OndemandBookingType ondemandBookingType);

  void afterGetUserGameInfo(UserGame response);

  void afterPostGameInfo();

  void afterGetServerData(List<ServerData> serverLists);

  void afterGetCoachServer(List<ServerData> response);

  void onSuccessRetrieveBookingPrice(GetTotalBookingPriceResponse response);
}
