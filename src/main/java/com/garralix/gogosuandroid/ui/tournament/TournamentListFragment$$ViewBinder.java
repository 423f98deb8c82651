/*
 * Looks up the list fragment's recycler view, swipe refresh layout and multi-state view by id in
 * the given source and casts each into the matching field of the target. findRequiredView fails,
 * naming the quoted field, when an id is missing from the layout.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

import me.xdj.view.SimpleMultiStateView;

public class TournamentListFragment$$ViewBinder<T extends TournamentListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.rv_tournament, "field 'rvTournament'");
    target.rvTournament = (RecyclerView) finder.castView(view, R.id.rv_tournament, "field 'rvTournament'");
    view = (View) finder.findRequiredView(source, R.id.srl_tournamentr, "field 'srlTournamentr'");
    target.srlTournamentr = (SwipeRefreshLayout) finder.castView(view, R.id.srl_tournamentr, "field 'srlTournamentr'");
    view = (View) finder.findRequiredView(source, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
    target.simpleMultiStateView = (SimpleMultiStateView) finder.castView(view, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
  }

  /**
   * Clears the three view fields so the fragment holds no views once its view is gone; the
   * fragment's null checks on these fields rely on this.
   */
  @Override public void unbind(T target) {
    target.rvTournament = null;
    target.srlTournamentr = null;
    target.simpleMultiStateView = null;
  }
}
