/*
 * Callbacks through which the presenter hands results back to TargetOndemandBooking: booking
 * types, categories, rank data, the chosen package, its price and description text. The error and
 * progress hooks that the fragment also overrides come from MvpView.
 */
package com.garralix.gogosuandroid.ui.ondemand;

import com.garralix.gogosuandroid.model.Booking.GetTotalBookingPriceResponse;
import com.garralix.gogosuandroid.model.Booking.OndemandBooking.OndemandBookingCategory;
import com.garralix.gogosuandroid.model.Booking.OndemandBooking.OndemandBookingType;
import com.garralix.gogosuandroid.model.Game.TargetRankInfo;
import com.garralix.gogosuandroid.model.Game.UserGame;
import com.garralix.gogosuandroid.ui.base.MvpView;

import java.util.List;

public interface TargetOndemandBookingMvpView extends MvpView {
    void afterGetOndemandBooking(List<OndemandBookingType> response);

    void afterGetOndemandCategory(List<OndemandBookingCategory> categoryList);

    void onSuccessRetrieveBookingPrice(GetTotalBookingPriceResponse data);

    void afterGetKingGloryRanks(TargetRankInfo gameRanks);

    void afterGetPackagePrice(OndemandBookingType price);

    /**
     * The fragment's implementation reads the ranks that afterGetKingGloryRanks stored, so that
     * callback has to come first.
     */
    void afterGetUserRank(UserGame userGame);

    void afterGetOndemandCopy(List<OndemandBookingCategory> categoryList);

}
