/*
 * Fills a SubscriptionLayout.ViewHolder's three view fields from its row view and clears them
 * again; ButterKnife.bind in the holder's constructor leads here, and unbind is the matching
 * teardown.
 */
package com.garralix.gogosuandroid.ui.messaging.subscription;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

public class SubscriptionLayout$ViewHolder$$ViewBinder<T extends SubscriptionLayout.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name in its message when the id is missing from
    // the row, and castView does likewise on a type mismatch, so each id must exist with the
    // declared widget type.
    view = (View) finder.findRequiredView(source, R.id.sdv_game_icon, "field 'sdvGameIcon'");
    target.sdvGameIcon = (SimpleDraweeView) finder.castView(view, R.id.sdv_game_icon, "field 'sdvGameIcon'");
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.sc_actiion, "field 'scActiion'");
    target.scActiion = (SwitchCompat) finder.castView(view, R.id.sc_actiion, "field 'scActiion'");
  }

  @Override public void unbind(T target) {
    // Dropping the references lets the row's views be released while the holder object lives on.
    target.sdvGameIcon = null;
    target.tvTitle = null;
    target.scActiion = null;
  }
}
