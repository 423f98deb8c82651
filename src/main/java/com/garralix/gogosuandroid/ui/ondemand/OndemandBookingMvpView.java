/*
 * Callbacks through which loaded results reach the on-demand booking view: rank tables, the user's
 * game rank, booking types, categories, total booking price and package price. Each method hands
 * over one result; the interface fixes no order in which they arrive.
 */
package com.garralix.gogosuandroid.ui.ondemand;

import com.garralix.gogosuandroid.model.Booking.GetTotalBookingPriceResponse;
import com.garralix.gogosuandroid.model.Booking.OndemandBooking.OndemandBookingCategory;
import com.garralix.gogosuandroid.model.Booking.OndemandBooking.OndemandBookingType;
import com.garralix.gogosuandroid.model.Game.TargetRankInfo;
import com.garralix.gogosuandroid.model.Game.UserGame;
import com.garralix.gogosuandroid.ui.base.MvpView;

import java.util.List;

public interface OndemandBookingMvpView extends MvpView {
  void afterGetKingGloryRanks(TargetRankInfo targetRankInfo);

  void afterGetUserRank(UserGame userGame);

  void afterGetOndemandBooking(List<OndemandBookingType> ondemandBookingType);

  void afterGetOndemandCategory(List<OndemandBookingCategory> ondemandBookingCategoryList);

  /**
   * Takes the same category list type as afterGetOndemandCategory but is a separate callback.
   */
  void afterGetOndemandCopy(List<OndemandBookingCategory> ondemandBookingCategoryList);

  void onSuccessRetrieveBookingPrice(GetTotalBookingPriceResponse getTotalBookingPriceResponse);

  void afterGetPackagePrice(OndemandBookingType ondemandBookingDetailItem);
}
