/*
 * Server and rank lists arrive as the whole API response rather than just its data, so the view
 * unwraps them itself. The other callbacks carry a photo string, a name, a game id or nothing.
 */
package com.garralix.gogosuandroid.ui.signup;

import com.garralix.gogosuandroid.model.Game.GameRank;
import com.garralix.gogosuandroid.model.Game.ServerData;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.ui.base.MvpView;

import java.util.List;

/**
 * Results of SignupInfoPresenter's requests, delivered on the main thread.
 */
public interface SignupInfoMvpView extends MvpView {
    void afterUploadAlbumPhoto(String data);

    void afterGetServerID(GarralixResourceApiResponse<List<ServerData>> data);

    void afterGetRankID(GarralixResourceApiResponse<List<GameRank>> data);

    void afterPostUserInfo(String name);

    void afterPostGameInfo();

    void afterChangeGameInfo(int gameId);
}
