/*
 * Binds the five TextViews of a coupon row to the ViewHolder fields by view ID and clears them
 * again on unbind. Each lookup goes through findRequiredView, so a layout missing any of these IDs
 * fails at bind time with the field name in the message instead of leaving a null field.
 */
package com.garralix.gogosuandroid.ui.home;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class RewardCouponAdapter$ViewHolder$$ViewBinder<T extends RewardCouponAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.indate, "field 'indate'");
    target.indate = finder.castView(view, R.id.indate, "field 'indate'");
    view = finder.findRequiredView(source, R.id.kind, "field 'kind'");
    target.kind = finder.castView(view, R.id.kind, "field 'kind'");
    view = finder.findRequiredView(source, R.id.count, "field 'count'");
    target.count = finder.castView(view, R.id.count, "field 'count'");
    view = finder.findRequiredView(source, R.id.unit, "field 'unit'");
    target.unit = finder.castView(view, R.id.unit, "field 'unit'");
    view = finder.findRequiredView(source, R.id.effective_limit, "field 'mEffective'");
    target.mEffective = finder.castView(view, R.id.effective_limit, "field 'mEffective'");
  }

  /**
   * Drops every view reference so the holder no longer keeps the row's views.
   */
  @Override public void unbind(T target) {
    target.indate = null;
    target.kind = null;
    target.count = null;
    target.unit = null;
    target.mEffective = null;
  }
}
