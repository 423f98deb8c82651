/*
 * Binds GmarketRulesActivity's Back field to the backToProduct view, which must exist in source or
 * binding throws; unbind clears the field to null.
 */
package com.garralix.gogosuandroid.ui.setting.wallet;

import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class GmarketRulesActivity$$ViewBinder<T extends GmarketRulesActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.backToProduct, "field 'Back'");
    target.Back = finder.castView(view, R.id.backToProduct, "field 'Back'");
  }

  @Override public void unbind(T target) {
    target.Back = null;
  }
}
