/*
 * View contract through which the presenter hands the loaded main settings data back to the
 * screen.
 */
package com.garralix.gogosuandroid.ui.home.myInfo;

import com.garralix.gogosuandroid.model.UserProfile.GetSettingMainMyData;
import com.garralix.gogosuandroid.ui.base.MvpView;

public interface MyInfoMvpView extends MvpView {
    void afterSuccessGetSettingMainMyData(GetSettingMainMyData getSettingMainMyData);
}
