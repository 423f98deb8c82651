/*
 * Fills the view fields of a TournamentFragment from its inflated layout and clears them again.
 * bind looks up each id as a required view through the finder and casts it to the field's declared
 * type. unbind nulls the same eleven fields, so bind and unbind must list the same fields.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.garralix.gogosuandroid.R;

public class TournamentFragment$$ViewBinder<T extends TournamentFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id goes through findRequiredView and then castView, so a layout that lacks an id, or
   * holds a view of the wrong type, fails during binding instead of leaving a null field. The
   * quoted field name is only the label used in that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup; each found view is stored in the target before
    // the next lookup replaces it.
    View view;
    view = finder.findRequiredView(source, R.id.rl_my_team, "field 'rlMyTeam'");
    target.rlMyTeam = finder.castView(view, R.id.rl_my_team, "field 'rlMyTeam'");
    view = finder.findRequiredView(source, R.id.rl_my_rice, "field 'rlMyRice'");
    target.rlMyRice = finder.castView(view, R.id.rl_my_rice, "field 'rlMyRice'");
    view = finder.findRequiredView(source, R.id.rl_create_race, "field 'rlCreateRace'");
    target.rlCreateRace = finder.castView(view, R.id.rl_create_race, "field 'rlCreateRace'");
    view = finder.findRequiredView(source, R.id.tournament_manger_layout, "field 'tournamentMangerLayout'");
    target.tournamentMangerLayout = finder.castView(view, R.id.tournament_manger_layout, "field 'tournamentMangerLayout'");
    view = finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout'");
    target.toolbarLayout = finder.castView(view, R.id.toolbar_layout, "field 'toolbarLayout'");
    // The field names do not always follow the ids (app_bar fills mAppbarLayout, vp_tournament
    // fills mTournament), so a renamed field must be changed in both the id pair and the quoted
    // label.
    view = finder.findRequiredView(source, R.id.app_bar, "field 'mAppbarLayout'");
    target.mAppbarLayout = finder.castView(view, R.id.app_bar, "field 'mAppbarLayout'");
    view = finder.findRequiredView(source, R.id.vp_tournament, "field 'mTournament'");
    target.mTournament = finder.castView(view, R.id.vp_tournament, "field 'mTournament'");
    view = finder.findRequiredView(source, R.id.slt_tournament, "field 'mTablayout'");
    target.mTablayout = finder.castView(view, R.id.slt_tournament, "field 'mTablayout'");
    view = finder.findRequiredView(source, R.id.ll_content_layout, "field 'mContentLayout'");
    target.mContentLayout = finder.castView(view, R.id.ll_content_layout, "field 'mContentLayout'");
    view = finder.findRequiredView(source, R.id.rl_placeholder, "field 'mPlaceHolder'");
    target.mPlaceHolder = finder.castView(view, R.id.rl_placeholder, "field 'mPlaceHolder'");
    view = finder.findRequiredView(source, R.id.tv_procedure, "field 'mProcedure'");
    target.mProcedure = finder.castView(view, R.id.tv_procedure, "field 'mProcedure'");
  }

  /**
   * Drops every reference that bind set. ButterKnife.unbind, which TournamentFragment calls in
   * onDestroyView, ends up here, and after that any use of these fields sees null.
   */
  @Override public void unbind(final T target) {
    target.rlMyTeam = null;
    target.rlMyRice = null;
    target.rlCreateRace = null;
    target.tournamentMangerLayout = null;
    target.toolbarLayout = null;
    target.mAppbarLayout = null;
    target.mTournament = null;
    target.mTablayout = null;
    target.mContentLayout = null;
    target.mPlaceHolder = null;
    target.mProcedure = null;
  }
}
