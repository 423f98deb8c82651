/*
 * Attaches the four coupon text views of a row to the matching fields of its view holder, and
 * detaches them again. bind looks up each view by id in the given source and casts it into place,
 * and unbind clears the same fields.
 */
package com.garralix.gogosuandroid.ui.setting.wallet.coupon;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class CouponAdaper$MyViewHolder$$ViewBinder<T extends com.garralix.gogosuandroid.ui.setting.wallet.coupon.CouponAdaper.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, using the quoted field description in its
    // message, so the coupon row layout must hold all four ids.
    view = finder.findRequiredView(source, R.id.textView_coupon_name, "field 'mTextViewCouponName'");
    target.mTextViewCouponName = finder.castView(view, R.id.textView_coupon_name, "field 'mTextViewCouponName'");
    view = finder.findRequiredView(source, R.id.textView_coupon_expiry_date, "field 'mTextViewCouponExpiryDate'");
    target.mTextViewCouponExpiryDate = finder.castView(view, R.id.textView_coupon_expiry_date, "field 'mTextViewCouponExpiryDate'");
    view = finder.findRequiredView(source, R.id.textView_coupon_amount, "field 'mTextViewCouponAmount'");
    target.mTextViewCouponAmount = finder.castView(view, R.id.textView_coupon_amount, "field 'mTextViewCouponAmount'");
    view = finder.findRequiredView(source, R.id.textView_coupon_instruction, "field 'mTextViewCouponInstruction'");
    target.mTextViewCouponInstruction = finder.castView(view, R.id.textView_coupon_instruction, "field 'mTextViewCouponInstruction'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the holder's references to the row views.
    target.mTextViewCouponName = null;
    target.mTextViewCouponExpiryDate = null;
    target.mTextViewCouponAmount = null;
    target.mTextViewCouponInstruction = null;
  }
}
