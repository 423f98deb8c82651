/*
 * Callbacks that CoachLevelActivity implements to receive loaded coach level and intern-coach
 * reward data, successful claims, and a failed intern reward load.
 */
package com.garralix.gogosuandroid.ui.setting.coachlevel;

import com.garralix.gogosuandroid.model.CoachLevel.GetCoachRewardData;
import com.garralix.gogosuandroid.model.CoachLevel.GetInternCoachReward;
import com.garralix.gogosuandroid.ui.base.MvpView;

public interface CoachLevelMvpView extends MvpView {


    void afterFailGetInternCoachReward();

    void afterSuccessGetCoachRewardData(GetCoachRewardData data);

    void afterSuccessRedeemCoachRewardData();

    void afterSuccessGetInternCoachReward(GetInternCoachReward data);

    void afterSuccessRedeemInternCoachReward();
}
