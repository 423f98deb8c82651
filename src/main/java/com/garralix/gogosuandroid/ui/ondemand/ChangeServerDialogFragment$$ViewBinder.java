/*
 * Binds the server dialog's arrow image and its server grid from the source into the target's
 * fields by id, with no listeners. unbind nulls both fields, so the fragment stops holding the
 * views.
 */
package com.garralix.gogosuandroid.ui.ondemand;

import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class ChangeServerDialogFragment$$ViewBinder<T extends com.garralix.gogosuandroid.ui.ondemand.ChangeServerDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
    target.ivArrow = finder.castView(view, R.id.iv_arrow, "field 'ivArrow'");
    view = finder.findRequiredView(source, R.id.rl_games, "field 'rlGames'");
    target.rlGames = finder.castView(view, R.id.rl_games, "field 'rlGames'");
  }

  /**
   * ChangeServerDialogFragment calls this from onDestroyView.
   */
  @Override public void unbind(T target) {
    target.ivArrow = null;
    target.rlGames = null;
  }
}
