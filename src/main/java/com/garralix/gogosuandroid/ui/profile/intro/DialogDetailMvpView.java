/*
 * Receives DialogDetailPresenter's results on the main thread: a game's server list, target rank
 * pricing and on-demand booking types.
 */
package com.garralix.gogosuandroid.ui.profile.intro;

import com.garralix.gogosuandroid.model.Booking.OndemandBooking.OndemandBookingType;
import com.garralix.gogosuandroid.model.Game.ServerData;
import com.garralix.gogosuandroid.model.Game.TargetBookingPrice;
import com.garralix.gogosuandroid.ui.base.MvpView;

import java.util.List;

public interface DialogDetailMvpView extends MvpView {
  void getAllServers(List<ServerData> list);

  void afterGetTargetRankList(TargetBookingPrice list);

  void afterGetOndemandBooking(List<OndemandBookingType> ondemandBookingTypes);
}
