/*
 * Callbacks the presenter uses to return team request results to the member-management screen.
 */
package com.garralix.gogosuandroid.ui.tournament;

import com.garralix.gogosuandroid.model.Tournament.TeamDetail;
import com.garralix.gogosuandroid.ui.base.MvpView;

public interface TeamMemberMangerMvpView extends MvpView {
    void afterQuitTeam();

    void afterKickOutMember();

    void afterChangePosition(String position);

    void afterGetMyTeam(TeamDetail myTeam);
}
