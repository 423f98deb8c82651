/*
 * Callbacks that MainPresenter calls on the Android main thread once its requests finish. It adds
 * result hooks and navigation choices to the MvpView ones it inherits, such as onError, onLoadFail
 * and the progress calls.
 */
package com.garralix.gogosuandroid.ui.main;

import com.garralix.gogosuandroid.model.Coach.CoachBillInfo;
import com.garralix.gogosuandroid.model.CoachLevel.GetCoachRewardData;
import com.garralix.gogosuandroid.model.Game.UserGame;
import com.garralix.gogosuandroid.model.UserProfile.GetSettingMainMyData;
import com.garralix.gogosuandroid.ui.base.MvpView;

interface MainMvpView extends MvpView {
    void afterSuccessRetrieveThreadId(int id);

    /**
     * MainPresenter.savePreGame passes the saved game id, parsed to an int.
     */
    void afterSaveGame(int gameId);

    void afterSuccessGetSettingMainMyData(GetSettingMainMyData getSettingMainMyData);

    void afterSuccessfulGetFirstTimeRedPackage();

    void afterSuccessGetCoachRewardData(GetCoachRewardData data);

    void afterSubscribeSuccess();

    void afterGetGameId(int gameId);

    void afterGetServerName(UserGame data);

    /**
     * MainPresenter.getGameInfo calls this with the response data on success and calls
     * goToSaveGameInfo on any failure, so the two are alternative outcomes of one request.
     */
    void goToMainActivity(UserGame data);

    void goToSaveGameInfo();

    void afterCheckoutCoachInfo(CoachBillInfo data);
}
