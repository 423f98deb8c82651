package com.garralix.gogosuandroid.ui.setting.setting;

import com.garralix.gogosuandroid.ui.base.MvpView;

/**
 * Results of the code request and of the binding, on the main thread.
 */
public interface BindPhoneNumberMvpView extends MvpView {
    void afterSendVerificationCode(String refId);

    void afterBindPhone();
}
