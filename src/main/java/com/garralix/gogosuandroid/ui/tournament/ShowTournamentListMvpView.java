/*
 * Adds afterGetTournament, the presenter's success callback, to the base view contract.
 */
package com.garralix.gogosuandroid.ui.tournament;

import com.garralix.gogosuandroid.model.Tournament.Tournament;
import com.garralix.gogosuandroid.ui.base.MvpView;

public interface ShowTournamentListMvpView extends MvpView {
    void afterGetTournament(Tournament data);
}
