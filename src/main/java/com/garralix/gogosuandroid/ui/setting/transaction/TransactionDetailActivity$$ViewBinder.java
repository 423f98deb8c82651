/*
 * Connects TransactionDetailActivity's view fields to its layout and releases them again, for use
 * by ButterKnife. bind looks up each of nine ids in source, casts the found view to the field's
 * declared type and stores it on target. unbind sets the same nine fields back to null. The target
 * fields have package access, which is why this class sits in the activity's package.
 */
package com.garralix.gogosuandroid.ui.setting.transaction;

import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class TransactionDetailActivity$$ViewBinder<T extends TransactionDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Every view here is required: ButterKnife's findRequiredView throws an exception naming the
    // quoted field when the id is absent from source, so a layout missing any of these ids stops
    // binding at that point.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.simpleDraweeView_avatar, "field 'mSimpleDraweeView'");
    target.mSimpleDraweeView = finder.castView(view, R.id.simpleDraweeView_avatar, "field 'mSimpleDraweeView'");
    view = finder.findRequiredView(source, R.id.tv_transaction_name, "field 'mTransactionName'");
    target.mTransactionName = finder.castView(view, R.id.tv_transaction_name, "field 'mTransactionName'");
    view = finder.findRequiredView(source, R.id.tv_transaction_amount, "field 'mTransactionAmount'");
    target.mTransactionAmount = finder.castView(view, R.id.tv_transaction_amount, "field 'mTransactionAmount'");
    view = finder.findRequiredView(source, R.id.tv_transaction_description, "field 'mTransactionDescription'");
    target.mTransactionDescription = finder.castView(view, R.id.tv_transaction_description, "field 'mTransactionDescription'");
    view = finder.findRequiredView(source, R.id.transaction_id, "field 'mTransactionId'");
    target.mTransactionId = finder.castView(view, R.id.transaction_id, "field 'mTransactionId'");
    view = finder.findRequiredView(source, R.id.transaction_datetime, "field 'mTransactionDatetime'");
    target.mTransactionDatetime = finder.castView(view, R.id.transaction_datetime, "field 'mTransactionDatetime'");
    view = finder.findRequiredView(source, R.id.tv_cs_thread, "field 'mCSThread'");
    target.mCSThread = finder.castView(view, R.id.tv_cs_thread, "field 'mCSThread'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
  }

  /**
   * Clearing the fields drops the activity's references to its views, so any use of them after
   * this call sees null.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mSimpleDraweeView = null;
    target.mTransactionName = null;
    target.mTransactionAmount = null;
    target.mTransactionDescription = null;
    target.mTransactionId = null;
    target.mTransactionDatetime = null;
    target.mCSThread = null;
    target.mToolbarTitle = null;
  }
}
