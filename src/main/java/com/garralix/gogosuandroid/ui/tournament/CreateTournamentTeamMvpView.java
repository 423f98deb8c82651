/*
 * Adds a callback for finished team creation to the shared MvpView contract.
 */
package com.garralix.gogosuandroid.ui.tournament;

import com.garralix.gogosuandroid.ui.base.MvpView;

interface CreateTournamentTeamMvpView extends MvpView {

    void afterCreateTournamentTeam(String data);

}
