/*
 * Butter Knife binder for ShowTournamentDetailActivity. bind looks up each annotated view in the
 * source by its resource id and casts it into the matching field of the target, and unbind nulls
 * those same fields. The two methods must cover the same fields in step: a field added to one and
 * not the other is either never filled or kept after unbinding.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class ShowTournamentDetailActivity$$ViewBinder<T extends com.garralix.gogosuandroid.ui.tournament.ShowTournamentDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so Butter Knife throws if any id is missing from the inflated
   * layout, before the activity can use a half-bound set of fields.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup; each found view is cast straight into its field
    // before the next search.
    View view;
    // The quoted field name only feeds the error message Butter Knife builds when the view is
    // absent or has the wrong type.
    view = finder.findRequiredView(source, R.id.sdv_tournament_post, "field 'sdvTournamentPost'");
    target.sdvTournamentPost = finder.castView(view, R.id.sdv_tournament_post, "field 'sdvTournamentPost'");
    view = finder.findRequiredView(source, R.id.btn_participate, "field 'mParticipate'");
    target.mParticipate = finder.castView(view, R.id.btn_participate, "field 'mParticipate'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
    target.simpleMultiStateView = finder.castView(view, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
    view = finder.findRequiredView(source, R.id.ll_next, "field 'mLinearLayout'");
    target.mLinearLayout = finder.castView(view, R.id.ll_next, "field 'mLinearLayout'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'mNext'");
    target.mNext = finder.castView(view, R.id.btn_next, "field 'mNext'");
    view = finder.findRequiredView(source, R.id.st_tournament, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.st_tournament, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.vp_detail, "field 'mDetailViewPager'");
    target.mDetailViewPager = finder.castView(view, R.id.vp_detail, "field 'mDetailViewPager'");
    view = finder.findRequiredView(source, R.id.ll_check_password, "field 'mCheckPassword'");
    target.mCheckPassword = finder.castView(view, R.id.ll_check_password, "field 'mCheckPassword'");
    view = finder.findRequiredView(source, R.id.btn_check_password, "field 'mCheckPassBtn'");
    target.mCheckPassBtn = finder.castView(view, R.id.btn_check_password, "field 'mCheckPassBtn'");
    view = finder.findRequiredView(source, R.id.floatActionButton, "field 'mGroupChat'");
    target.mGroupChat = finder.castView(view, R.id.floatActionButton, "field 'mGroupChat'");
  }

  /**
   * Drops the references to views so that a target kept alive after its layout goes away does not
   * hold on to the view tree.
   */
  @Override
  public void unbind(T target) {
    target.sdvTournamentPost = null;
    target.mParticipate = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.simpleMultiStateView = null;
    target.mLinearLayout = null;
    target.mNext = null;
    target.tabLayout = null;
    target.mDetailViewPager = null;
    target.mCheckPassword = null;
    target.mCheckPassBtn = null;
    target.mGroupChat = null;
  }
}
