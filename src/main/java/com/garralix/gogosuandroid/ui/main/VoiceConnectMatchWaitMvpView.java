/*
 * Callbacks the wait-screen presenter delivers on the main thread: the refreshed list of coaches
 * who grabbed the match, a successful award and a successful cancellation.
 */
package com.garralix.gogosuandroid.ui.main;

import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.Home.SoulmateMatchDetail;
import com.garralix.gogosuandroid.ui.base.MvpView;

import java.util.List;

public interface VoiceConnectMatchWaitMvpView extends MvpView{
    void afterGetAllGrapOrderCoachList(List<SoulmateMatchDetail.SoulmateMatchOrderData> coachList);

    void afterOrderMatchCoach();

    void afterCancelSoulmateMatch(GarralixResourceApiResponse response);

}
