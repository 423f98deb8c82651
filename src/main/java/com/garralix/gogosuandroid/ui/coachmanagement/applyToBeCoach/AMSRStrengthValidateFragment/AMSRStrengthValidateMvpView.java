/*
 * Declares the callbacks the presenter uses to hand loaded servers, heroes and step info to the
 * screen and to report a completed save. onError comes from MvpView.
 */
package com.garralix.gogosuandroid.ui.coachmanagement.applyToBeCoach.AMSRStrengthValidateFragment;

import com.garralix.gogosuandroid.model.Coach.CoachApplyStep2Info;
import com.garralix.gogosuandroid.model.Game.ServerData;
import com.garralix.gogosuandroid.model.HeroFilter.ItemPicture;
import com.garralix.gogosuandroid.ui.base.MvpView;

import java.util.List;

public interface AMSRStrengthValidateMvpView extends MvpView{

    void afterGetServers(List<ServerData> serverDataList);
    void afterGetHeroes(List<ItemPicture> heroList);
    void afterGetStep2Info(CoachApplyStep2Info info);
    void afterSaveInfo();
}
