/*
 * Looks up the three child views of a subscription row by resource id, casts each to its widget
 * type and stores it on the row holder; unbind sets the same three fields back to null.
 */
package com.garralix.gogosuandroid.ui.messaging.subscription;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

public class SubscribeAdapter$ViewHolder$$ViewBinder<T extends SubscribeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the row,
    // so a layout without one of these ids fails at bind time.
    view = finder.findRequiredView(source, R.id.sdv_game_icon, "field 'sdvGameIcon'");
    target.sdvGameIcon = (SimpleDraweeView) finder.castView(view, R.id.sdv_game_icon, "field 'sdvGameIcon'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.sc_actiion, "field 'scActiion'");
    target.scActiion = (SwitchCompat) finder.castView(view, R.id.sc_actiion, "field 'scActiion'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the holder keeps no references to its row's views.
    target.sdvGameIcon = null;
    target.tvTitle = null;
    target.scActiion = null;
  }
}
