/*
 * Fills the five view fields of a withdrawal row holder from its item view, and clears them on
 * unbind. bind looks up each required view by id in source and casts it to the field's type. A
 * missing id or a wrong type raises an error naming the field. Unlike the fragment binder, it
 * attaches no click listeners; the adapter sets the cancel button's listener on each bind.
 */
package com.garralix.gogosuandroid.ui.setting.wallet.withdraw;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class RetrieveWithdrawAdapter$MyViewHolder$$ViewBinder<T extends RetrieveWithdrawAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textView_withdraw_total, "field 'textViewWithdrawTotal'");
    target.textViewWithdrawTotal = finder.castView(view, R.id.textView_withdraw_total, "field 'textViewWithdrawTotal'");
    view = finder.findRequiredView(source, R.id.textView_withdraw_created_at, "field 'textViewWithdrawCreatedAt'");
    target.textViewWithdrawCreatedAt = finder.castView(view, R.id.textView_withdraw_created_at, "field 'textViewWithdrawCreatedAt'");
    view = finder.findRequiredView(source, R.id.textView_withdraw_id, "field 'textViewWithdrawId'");
    target.textViewWithdrawId = finder.castView(view, R.id.textView_withdraw_id, "field 'textViewWithdrawId'");
    view = finder.findRequiredView(source, R.id.apply_state, "field 'applyState'");
    target.applyState = finder.castView(view, R.id.apply_state, "field 'applyState'");
    view = finder.findRequiredView(source, R.id.cancel_apply, "field 'cancelApply'");
    target.cancelApply = finder.castView(view, R.id.cancel_apply, "field 'cancelApply'");
  }

  @Override
  public void unbind(T target) {
    // Nulls the same five fields that bind set.
    target.textViewWithdrawTotal = null;
    target.textViewWithdrawCreatedAt = null;
    target.textViewWithdrawId = null;
    target.applyState = null;
    target.cancelApply = null;
  }
}
