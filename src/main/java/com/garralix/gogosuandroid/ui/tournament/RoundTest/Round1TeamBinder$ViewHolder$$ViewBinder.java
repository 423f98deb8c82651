/*
 * Links Round1TeamBinder.ViewHolder's fields to the views in one first-round row. ButterKnife.bind
 * in the holder's constructor runs this bind. It finds two match labels, then four team blocks,
 * each with an avatar, a score label, a name label and a container. unbind clears the same
 * eighteen fields.
 */
package com.garralix.gogosuandroid.ui.tournament.RoundTest;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

public class Round1TeamBinder$ViewHolder$$ViewBinder<T extends com.garralix.gogosuandroid.ui.tournament.RoundTest.Round1TeamBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {

        View view;
        // Both match labels are bound here but never written by onBindViewHolder, so they keep
        // whatever the layout sets.
        view = finder.findRequiredView(source, R.id.tv_round1_match2, "field 'tvRound1Match2'");
        target.tvRound1Match2 = (TextView) finder.castView(view, R.id.tv_round1_match2, "field 'tvRound1Match2'");
        view = finder.findRequiredView(source, R.id.tv_round1_match1, "field 'tvRound1Match1'");
        target.tvRound1Match1 = (TextView) finder.castView(view, R.id.tv_round1_match1, "field 'tvRound1Match1'");
        // Team slots 1 and 2 show the two teams of the row's first match. onBindViewHolder fills
        // their avatar, name and score.
        view = finder.findRequiredView(source, R.id.sdv_team1, "field 'sdvTeam1'");
        target.sdvTeam1 = (SimpleDraweeView) finder.castView(view, R.id.sdv_team1, "field 'sdvTeam1'");
        view = finder.findRequiredView(source, R.id.tv_result_round1_team1, "field 'tvResultRound1Team1'");
        target.tvResultRound1Team1 = (TextView) finder.castView(view, R.id.tv_result_round1_team1, "field 'tvResultRound1Team1'");
        view = finder.findRequiredView(source, R.id.tv_team1, "field 'tvTeam1'");
        target.tvTeam1 = (TextView) finder.castView(view, R.id.tv_team1, "field 'tvTeam1'");
        // The RelativeLayout containers are bound but no shown code uses them. They are still
        // required, so each id must exist in the row layout.
        view = finder.findRequiredView(source, R.id.rl_round1_team1, "field 'rlRound1Team1'");
        target.rlRound1Team1 = (RelativeLayout) finder.castView(view, R.id.rl_round1_team1, "field 'rlRound1Team1'");
        view = finder.findRequiredView(source, R.id.sdv_team2, "field 'sdvTeam2'");
        target.sdvTeam2 = (SimpleDraweeView) finder.castView(view, R.id.sdv_team2, "field 'sdvTeam2'");
        view = finder.findRequiredView(source, R.id.tv_result_round1_team2, "field 'tvResultRound1Team2'");
        target.tvResultRound1Team2 = (TextView) finder.castView(view, R.id.tv_result_round1_team2, "field 'tvResultRound1Team2'");
        view = finder.findRequiredView(source, R.id.tv_team2, "field 'tvTeam2'");
        target.tvTeam2 = (TextView) finder.castView(view, R.id.tv_team2, "field 'tvTeam2'");
        view = finder.findRequiredView(source, R.id.rl_round1_team2, "field 'rlRound1Team2'");
        target.rlRound1Team2 = (RelativeLayout) finder.castView(view, R.id.rl_round1_team2, "field 'rlRound1Team2'");
        // Team slots 3 and 4 show the two teams of the row's second match. They use the same
        // four-view pattern as slots 1 and 2.
        view = finder.findRequiredView(source, R.id.sdv_team3, "field 'sdvTeam3'");
        target.sdvTeam3 = (SimpleDraweeView) finder.castView(view, R.id.sdv_team3, "field 'sdvTeam3'");
        view = finder.findRequiredView(source, R.id.tv_result_round1_team3, "field 'tvResultRound1Team3'");
        target.tvResultRound1Team3 = (TextView) finder.castView(view, R.id.tv_result_round1_team3, "field 'tvResultRound1Team3'");
        view = finder.findRequiredView(source, R.id.tv_team3, "field 'tvTeam3'");
        target.tvTeam3 = (TextView) finder.castView(view, R.id.tv_team3, "field 'tvTeam3'");
        view = finder.findRequiredView(source, R.id.rl_round1_team3, "field 'rlRound1Team3'");
        target.rlRound1Team3 = (RelativeLayout) finder.castView(view, R.id.rl_round1_team3, "field 'rlRound1Team3'");
        view = finder.findRequiredView(source, R.id.sdv_team4, "field 'sdvTeam4'");
        target.sdvTeam4 = (SimpleDraweeView) finder.castView(view, R.id.sdv_team4, "field 'sdvTeam4'");
        view = finder.findRequiredView(source, R.id.tv_result_round1_team4, "field 'tvResultRound1Team4'");
        target.tvResultRound1Team4 = (TextView) finder.castView(view, R.id.tv_result_round1_team4, "field 'tvResultRound1Team4'");
        view = finder.findRequiredView(source, R.id.tv_team4, "field 'tvTeam4'");
        target.tvTeam4 = (TextView) finder.castView(view, R.id.tv_team4, "field 'tvTeam4'");
        view = finder.findRequiredView(source, R.id.rl_round1_team4, "field 'rlRound1Team4'");
        target.rlRound1Team4 = (RelativeLayout) finder.castView(view, R.id.rl_round1_team4, "field 'rlRound1Team4'");
    }

    /**
     * Clears every field that bind assigned, so a recycled holder does not keep views after it is
     * unbound.
     */
    @Override
    public void unbind(T target) {

        target.tvRound1Match2 = null;
        target.tvRound1Match1 = null;
        target.sdvTeam1 = null;
        target.tvResultRound1Team1 = null;
        target.tvTeam1 = null;
        target.rlRound1Team1 = null;
        target.sdvTeam2 = null;
        target.tvResultRound1Team2 = null;
        target.tvTeam2 = null;
        target.rlRound1Team2 = null;
        target.sdvTeam3 = null;
        target.tvResultRound1Team3 = null;
        target.tvTeam3 = null;
        target.rlRound1Team3 = null;
        target.sdvTeam4 = null;
        target.tvResultRound1Team4 = null;
        target.tvTeam4 = null;
        target.rlRound1Team4 = null;
    }
}
