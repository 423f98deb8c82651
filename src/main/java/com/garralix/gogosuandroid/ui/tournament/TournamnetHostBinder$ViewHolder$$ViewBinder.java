/*
 * Looks up the four TextViews of a TournamnetHostBinder.ViewHolder by id in the given source,
 * stores them in the holder's fields, and clears them again on unbind. bind must run before any
 * field is read. findRequiredView fails if a listed id is absent from the layout, and castView
 * converts each found view to the field's declared type.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class TournamnetHostBinder$ViewHolder$$ViewBinder<T extends TournamnetHostBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup passes a field description that the finder uses in its message when the id is
    // missing or the cast fails.
    view = finder.findRequiredView(source, R.id.tv_tournament_name, "field 'tvTournamentName'");
    target.tvTournamentName = finder.castView(view, R.id.tv_tournament_name, "field 'tvTournamentName'");
    view = finder.findRequiredView(source, R.id.tv_tournament_hose, "field 'tvTournamentHose'");
    target.tvTournamentHose = finder.castView(view, R.id.tv_tournament_hose, "field 'tvTournamentHose'");
    view = finder.findRequiredView(source, R.id.tv_tournament_mode, "field 'tvTournamentMode'");
    target.tvTournamentMode = finder.castView(view, R.id.tv_tournament_mode, "field 'tvTournamentMode'");
    view = finder.findRequiredView(source, R.id.tv_tournament_qualification, "field 'tvTournamentQualification'");
    target.tvTournamentQualification = finder.castView(view, R.id.tv_tournament_qualification, "field 'tvTournamentQualification'");
  }

  /**
   * Nulling the fields drops the holder's references to its row views, so the views are no longer
   * reachable through this holder after unbinding.
   */
  @Override public void unbind(T target) {
    target.tvTournamentName = null;
    target.tvTournamentHose = null;
    target.tvTournamentMode = null;
    target.tvTournamentQualification = null;
  }
}
