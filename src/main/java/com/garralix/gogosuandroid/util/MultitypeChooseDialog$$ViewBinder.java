/*
 * Fills the dialog's two view fields from the inflated layout by id, and clears them again on
 * unbind.
 */
package com.garralix.gogosuandroid.util;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class MultitypeChooseDialog$$ViewBinder<T extends com.garralix.gogosuandroid.util.MultitypeChooseDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that names the quoted field when the layout lacks the
    // id, so the layout ids and these lookups must stay in step.
    view = finder.findRequiredView(source, R.id.rv_checkbox_layout, "field 'rvCheckboxLayout'");
    target.rvCheckboxLayout = finder.castView(view, R.id.rv_checkbox_layout, "field 'rvCheckboxLayout'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mConfirm'");
    target.mConfirm = finder.castView(view, R.id.btn_confirm, "field 'mConfirm'");
  }

  @Override
  public void unbind(T target) {
    target.rvCheckboxLayout = null;
    target.mConfirm = null;
  }
}
