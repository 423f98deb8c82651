package com.garralix.gogosuandroid.ui.tournament;

import com.garralix.gogosuandroid.model.Tournament.JoinVacantTeam;
import com.garralix.gogosuandroid.model.Tournament.JoinedTournament;
import com.garralix.gogosuandroid.model.Tournament.MyTournamentTeam;
import com.garralix.gogosuandroid.ui.base.MvpView;

import java.util.List;

/**
 * 类说明： 我的赛事和我的队伍界面
 */
public interface TeamAndTournamentMvpView extends MvpView {
    // 获取我的队伍
    void afterAllTeams(List<MyTournamentTeam> tournamentTeams);

    // 加入的比赛
    void afterGetJoinedTournament(List<JoinedTournament> joinedTournaments);

    // 已确认的队伍
    void afterGetConfrimedTeams(List<JoinVacantTeam> joinVacantTeams);

    // 加入队伍成功
    void afterSuccessJoinTeam(MyTournamentTeam tournamentTeam);
}
