/*
 * Callbacks the set-password presenter makes: one with the token from signup, one with the profile
 * fetched afterwards.
 */
package com.garralix.gogosuandroid.ui.signup;

import com.garralix.gogosuandroid.model.Oauth.AccessToken;
import com.garralix.gogosuandroid.model.UserProfile.User;
import com.garralix.gogosuandroid.ui.base.MvpView;

public interface SignupSetPasswordMvpView extends MvpView{
    void afterSuccessSignUp(AccessToken accessToken);

    void onSuccessRetrieveUserData(User user);
}
