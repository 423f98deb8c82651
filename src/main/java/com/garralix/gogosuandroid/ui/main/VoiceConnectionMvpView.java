/*
 * Callbacks the match presenter uses to deliver the reloaded match, confirm a favorite change and
 * report both kinds of match completion.
 */
package com.garralix.gogosuandroid.ui.main;

import com.garralix.gogosuandroid.model.Home.SoulmateMatchDetail;
import com.garralix.gogosuandroid.ui.base.MvpView;

public interface VoiceConnectionMvpView extends MvpView{

    void afterReloadSoulmateMatchDetail(SoulmateMatchDetail SoulmateMatchDetail);
    void afterCollectCoach();
    void afterCompeleteSoulmateMatch();
    void afterCoachCompeleteSoulmateMatch(SoulmateMatchDetail.SoulmateThreadInfo threadInfo);
}
