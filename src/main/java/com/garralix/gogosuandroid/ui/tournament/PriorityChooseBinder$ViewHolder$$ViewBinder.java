/*
 * Connects the kind label, arrow icon and result label of a PriorityChooseBinder.ViewHolder to
 * their views by id, failing if any id is absent, and nulls all three on unbind.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class PriorityChooseBinder$ViewHolder$$ViewBinder<T extends PriorityChooseBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_kind, "field 'tvKind'");
    target.tvKind = finder.castView(view, R.id.tv_kind, "field 'tvKind'");
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
    target.ivArrow = finder.castView(view, R.id.iv_arrow, "field 'ivArrow'");
    view = finder.findRequiredView(source, R.id.tv_result, "field 'tvResult'");
    target.tvResult = finder.castView(view, R.id.tv_result, "field 'tvResult'");
  }

  @Override public void unbind(T target) {
    target.tvKind = null;
    target.ivArrow = null;
    target.tvResult = null;
  }
}
