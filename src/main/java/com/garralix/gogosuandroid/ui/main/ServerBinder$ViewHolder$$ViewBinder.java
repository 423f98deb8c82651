/*
 * Binds the ServerBinder.ViewHolder fields to their views. For each of sdv_games, tv_games and
 * csl_game, bind looks the view up in source, casts it to the field's type and assigns it. unbind
 * sets all three fields back to null. findRequiredView fails when an id is missing from the
 * layout, and the quoted field names label that failure.
 */
package com.garralix.gogosuandroid.ui.main;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

public class ServerBinder$ViewHolder$$ViewBinder<T extends ServerBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_games, "field 'sdvGames'");
    target.sdvGames = finder.castView(view, R.id.sdv_games, "field 'sdvGames'");
    view = finder.findRequiredView(source, R.id.tv_games, "field 'tvGames'");
    target.tvGames = finder.castView(view, R.id.tv_games, "field 'tvGames'");
    view = finder.findRequiredView(source, R.id.csl_game, "field 'mGameLayout'");
    target.mGameLayout = finder.castView(view, R.id.csl_game, "field 'mGameLayout'");
  }

  @Override public void unbind(T target) {
    target.sdvGames = null;
    target.tvGames = null;
    target.mGameLayout = null;
  }
}
