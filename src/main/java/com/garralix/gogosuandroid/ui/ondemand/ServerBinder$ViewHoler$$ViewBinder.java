/*
 * Finds a game row's icon, name and container views by id, casts them and stores them on
 * ServerBinder.ViewHoler; unbind sets all three back to null.
 */
package com.garralix.gogosuandroid.ui.ondemand;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

public class ServerBinder$ViewHoler$$ViewBinder<T extends com.garralix.gogosuandroid.ui.ondemand.ServerBinder.ViewHoler> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id or a view of the wrong class makes binding fail with a message naming the field.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_games, "field 'sdvGames'");
    target.sdvGames = (SimpleDraweeView) finder.castView(view, R.id.sdv_games, "field 'sdvGames'");
    view = finder.findRequiredView(source, R.id.tv_games, "field 'tvGames'");
    target.tvGames = (TextView) finder.castView(view, R.id.tv_games, "field 'tvGames'");
    view = finder.findRequiredView(source, R.id.csl_game, "field 'mGameLayout'");
    target.mGameLayout = (ConstraintLayout) finder.castView(view, R.id.csl_game, "field 'mGameLayout'");
  }

  @Override public void unbind(T target) {
    target.sdvGames = null;
    target.tvGames = null;
    target.mGameLayout = null;
  }
}
