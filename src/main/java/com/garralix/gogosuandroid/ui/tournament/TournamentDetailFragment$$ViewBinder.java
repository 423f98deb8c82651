/*
 * Binds the RecyclerView with id rv_detail from the inflated layout into the fragment's
 * mTournamentDetail field, failing when that view is missing, and sets the field back to null on
 * unbind.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class TournamentDetailFragment$$ViewBinder<T extends TournamentDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_detail, "field 'mTournamentDetail'");
    target.mTournamentDetail = finder.castView(view, R.id.rv_detail, "field 'mTournamentDetail'");
  }

  @Override public void unbind(T target) {
    target.mTournamentDetail = null;
  }
}
