/*
 * Finds the seven views of one transaction row by resource id and assigns them to the row holder's
 * fields. The row container, the avatar image and the five text views for amount, unit, date, time
 * and description are each looked up with findRequiredView and then checked with castView against
 * the field's type. The holder's constructor calls ButterKnife.bind, which leads to bind here.
 * unbind nulls the same seven fields.
 */
package com.garralix.gogosuandroid.ui.setting.transaction;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

public class GetTransactionListAdapter$MyViewHolder$$ViewBinder<T extends com.garralix.gogosuandroid.ui.setting.transaction.GetTransactionListAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local variable holds each found view until it has been cast and stored in its field.
    View view;
    view = finder.findRequiredView(source, R.id.ll_transaction, "field 'mTransaction'");
    target.mTransaction = (LinearLayout) finder.castView(view, R.id.ll_transaction, "field 'mTransaction'");
    view = finder.findRequiredView(source, R.id.tv_transaction_amount, "field 'mTransactionAmount'");
    target.mTransactionAmount = (TextView) finder.castView(view, R.id.tv_transaction_amount, "field 'mTransactionAmount'");
    view = finder.findRequiredView(source, R.id.tv_transaction_date, "field 'mTransactionDate'");
    target.mTransactionDate = (TextView) finder.castView(view, R.id.tv_transaction_date, "field 'mTransactionDate'");
    view = finder.findRequiredView(source, R.id.tv_transaction_time, "field 'mTransactionTime'");
    target.mTransactionTime = (TextView) finder.castView(view, R.id.tv_transaction_time, "field 'mTransactionTime'");
    view = finder.findRequiredView(source, R.id.tv_transaction_description, "field 'mTransactionDescription'");
    target.mTransactionDescription = (TextView) finder.castView(view, R.id.tv_transaction_description, "field 'mTransactionDescription'");
    view = finder.findRequiredView(source, R.id.simpleDraweeView_avatar, "field 'mAvatar'");
    target.mAvatar = (SimpleDraweeView) finder.castView(view, R.id.simpleDraweeView_avatar, "field 'mAvatar'");
    view = finder.findRequiredView(source, R.id.tv_transaction_unit, "field 'mTransactionUnit'");
    target.mTransactionUnit = (TextView) finder.castView(view, R.id.tv_transaction_unit, "field 'mTransactionUnit'");
  }

  @Override
  public void unbind(T target) {
    // The fields cleared here match the fields set in bind.
    target.mTransaction = null;
    target.mTransactionAmount = null;
    target.mTransactionDate = null;
    target.mTransactionTime = null;
    target.mTransactionDescription = null;
    target.mAvatar = null;
    target.mTransactionUnit = null;
  }
}
