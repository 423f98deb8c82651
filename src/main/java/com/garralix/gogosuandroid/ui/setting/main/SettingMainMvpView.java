/*
 * Callbacks through which the main settings screen receives a thread id and the user's own profile
 * summary data.
 */
package com.garralix.gogosuandroid.ui.setting.main;

import com.garralix.gogosuandroid.model.UserProfile.GetSettingMainMyData;
import com.garralix.gogosuandroid.ui.base.MvpView;

public interface SettingMainMvpView extends MvpView {
    void afterSuccessRetrieveThreadId(int threadId);

    void afterSuccessGetSettingMainMyData(GetSettingMainMyData data);
}
