/*
 * View callbacks a preferred-game screen's presenter uses to report subscription, coach game id
 * and game saves, and to navigate.
 */
package com.garralix.gogosuandroid.ui.setting.info;

import com.garralix.gogosuandroid.model.Game.UserGame;
import com.garralix.gogosuandroid.ui.base.MvpView;

public interface PreferGameMvpView extends MvpView {
    void afterSubscribeSuccess();

    void afterUpdateCoachGameId();

    void afterSaveGame(int gameId);

    void goToMainActivity(UserGame game);

    void goToSaveGameInfo();
}
