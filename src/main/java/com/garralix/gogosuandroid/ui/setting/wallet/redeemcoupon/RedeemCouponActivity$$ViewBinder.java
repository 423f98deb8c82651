/*
 * Binds the coupon screen's four views into the activity's package-visible fields and clears them
 * again. bind looks up each id as a required view, so a layout lacking any of them fails when
 * binding. unbind nulls every field so the activity stops referencing the views.
 */
package com.garralix.gogosuandroid.ui.setting.wallet.redeemcoupon;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class RedeemCouponActivity$$ViewBinder<T extends com.garralix.gogosuandroid.ui.setting.wallet.redeemcoupon.RedeemCouponActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each description string names the target field and is used in the error raised when that view
   * is absent or cannot be cast to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.button_redeem_coupon, "field 'mButtonRedeemCoupon'");
    target.mButtonRedeemCoupon = finder.castView(view, R.id.button_redeem_coupon, "field 'mButtonRedeemCoupon'");
    view = finder.findRequiredView(source, R.id.editText_redeem_coupon, "field 'mEditTextRedeemCoupon'");
    target.mEditTextRedeemCoupon = finder.castView(view, R.id.editText_redeem_coupon, "field 'mEditTextRedeemCoupon'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mButtonRedeemCoupon = null;
    target.mEditTextRedeemCoupon = null;
    target.mToolbarTitle = null;
  }
}
