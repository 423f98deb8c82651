/*
 * Connects CreateWithdrawFragment's view fields to the views of its inflated layout, and clears
 * them again afterwards. bind looks up each required view by id in source, casts it to the field's
 * declared type and stores it on the target. The submit button also gets a click listener that
 * calls the fragment's submit. unbind sets the same seven fields back to null, so the fragment
 * keeps no views once its layout is gone.
 */
package com.garralix.gogosuandroid.ui.setting.wallet.withdraw;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garralix.gogosuandroid.R;

public class CreateWithdrawFragment$$ViewBinder<T extends CreateWithdrawFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The last argument names the field in the error ButterKnife raises when the id is absent from
    // the layout or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.editText_withdraw_amount, "field 'mEditTextWithdrawAmount'");
    target.mEditTextWithdrawAmount = finder.castView(view, R.id.editText_withdraw_amount, "field 'mEditTextWithdrawAmount'");
    view = finder.findRequiredView(source, R.id.editText_withdraw_name, "field 'mEditTextWithdrawName'");
    target.mEditTextWithdrawName = finder.castView(view, R.id.editText_withdraw_name, "field 'mEditTextWithdrawName'");
    view = finder.findRequiredView(source, R.id.editText_withdraw_alipay_account, "field 'mEditTextWithdrawAlipayAccount'");
    target.mEditTextWithdrawAlipayAccount = finder.castView(view, R.id.editText_withdraw_alipay_account, "field 'mEditTextWithdrawAlipayAccount'");
    view = finder.findRequiredView(source, R.id.button_withdraw_submit, "field 'mButtonWithdrawSubmit' and method 'submit'");
    target.mButtonWithdrawSubmit = finder.castView(view, R.id.button_withdraw_submit, "field 'mButtonWithdrawSubmit'");
    // DebouncingOnClickListener drops further clicks until the current one has been handled on the
    // main thread, so a quick double tap calls submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    view = finder.findRequiredView(source, R.id.money_all, "field 'moneyAll'");
    target.moneyAll = finder.castView(view, R.id.money_all, "field 'moneyAll'");
    view = finder.findRequiredView(source, R.id.withdraw_all, "field 'withdrawAll'");
    target.withdrawAll = finder.castView(view, R.id.withdraw_all, "field 'withdrawAll'");
    view = finder.findRequiredView(source, R.id.rl_desc, "field 'mRvDescription'");
    target.mRvDescription = finder.castView(view, R.id.rl_desc, "field 'mRvDescription'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields set in bind; a field added to bind needs a matching line here.
    target.mEditTextWithdrawAmount = null;
    target.mEditTextWithdrawName = null;
    target.mEditTextWithdrawAlipayAccount = null;
    target.mButtonWithdrawSubmit = null;
    target.moneyAll = null;
    target.withdrawAll = null;
    target.mRvDescription = null;
  }
}
