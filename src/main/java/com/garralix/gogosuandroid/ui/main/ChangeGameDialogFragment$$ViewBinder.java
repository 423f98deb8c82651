/*
 * Looks up the dialog's game grid and arrow by their view ids in the inflated layout, casts them
 * to the field types and stores them on the fragment; unbind clears both fields so the fragment
 * holds no views after its view is destroyed.
 */
package com.garralix.gogosuandroid.ui.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class ChangeGameDialogFragment$$ViewBinder<T extends com.garralix.gogosuandroid.ui.main.ChangeGameDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.rl_games, "field 'rlGames'");
    target.rlGames = (RecyclerView) finder.castView(view, R.id.rl_games, "field 'rlGames'");
    view = (View) finder.findRequiredView(source, R.id.iv_arrow, "field 'mArrow'");
    target.mArrow = (ImageView) finder.castView(view, R.id.iv_arrow, "field 'mArrow'");
  }

  @Override public void unbind(T target) {
    target.rlGames = null;
    target.mArrow = null;
  }
}
