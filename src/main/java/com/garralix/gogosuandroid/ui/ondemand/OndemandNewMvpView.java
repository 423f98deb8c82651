/*
 * Callbacks through which results reach the newer on-demand booking view: user game info, target
 * rank prices, categories, booking types, all rank data, the server list, start times and the
 * coach count. afterPostGameInfo carries no data and only signals that posting game info finished.
 */
package com.garralix.gogosuandroid.ui.ondemand;

import com.garralix.gogosuandroid.model.Booking.OndemandBooking.OndemandBookingCategory;
import com.garralix.gogosuandroid.model.Booking.OndemandBooking.OndemandBookingType;
import com.garralix.gogosuandroid.model.Game.ServerData;
import com.garralix.gogosuandroid.model.Game.TargetBookingPrice;
import com.garralix.gogosuandroid.model.Game.UserGame;
import com.garralix.gogosuandroid.ui.base.MvpView;

import java.util.List;

public interface OndemandNewMvpView extends MvpView {
    void afterGetUserGameInfo(UserGame userGame);
    void afterGetTargetRankList(TargetBookingPrice targetBookingPrice);
    void afterGetOndemadBookingCategory(List<OndemandBookingCategory> ondemandBookingCategoryList);
    void afterGetOndemandBooking(List<OndemandBookingType> ondemandBookingType);
    void afterPostGameInfo();
    void afterGetAllRankdata(List<UserGame.RankBean> mRankBeanList);
    void afterGetAllServerData(List<ServerData> serverDataList);
    void afterGetStartTime(List<OndemandBookingType> ondemandBookingType);
    void afterGetCoachCount(int coachCount);
}
