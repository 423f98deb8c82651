/*
 * Declares the callbacks through which the info screen's presenter returns coach billing info,
 * attendance, the user's settings data, coach reward data, a saved nickname and a game id to the
 * view, alongside the progress and error callbacks inherited from MvpView.
 */
package com.garralix.gogosuandroid.ui.setting.info;

import com.garralix.gogosuandroid.model.Coach.CoachBillInfo;
import com.garralix.gogosuandroid.model.CoachLevel.GetCoachRewardData;
import com.garralix.gogosuandroid.model.UserProfile.GetSettingMainMyData;
import com.garralix.gogosuandroid.model.attendance.UserAttendanceData;
import com.garralix.gogosuandroid.ui.base.MvpView;

public interface InfoFragmentMvpView extends MvpView{

    void afterCheckoutCoachInfo(CoachBillInfo data);
    void afterGetAttendanceData(UserAttendanceData userAttendanceData);

    void afterSuccessGetSettingMainMyData(GetSettingMainMyData data);
    void afterGetCoachLevelBean(GetCoachRewardData getCoachLevelData);

    void afterSaveNickname(String nickname);
    void afterGetGameId(int gameId);
}
