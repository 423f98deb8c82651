/*
 * Binds the dialog's invitation-code field and confirm button from the inflated view onto its
 * fields and nulls both on unbind. ButterKnife's findRequiredView throws if either id is missing
 * from the layout.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class ApplyJoinTeamDialog$$ViewBinder<T extends ApplyJoinTeamDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_code, "field 'editCode'");
    target.editCode = finder.castView(view, R.id.edit_code, "field 'editCode'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
  }

  @Override public void unbind(T target) {
    target.editCode = null;
    target.btnConfirm = null;
  }
}
