/*
 * Callbacks through which ValidatePresenter hands profile and game-account results back to its
 * view, alongside the inherited onLoadFail and onHideProgress hooks.
 */
package com.garralix.gogosuandroid.ui.tournament;

import com.garralix.gogosuandroid.model.Game.UserGame;
import com.garralix.gogosuandroid.model.UserProfile.User;
import com.garralix.gogosuandroid.ui.base.MvpView;

public interface ValidateMvpView extends MvpView {

    void afterSuccessGetSettingMainMyData(User myData);
    void afterSuccessGetUserGameInfo(UserGame userGame);

}
