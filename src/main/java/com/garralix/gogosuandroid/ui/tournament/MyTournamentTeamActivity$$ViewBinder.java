/*
 * Binds the activity's five annotated view fields to views in its layout and clears them again.
 * bind looks up each view by resource id in the source and casts it to the field's type. The
 * quoted field name is used in the message if a lookup or cast fails. unbind nulls the same fields
 * so the activity stops holding the views.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class MyTournamentTeamActivity$$ViewBinder<T extends com.garralix.gogosuandroid.ui.tournament.MyTournamentTeamActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps, first finding the view and then casting it. ButterKnife's
    // findRequiredView throws rather than returning null, so every field is set once bind returns.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rv_myteam, "field 'rvMyteam'");
    target.rvMyteam = finder.castView(view, R.id.rv_myteam, "field 'rvMyteam'");
    view = finder.findRequiredView(source, R.id.btn_create, "field 'btnCreate'");
    target.btnCreate = finder.castView(view, R.id.btn_create, "field 'btnCreate'");
    view = finder.findRequiredView(source, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
    target.simpleMultiStateView = finder.castView(view, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
  }

  @Override
  public void unbind(T target) {
    // The fields cleared here must match the ones bind sets, or a view would outlive the unbind.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.rvMyteam = null;
    target.btnCreate = null;
    target.simpleMultiStateView = null;
  }
}
