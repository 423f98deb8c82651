/*
 * Callbacks a home-screen view implements so a presenter can pass it results: home data in two
 * forms, the soulmate-question response and reward coupons. It also has hooks for saving state and
 * time, starting a jump, and acting after the first-order check.
 */
package com.garralix.gogosuandroid.ui.home;

import com.garralix.gogosuandroid.model.Coupon.RewardCoupon;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.Home.GetHomeData;
import com.garralix.gogosuandroid.model.Home.NewHomeData;
import com.garralix.gogosuandroid.model.Soulmate.SoulmateQuestionResult;
import com.garralix.gogosuandroid.ui.base.MvpView;

public interface HomeMvpView extends MvpView {

    void getHomeData(GetHomeData getHomeData);

    void saveState();

    void saveTime();

    void startJump();

    void aftercheckFirstOrder();

    void afterCheckSoulmateQuestions(GarralixResourceApiResponse<SoulmateQuestionResult> response);

    void getRewardCouponList(RewardCoupon coupon);

    void afterGetNewHomeData(NewHomeData homeData);
}
