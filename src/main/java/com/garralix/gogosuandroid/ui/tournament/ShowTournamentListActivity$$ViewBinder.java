/*
 * Connects five views of the tournament list screen to the fields of a ShowTournamentListActivity.
 * bind looks up each id under the given source and casts it into the matching target field. unbind
 * sets the same five fields back to null.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class ShowTournamentListActivity$$ViewBinder<T extends com.garralix.gogosuandroid.ui.tournament.ShowTournamentListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // source. The following castView converts the view to the field's declared type, so a layout
    // view of the wrong class fails at bind time rather than at first use.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.rv_tournament, "field 'mRVTournament'");
    target.mRVTournament = finder.castView(view, R.id.rv_tournament, "field 'mRVTournament'");
    view = finder.findRequiredView(source, R.id.srl_tournament, "field 'mSRLTournament'");
    target.mSRLTournament = finder.castView(view, R.id.srl_tournament, "field 'mSRLTournament'");
    view = finder.findRequiredView(source, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
    target.simpleMultiStateView = finder.castView(view, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
  }

  /**
   * Must stay in step with bind: a field bound there but not nulled here keeps its view referenced
   * after unbind.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mRVTournament = null;
    target.mSRLTournament = null;
    target.simpleMultiStateView = null;
  }
}
