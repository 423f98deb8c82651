/*
 * Package-private view contract for the info editing screen, with callbacks for an uploaded album
 * photo URL, saved profile fields such as intro, signature, gender, shipping address, game and
 * game account, reloaded settings data, server lists and user game info.
 */
package com.garralix.gogosuandroid.ui.setting.info;

import com.garralix.gogosuandroid.model.Game.ServerData;
import com.garralix.gogosuandroid.model.Game.UserGame;
import com.garralix.gogosuandroid.model.UserProfile.GetSettingMainMyData;
import com.garralix.gogosuandroid.ui.base.MvpView;

import java.util.List;

interface InfoMvpView extends MvpView{

    void afterUploadAlbumPhoto(String url);

    void afterSaveIntro(String intro);
    void afterSaveSignature(String signature);
    void afterSaveGender(String gender);
    void afterSaveShippingAddress(String address);
    void afterReloadUserUserInfo(GetSettingMainMyData data);
    void afterSaveGame(int gID);
    void afterSaveGameAccount(String gameAccount);
    void afterGetServerData(List<ServerData> serverDatas);
    void afterSuccessGetUserGameInfo(String data);
    void afterGetUserGameInfo(UserGame data);
    void afterPostGameInfo();
    /**
     * Redeclares MvpView's onHideProgress without changing its signature.
     */
    @Override
    void onHideProgress();

    void afterSaveNickname(String nickname);
}
