/*
 * Adds to MvpView a single callback, afterCheckTournament, that receives a message string.
 */
package com.garralix.gogosuandroid.ui.tournament;

import com.garralix.gogosuandroid.ui.base.MvpView;

public interface TournamentMvpView extends MvpView {
    void afterCheckTournament(String msg);
}
