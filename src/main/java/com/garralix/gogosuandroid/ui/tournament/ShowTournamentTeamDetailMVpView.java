/*
 * Declares the one view callback that receives a loaded TeamDetail from
 * ShowTournamentTeamDetailPresenter.
 */
package com.garralix.gogosuandroid.ui.tournament;

import com.garralix.gogosuandroid.model.Tournament.TeamDetail;
import com.garralix.gogosuandroid.ui.base.MvpView;

public interface ShowTournamentTeamDetailMVpView extends MvpView {
    // 获取队伍详细信息
    void afterGetMyTeam(TeamDetail teamDetail);
}
