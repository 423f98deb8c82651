/*
 * Callbacks through which ForgotPasswordPresenter reports back: code-request success with its
 * reply or an error message, reset success or failure, and a loaded user profile.
 */
package com.garralix.gogosuandroid.ui.user;

import com.garralix.gogosuandroid.model.User.ResetVerificationResponse;
import com.garralix.gogosuandroid.model.UserProfile.User;
import com.garralix.gogosuandroid.ui.base.MvpView;

public interface ForgotPasswordMvpView extends MvpView {

    void afterSuccess(ResetVerificationResponse resp);

    void afterError(String message);

    void afterVerification();

    void afterVerificationError(String message);

    void afterLoadUserProfile(User data);
}
