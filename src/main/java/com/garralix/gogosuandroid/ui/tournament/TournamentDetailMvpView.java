/*
 * View callbacks for the tournament detail screen; the presenter delivers fetched teams through
 * afterGetTeams.
 */
package com.garralix.gogosuandroid.ui.tournament;

import com.garralix.gogosuandroid.ui.base.MvpView;

import java.util.List;

public interface TournamentDetailMvpView extends MvpView {
    void afterGetTeams(List<PreviewTeams> previewTeams);
}
