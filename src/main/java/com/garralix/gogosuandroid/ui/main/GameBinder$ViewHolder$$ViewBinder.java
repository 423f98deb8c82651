/*
 * Finds the game cell's icon, name label and container by their ids in an item view, casts each
 * one to its field type and stores it on the view holder; unbind nulls all three fields.
 */
package com.garralix.gogosuandroid.ui.main;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

public class GameBinder$ViewHolder$$ViewBinder<T extends com.garralix.gogosuandroid.ui.main.GameBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is missing from the
    // item layout.
    view = (View) finder.findRequiredView(source, R.id.sdv_games, "field 'sdvGames'");
    target.sdvGames = (SimpleDraweeView) finder.castView(view, R.id.sdv_games, "field 'sdvGames'");
    view = (View) finder.findRequiredView(source, R.id.tv_games, "field 'tvGames'");
    target.tvGames = (TextView) finder.castView(view, R.id.tv_games, "field 'tvGames'");
    view = (View) finder.findRequiredView(source, R.id.csl_game, "field 'mGameLayout'");
    target.mGameLayout = (ConstraintLayout) finder.castView(view, R.id.csl_game, "field 'mGameLayout'");
  }

  @Override public void unbind(T target) {
    target.sdvGames = null;
    target.tvGames = null;
    target.mGameLayout = null;
  }
}
