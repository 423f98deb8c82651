/*
 * Wires the four view fields of DiscoveryNaviBinder.ViewHolder to their children in an inflated
 * navigation row and clears them on unbind. Each id is looked up as required in source and cast to
 * the field's type. A layout missing any of them therefore fails at bind time instead of leaving a
 * null field.
 */
package com.garralix.gogosuandroid.ui.discovery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class DiscoveryNaviBinder$ViewHolder$$ViewBinder<T extends DiscoveryNaviBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.discovery_logo, "field 'discoveryLogo'");
    target.discoveryLogo = finder.castView(view, R.id.discovery_logo, "field 'discoveryLogo'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.discovery_arrow, "field 'discoveryArrow'");
    target.discoveryArrow = finder.castView(view, R.id.discovery_arrow, "field 'discoveryArrow'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
  }

  /**
   * Clears exactly the four fields bind assigned.
   */
  @Override public void unbind(T target) {
    target.discoveryLogo = null;
    target.tvTitle = null;
    target.discoveryArrow = null;
    target.tvDesc = null;
  }
}
