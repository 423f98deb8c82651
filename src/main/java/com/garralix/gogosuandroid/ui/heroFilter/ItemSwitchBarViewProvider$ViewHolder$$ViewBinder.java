/*
 * Wires the holder's switchName field to the view with id switch_name, failing through the finder
 * if it is absent, and nulls it on unbind.
 */
package com.garralix.gogosuandroid.ui.heroFilter;

import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class ItemSwitchBarViewProvider$ViewHolder$$ViewBinder<T extends ItemSwitchBarViewProvider.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.switch_name, "field 'switchName'");
    target.switchName = finder.castView(view, R.id.switch_name, "field 'switchName'");
  }

  @Override public void unbind(T target) {
    target.switchName = null;
  }
}
