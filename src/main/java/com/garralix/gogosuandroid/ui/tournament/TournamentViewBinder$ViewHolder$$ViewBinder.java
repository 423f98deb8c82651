/*
 * Fills all eighteen view fields of the tournament row holder from a root view, and clears them
 * again. bind looks up each id as a required view under source and casts it into the matching
 * holder field, so a layout missing any of these ids fails when the holder is created rather than
 * at first use. unbind nulls the same eighteen fields. The single local view is reused for every
 * lookup, so each lookup and its cast must name the same id and field text.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class TournamentViewBinder$ViewHolder$$ViewBinder<T extends TournamentViewBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The header pair: the poster image and the state label, which onBindViewHolder fills either
    // from the status detail or from the plain status.
    view = finder.findRequiredView(source, R.id.sdv_tournament_post, "field 'mSDVTournamentPost'");
    target.mSDVTournamentPost = finder.castView(view, R.id.sdv_tournament_post, "field 'mSDVTournamentPost'");
    view = finder.findRequiredView(source, R.id.tv_tournament_state, "field 'mTVTournamentState'");
    target.mTVTournamentState = finder.castView(view, R.id.tv_tournament_state, "field 'mTVTournamentState'");
    view = finder.findRequiredView(source, R.id.tv_tournament_name, "field 'mTVTournamentName'");
    target.mTVTournamentName = finder.castView(view, R.id.tv_tournament_name, "field 'mTVTournamentName'");
    // Enrolled count and capacity text; both are written only on some bind paths, but their ids
    // must still exist in every inflated row.
    view = finder.findRequiredView(source, R.id.tv_team_enrolled_count, "field 'mTVEnrollCount'");
    target.mTVEnrollCount = finder.castView(view, R.id.tv_team_enrolled_count, "field 'mTVEnrollCount'");
    view = finder.findRequiredView(source, R.id.tv_tournament_capacity, "field 'mTVTournamentCapacity'");
    target.mTVTournamentCapacity = finder.castView(view, R.id.tv_tournament_capacity, "field 'mTVTournamentCapacity'");
    view = finder.findRequiredView(source, R.id.tv_tournament_deadline, "field 'mTVTournamentDeadline'");
    target.mTVTournamentDeadline = finder.castView(view, R.id.tv_tournament_deadline, "field 'mTVTournamentDeadline'");
    view = finder.findRequiredView(source, R.id.tv_tournament_prize_pool_amount, "field 'mTVTournamentPrizePoolAmount'");
    target.mTVTournamentPrizePoolAmount = finder.castView(view, R.id.tv_tournament_prize_pool_amount, "field 'mTVTournamentPrizePoolAmount'");
    // These containers are cast to LinearLayout and RelativeLayout because the holder declares
    // them so; a layout using another container class for these ids fails at this cast.
    view = finder.findRequiredView(source, R.id.ll_team_capacity, "field 'mLLTeamCapacity'");
    target.mLLTeamCapacity = finder.castView(view, R.id.ll_team_capacity, "field 'mLLTeamCapacity'");
    view = finder.findRequiredView(source, R.id.rl_tournament_bottom, "field 'mRLTournamentBottom'");
    target.mRLTournamentBottom = finder.castView(view, R.id.rl_tournament_bottom, "field 'mRLTournamentBottom'");
    // The team name and logo, which onBindViewHolder clears when the tournament has no team image.
    view = finder.findRequiredView(source, R.id.sdv_team, "field 'mSdvTeam'");
    target.mSdvTeam = finder.castView(view, R.id.sdv_team, "field 'mSdvTeam'");
    view = finder.findRequiredView(source, R.id.tv_team, "field 'mTeam'");
    target.mTeam = finder.castView(view, R.id.tv_team, "field 'mTeam'");
    // Labels around the day count; they, the count and mEndDesc are switched together, with
    // mEndDesc always in the opposite state.
    view = finder.findRequiredView(source, R.id.tv_tournament_deadline_left, "field 'mTournamentDeadlineLeft'");
    target.mTournamentDeadlineLeft = finder.castView(view, R.id.tv_tournament_deadline_left, "field 'mTournamentDeadlineLeft'");
    view = finder.findRequiredView(source, R.id.tv_tournament_deadline_right, "field 'mTournamentDeadlineRight'");
    target.mTournamentDeadlineRight = finder.castView(view, R.id.tv_tournament_deadline_right, "field 'mTournamentDeadlineRight'");
    view = finder.findRequiredView(source, R.id.tv_end_desc, "field 'mEndDesc'");
    target.mEndDesc = finder.castView(view, R.id.tv_end_desc, "field 'mEndDesc'");
    // The ticket price container and its amount text; the container is hidden when the price is
    // zero.
    view = finder.findRequiredView(source, R.id.ll_tournament_ticket_price, "field 'mTicketPrice'");
    target.mTicketPrice = finder.castView(view, R.id.ll_tournament_ticket_price, "field 'mTicketPrice'");
    view = finder.findRequiredView(source, R.id.tv_tournament_price_amount, "field 'mPriceAmount'");
    target.mPriceAmount = finder.castView(view, R.id.tv_tournament_price_amount, "field 'mPriceAmount'");
    // The joined-team container and its count; the container is hidden when the preview team count
    // is zero.
    view = finder.findRequiredView(source, R.id.ll_join_teams, "field 'mJoinTeamLayout'");
    target.mJoinTeamLayout = finder.castView(view, R.id.ll_join_teams, "field 'mJoinTeamLayout'");
    view = finder.findRequiredView(source, R.id.tv_team_join_count, "field 'mJoinCount'");
    target.mJoinCount = finder.castView(view, R.id.tv_team_join_count, "field 'mJoinCount'");
  }

  /**
   * After this, every field reads null until bind runs again, so the holder no longer references
   * the view tree.
   */
  @Override public void unbind(T target) {
    target.mSDVTournamentPost = null;
    target.mTVTournamentState = null;
    target.mTVTournamentName = null;
    target.mTVEnrollCount = null;
    target.mTVTournamentCapacity = null;
    target.mTVTournamentDeadline = null;
    target.mTVTournamentPrizePoolAmount = null;
    target.mLLTeamCapacity = null;
    target.mRLTournamentBottom = null;
    target.mSdvTeam = null;
    target.mTeam = null;
    target.mTournamentDeadlineLeft = null;
    target.mTournamentDeadlineRight = null;
    target.mEndDesc = null;
    target.mTicketPrice = null;
    target.mPriceAmount = null;
    target.mJoinTeamLayout = null;
    target.mJoinCount = null;
  }
}
