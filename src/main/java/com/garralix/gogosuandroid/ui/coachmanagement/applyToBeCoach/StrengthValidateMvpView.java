/*
 * Callbacks through which StrengthValidatePresenter hands a view the loaded servers, positions,
 * ranks and step-two application info, and signals a finished save. Failures arrive through
 * MvpView's onError, which this interface inherits.
 */
package com.garralix.gogosuandroid.ui.coachmanagement.applyToBeCoach;

import com.garralix.gogosuandroid.model.Coach.CoachApplyStep2Info;
import com.garralix.gogosuandroid.model.Game.GamePosition;
import com.garralix.gogosuandroid.model.Game.GameRank;
import com.garralix.gogosuandroid.model.Game.ServerData;
import com.garralix.gogosuandroid.ui.base.MvpView;

import java.util.List;

public interface StrengthValidateMvpView extends MvpView {
    void afterGetServers(List<ServerData> data);
    void afterGetPositions(List<GamePosition> data);
    void  afterGetRanks(List<GameRank> data);
    void afterGetStep2Info(CoachApplyStep2Info info);
    void afterSaveInfo();
}
