/*
 * Callbacks the tournament team presenter calls on the main thread with the loaded teams or the
 * outcome of a join request.
 */
package com.garralix.gogosuandroid.ui.tournament;

import com.garralix.gogosuandroid.model.Tournament.TournamentTeams;
import com.garralix.gogosuandroid.ui.base.MvpView;

public interface MyTournamentTeamMvpView extends MvpView {

    void afterGetMyTeams(TournamentTeams tournamentTeams);

    void afterSuccessJoinTournament(int teamId);

    void afterSuccessJoin();
}
