/*
 * Screen where the user types a coupon code and redeems it. A text watcher tints the button with
 * the primary colour and makes it clickable when the field has text, or grey and unclickable when
 * empty. A click sends non-empty text through the presenter. The presenter answers with success,
 * which shows a toast, opens MainActivity and closes this screen, or with an error message shown
 * as a toast. It is attached in initViews and detached in onDestroy.
 */
package com.garralix.gogosuandroid.ui.setting.wallet.redeemcoupon;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.main.MainActivity;

public class RedeemCouponActivity extends BaseAbsActivity implements RedeemCouponMvpView {

  @Bind(R.id.button_redeem_coupon) Button mButtonRedeemCoupon;
  @Bind(R.id.editText_redeem_coupon) EditText mEditTextRedeemCoupon;
  @Bind(R.id.toolbar) Toolbar mToolbar;
  @Bind(R.id.toolbar_title) TextView mToolbarTitle;

  private RedeemCouponPresenter mRedeemCouponPresenter;

  @Override public int getLayoutId() {
    return R.layout.activity_redeem_coupon;
  }

  @Override public void initViews(Bundle savedInstanceState) {

    mEditTextRedeemCoupon.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      // The watcher fires only on edits, so before the first keystroke the button's look comes
      // from the layout; the cast needs shape_redeem_coupon_button to inflate as a
      // GradientDrawable.
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.toString().length() > 0) {
          RedeemCouponActivity.this.mButtonRedeemCoupon.setBackgroundResource(R.drawable.shape_redeem_coupon_button);
          GradientDrawable myGrad = (GradientDrawable) RedeemCouponActivity.this.mButtonRedeemCoupon.getBackground();
          myGrad.setColor(getResources().getColor(R.color.primary));
          RedeemCouponActivity.this.mButtonRedeemCoupon.setClickable(true);
        } else {
          RedeemCouponActivity.this.mButtonRedeemCoupon.setBackgroundResource(R.drawable.shape_redeem_coupon_button);
          GradientDrawable myGrad = (GradientDrawable) RedeemCouponActivity.this.mButtonRedeemCoupon.getBackground();
          myGrad.setColor(getResources().getColor(R.color.grey));
          RedeemCouponActivity.this.mButtonRedeemCoupon.setClickable(false);
        }
      }

      @Override public void afterTextChanged(Editable s) {

      }
    });

    // Kept in a local so the anonymous click listener can capture it (it is effectively final),
    // and in the field so onDestroy can detach it.
    RedeemCouponPresenter redeemCouponPresenter = new RedeemCouponPresenter();
    redeemCouponPresenter.attachView(this);
    mRedeemCouponPresenter = redeemCouponPresenter;

    mButtonRedeemCoupon.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // setOnClickListener makes the button clickable again, so the listener can run with an
        // empty field; the isEmpty check keeps empty codes from being sent.
        String coupon = mEditTextRedeemCoupon.getText().toString();
        if (!TextUtils.isEmpty(coupon)){
          redeemCouponPresenter.redeem(coupon);
        }

      }
    });
  }

  @Override public void initToolBar() {
    setSupportActionBar(mToolbar);
    // The default title is hidden because the text is shown in mToolbarTitle instead.
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    mToolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
    mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        finish();
      }
    });
    mToolbarTitle.setText("示例平台兑换码");
  }

  @Override public void afterSuccessRedeemCoupon() {

    Toast.makeText(this, "兑换成功", Toast.LENGTH_SHORT).show();

    // finish after starting MainActivity removes this form from the back stack, so Back does not
    // return to a used coupon field.
    Intent intent = new Intent(this, MainActivity.class);
    startActivity(intent);
    finish();
  }

  /**
   * Progress hooks are left empty, so the presenter's onHideProgress call after an error has no
   * visible effect on this screen.
   */
  @Override public void onShowProgress() {

  }

  @Override public void onHideProgress() {

  }

  @Override public void onError(String error) {
    Toast.makeText(this, error, Toast.LENGTH_SHORT).show();;
  }

  @Override public void onLoadFail() {

  }

  /**
   * Detaching before super.onDestroy unsubscribes any request still in flight so its result never
   * reaches this finishing activity.
   */
  @Override protected void onDestroy() {
    if (mRedeemCouponPresenter != null) {
      mRedeemCouponPresenter.detachView();
    }
    super.onDestroy();
  }
}
