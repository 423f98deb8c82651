/*
 * Attaches DepositActivity's layout views to its fields, wires the confirm button to the
 * activity's deposit method, and clears those fields again on unbind. bind looks up each view by
 * id in the source, casts it to the field's type and assigns it. findRequiredView fails with an
 * error naming the field if the id is missing from the layout.
 */
package com.garralix.gogosuandroid.ui.setting.deposit;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garralix.gogosuandroid.R;

public class DepositActivity$$ViewBinder<T extends DepositActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recylerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recylerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.textView_deposit_balance, "field 'mTextViewDepositBalance'");
    target.mTextViewDepositBalance = finder.castView(view, R.id.textView_deposit_balance, "field 'mTextViewDepositBalance'");
    view = finder.findRequiredView(source, R.id.textView_deposit_name, "field 'mTextViewDepositName'");
    target.mTextViewDepositName = finder.castView(view, R.id.textView_deposit_name, "field 'mTextViewDepositName'");
    view = finder.findRequiredView(source, R.id.textView_deposit_confirm, "field 'mTextViewDepositConfirm' and method 'deposit'");
    target.mTextViewDepositConfirm = finder.castView(view, R.id.textView_deposit_confirm, "field 'mTextViewDepositConfirm'");
    // The debouncing listener drops clicks that arrive in quick succession, so a single tap does
    // not run deposit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View view) {
        target.deposit();
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
    target.simpleMultiStateView = finder.castView(view, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
  }

  @Override public void unbind(T target) {
    // Every field set in bind is reset to null here, so the activity does not hold on to the views
    // after unbind. Any callback that runs later must null-check these fields.
    target.mRecyclerView = null;
    target.mTextViewDepositBalance = null;
    target.mTextViewDepositName = null;
    target.mTextViewDepositConfirm = null;
    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.simpleMultiStateView = null;
  }
}
