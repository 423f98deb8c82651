/*
 * Callbacks the sign-in presenter invokes to show progress, a signed-in user, failures, an empty
 * game result, and a loaded game.
 */
package com.garralix.gogosuandroid.ui.signin;

import com.garralix.gogosuandroid.model.Game.UserGame;
import com.garralix.gogosuandroid.model.UserProfile.User;
import com.garralix.gogosuandroid.ui.base.MvpView;

public interface SignInMvpView extends MvpView {
    void onSuccess(User user);

    void onError();

    void onEmpty();

    void goToMainActivity(UserGame userGame);

    void onShowProgress();

    void onHideProgress();

}
