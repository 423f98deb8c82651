/*
 * Callbacks the signup view offers its presenter: showing and hiding progress, success with a
 * User, a sent verification code, guest auth, the first-order state, empty or failed results, and
 * going to the main screen with a UserGame.
 */
package com.garralix.gogosuandroid.ui.signup;

import com.garralix.gogosuandroid.model.Game.UserGame;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.UserProfile.User;
import com.garralix.gogosuandroid.ui.base.MvpView;

public interface MaxSignupMvpView extends MvpView
{
    void onSuccess(User user);

    @Override
    void onHideProgress();

    @Override
    void onShowProgress();

    void onSuccessSendVerificationCode(String message);

    void onError();
    void onEmpty();

    @Override
    void onError(String message);

    void onSuccessGetAuthGuest(String message);

    void afterCheckFirstOrderState(GarralixResourceApiResponse<Object> message);

    void goToMainActivity(UserGame userGame);
}
