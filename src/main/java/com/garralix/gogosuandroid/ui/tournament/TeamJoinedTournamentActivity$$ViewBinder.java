/*
 * Binds the views of TeamJoinedTournamentActivity. bind looks up each view by id in source, casts
 * it to the declared type and stores it in the matching field of target. unbind later sets those
 * same fields back to null. Both methods walk the fields in one fixed order, so the two lists can
 * be checked against each other.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

/**
 * T is bounded by TeamJoinedTournamentActivity so the assignments can write its view fields
 * directly. That works because the fields carry no access modifier and this class is in the same
 * package.
 */
public class TeamJoinedTournamentActivity$$ViewBinder<T extends TeamJoinedTournamentActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup. Each view is first found and then cast
        // in a separate call.
        View view;
        // findRequiredView stops binding when the id is missing from source, and castView fails on
        // a wrong type. The quoted text names the field in those failure messages, so it should
        // match the field being assigned.
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.sdv_tournament_bg, "field 'sdvTournamentBg'");
        target.sdvTournamentBg = (SimpleDraweeView) finder.castView(view, R.id.sdv_tournament_bg, "field 'sdvTournamentBg'");
        view = finder.findRequiredView(source, R.id.against_info, "field 'againstInfo'");
        target.againstInfo = (LinearLayout) finder.castView(view, R.id.against_info, "field 'againstInfo'");
        view = finder.findRequiredView(source, R.id.sdv_team1, "field 'sdvTeam1'");
        target.sdvTeam1 = (SimpleDraweeView) finder.castView(view, R.id.sdv_team1, "field 'sdvTeam1'");
        view = finder.findRequiredView(source, R.id.tv_team1, "field 'tvTeam1'");
        target.tvTeam1 = (TextView) finder.castView(view, R.id.tv_team1, "field 'tvTeam1'");
        view = finder.findRequiredView(source, R.id.sdv_team2, "field 'sdvTeam2'");
        target.sdvTeam2 = (SimpleDraweeView) finder.castView(view, R.id.sdv_team2, "field 'sdvTeam2'");
        view = finder.findRequiredView(source, R.id.tv_team2, "field 'tvTeam2'");
        target.tvTeam2 = (TextView) finder.castView(view, R.id.tv_team2, "field 'tvTeam2'");
        view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'");
        target.tvStartTime = (TextView) finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
        view = finder.findRequiredView(source, R.id.tv_against_table, "field 'tvAgainstTable'");
        target.tvAgainstTable = (TextView) finder.castView(view, R.id.tv_against_table, "field 'tvAgainstTable'");
        view = finder.findRequiredView(source, R.id.rv_team_game, "field 'rvTeamGame'");
        target.rvTeamGame = (RecyclerView) finder.castView(view, R.id.rv_team_game, "field 'rvTeamGame'");
        view = finder.findRequiredView(source, R.id.btn_join_game, "field 'btnJoinGame'");
        target.btnJoinGame = (Button) finder.castView(view, R.id.btn_join_game, "field 'btnJoinGame'");
        view = finder.findRequiredView(source, R.id.ll_groupchat, "field 'llGroupchat'");
        target.llGroupchat = (LinearLayout) finder.castView(view, R.id.ll_groupchat, "field 'llGroupchat'");
        // From here on the field names differ from the ids: scv_detail goes to mDetail, tv_round
        // to mRound, and so on. Renaming an id therefore means changing it here as well as in the
        // activity's @Bind annotation.
        view = finder.findRequiredView(source, R.id.scv_detail, "field 'mDetail'");
        target.mDetail = (NestedScrollView) finder.castView(view, R.id.scv_detail, "field 'mDetail'");
        view = finder.findRequiredView(source, R.id.tv_round, "field 'mRound'");
        target.mRound = (TextView) finder.castView(view, R.id.tv_round, "field 'mRound'");
        view = finder.findRequiredView(source, R.id.tv_round_info, "field 'mRoundBottom'");
        target.mRoundBottom = (TextView) finder.castView(view, R.id.tv_round_info, "field 'mRoundBottom'");
        view = finder.findRequiredView(source, R.id.tv_winner_choose, "field 'mWinnderResult'");
        target.mWinnderResult = (TextView) finder.castView(view, R.id.tv_winner_choose, "field 'mWinnderResult'");
        view = finder.findRequiredView(source, R.id.tv_loser_choose, "field 'mLoserResult'");
        target.mLoserResult = (TextView) finder.castView(view, R.id.tv_loser_choose, "field 'mLoserResult'");
    }

    /**
     * Clears every field that bind set, in the same order, so the activity stops holding the
     * views. A field added to bind needs a matching null here.
     */
    @Override
    public void unbind(T target) {
        target.toolbarTitle = null;
        target.toolbar = null;
        target.sdvTournamentBg = null;
        target.againstInfo = null;
        target.sdvTeam1 = null;
        target.tvTeam1 = null;
        target.sdvTeam2 = null;
        target.tvTeam2 = null;
        target.tvStartTime = null;
        target.tvAgainstTable = null;
        target.rvTeamGame = null;
        target.btnJoinGame = null;
        target.llGroupchat = null;
        target.mDetail = null;
        target.mRound = null;
        target.mRoundBottom = null;
        target.mWinnderResult = null;
        target.mLoserResult = null;
    }
}
