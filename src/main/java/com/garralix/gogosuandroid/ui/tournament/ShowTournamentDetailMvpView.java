/*
 * Callbacks that the tournament detail presenter uses to hand results to its screen, one per kind
 * of request. Progress, failure and error signals come from the MvpView base.
 */
package com.garralix.gogosuandroid.ui.tournament;

import com.garralix.gogosuandroid.model.Balance.BalanceData;
import com.garralix.gogosuandroid.model.Game.UserGame;
import com.garralix.gogosuandroid.model.Tournament.MyTournamentDetail;
import com.garralix.gogosuandroid.model.Tournament.RealPrice;
import com.garralix.gogosuandroid.model.Tournament.TournamnetDetail;
import com.garralix.gogosuandroid.ui.base.MvpView;

public interface ShowTournamentDetailMvpView extends MvpView {
    void afterGetTournamentDetail(TournamnetDetail tournamnetDetail);

    void afterGetMyJoinedTournamentDetail(MyTournamentDetail myTournamentDetail);

    void afterGetJoinedTeam();

    /**
     * isApply is the data from the apply check. It arrives before afterGetTournamentDetail for the
     * same load.
     */
    void afterCheckState(boolean isApply);

    void afterGetGMB(BalanceData balance);

    void afterGetPrice(RealPrice realPrice);

    void afterSuccessGetUserGameInfo(UserGame userGame);
}
