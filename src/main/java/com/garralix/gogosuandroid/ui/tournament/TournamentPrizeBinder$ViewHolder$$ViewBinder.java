/*
 * Connects the prize row holder to its views: bind finds each id as a required view under source
 * and casts it into tvNoun or tvPrize, and unbind nulls both fields.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class TournamentPrizeBinder$ViewHolder$$ViewBinder<T extends TournamentPrizeBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is used only in the error raised when the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.tv_noun, "field 'tvNoun'");
    target.tvNoun = finder.castView(view, R.id.tv_noun, "field 'tvNoun'");
    view = finder.findRequiredView(source, R.id.tv_prize, "field 'tvPrize'");
    target.tvPrize = finder.castView(view, R.id.tv_prize, "field 'tvPrize'");
  }

  @Override public void unbind(T target) {
    target.tvNoun = null;
    target.tvPrize = null;
  }
}
