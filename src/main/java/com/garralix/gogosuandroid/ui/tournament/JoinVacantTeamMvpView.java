/*
 * Callbacks a join-team screen receives beyond the base MvpView ones: the list of vacant teams to
 * show and the team record after a successful join.
 */
package com.garralix.gogosuandroid.ui.tournament;

import com.garralix.gogosuandroid.model.Tournament.JoinVacantTeam;
import com.garralix.gogosuandroid.model.Tournament.MyTournamentTeam;
import com.garralix.gogosuandroid.ui.base.MvpView;

import java.util.List;

public interface JoinVacantTeamMvpView extends MvpView {
    void afterGetVacantTeam(List<JoinVacantTeam>teams);
    void afterSuccessJoinTeam( MyTournamentTeam myTournamentTeam);
}
