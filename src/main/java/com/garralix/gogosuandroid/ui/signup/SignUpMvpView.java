package com.garralix.gogosuandroid.ui.signup;

import com.garralix.gogosuandroid.ui.base.MvpView;

/**
 * The guest token and the code's ref id reach the sign-up screen through these.
 */
public interface SignUpMvpView extends MvpView {
    void onSuccessGetAuthGuest(String token);

    void onSuccessSendVerificationCode(String refid);
}
