/*
 * Binds every view field of OndemandBookingDetailActivity to its view in the layout and clears
 * those fields again. bind looks up each id through the ButterKnife Finder, which throws with the
 * given description if a required view is missing. It then casts the view to the field's type and
 * assigns it on the target. Three of the views also get debouncing click listeners that call the
 * activity's handler methods. unbind sets the same fields back to null, so bind must run only
 * after the content view exists.
 */
package com.garralix.gogosuandroid.ui.ondemand;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garralix.gogosuandroid.R;

public class OndemandBookingDetailActivity$$ViewBinder<T extends OndemandBookingDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root that the ids are searched in. The single local view is reused for every
   * lookup, so each cast and listener must be attached before the next findRequiredView replaces
   * it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The description names both the field and the click method, so a missing-view error points at
    // both uses of this id.
    view = finder.findRequiredView(source, R.id.ll_server, "field 'llServer' and method 'onServerClicked'");
    target.llServer = finder.castView(view, R.id.ll_server, "field 'llServer'");
    // ButterKnife's debouncing listener ignores further clicks until the main thread has handled
    // the current one, so a fast double tap opens the server picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onServerClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_name, "field 'llName'");
    target.llName = finder.castView(view, R.id.ll_name, "field 'llName'");
    view = finder.findRequiredView(source, R.id.ll_order_type, "field 'llOrderType'");
    target.llOrderType = finder.castView(view, R.id.ll_order_type, "field 'llOrderType'");
    // Tapping the payment row calls onPaymethodClicked, which opens the payment-method dialog
    // built in initViews.
    view = finder.findRequiredView(source, R.id.ll_pay_method, "field 'llPayMethod' and method 'onPaymethodClicked'");
    target.llPayMethod = finder.castView(view, R.id.ll_pay_method, "field 'llPayMethod'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onPaymethodClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_balance_reduce, "field 'tvBalanceReduce'");
    target.tvBalanceReduce = finder.castView(view, R.id.tv_balance_reduce, "field 'tvBalanceReduce'");
    view = finder.findRequiredView(source, R.id.ll_money_remain, "field 'llMoneyRemain'");
    target.llMoneyRemain = finder.castView(view, R.id.ll_money_remain, "field 'llMoneyRemain'");
    view = finder.findRequiredView(source, R.id.iv_coupon, "field 'ivCoupon'");
    target.ivCoupon = finder.castView(view, R.id.iv_coupon, "field 'ivCoupon'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_coupon_money, "field 'tvCouponMoney'");
    target.tvCouponMoney = finder.castView(view, R.id.tv_coupon_money, "field 'tvCouponMoney'");
    view = finder.findRequiredView(source, R.id.ll_choose_coupon, "field 'llChooseCoupon'");
    target.llChooseCoupon = finder.castView(view, R.id.ll_choose_coupon, "field 'llChooseCoupon'");
    view = finder.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon'");
    target.llCoupon = finder.castView(view, R.id.ll_coupon, "field 'llCoupon'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_Deduction, "field 'tvDeduction'");
    target.tvDeduction = finder.castView(view, R.id.tv_Deduction, "field 'tvDeduction'");
    // go_to_pay is bound both as mButton and as the trigger for confirmBooking, which posts the
    // input and starts the save-and-pay sequence. The activity also enables and disables this same
    // view to gate payment.
    view = finder.findRequiredView(source, R.id.go_to_pay, "field 'mButton' and method 'confirmBooking'");
    target.mButton = finder.castView(view, R.id.go_to_pay, "field 'mButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.confirmBooking();
      }
    });
    // The fields below are display-only and have no listeners; the activity fills them from the
    // Intent and from presenter callbacks.
    view = finder.findRequiredView(source, R.id.tv_classinfo, "field 'mClassInfo'");
    target.mClassInfo = finder.castView(view, R.id.tv_classinfo, "field 'mClassInfo'");
    view = finder.findRequiredView(source, R.id.tv_classdetail, "field 'mClassDetail'");
    target.mClassDetail = finder.castView(view, R.id.tv_classdetail, "field 'mClassDetail'");
    view = finder.findRequiredView(source, R.id.tv_gameAccount, "field 'mAccount'");
    target.mAccount = finder.castView(view, R.id.tv_gameAccount, "field 'mAccount'");
    view = finder.findRequiredView(source, R.id.tv_server, "field 'mServer'");
    target.mServer = finder.castView(view, R.id.tv_server, "field 'mServer'");
    view = finder.findRequiredView(source, R.id.ll_game_account, "field 'mGameAccountLayout'");
    target.mGameAccountLayout = finder.castView(view, R.id.ll_game_account, "field 'mGameAccountLayout'");
    // et_game_account is cast to an EditText. The activity reads its text when building the
    // booking request, so a layout that uses another type here fails at the cast.
    view = finder.findRequiredView(source, R.id.et_game_account, "field 'mEtGameAccount'");
    target.mEtGameAccount = finder.castView(view, R.id.et_game_account, "field 'mEtGameAccount'");
    view = finder.findRequiredView(source, R.id.tv_game_account_title, "field 'mTVGameAccountTitle'");
    target.mTVGameAccountTitle = finder.castView(view, R.id.tv_game_account_title, "field 'mTVGameAccountTitle'");
    view = finder.findRequiredView(source, R.id.ll_hero, "field 'mHeroLayout'");
    target.mHeroLayout = finder.castView(view, R.id.ll_hero, "field 'mHeroLayout'");
    view = finder.findRequiredView(source, R.id.tv_hero_name, "field 'mHeroName'");
    target.mHeroName = finder.castView(view, R.id.tv_hero_name, "field 'mHeroName'");
    view = finder.findRequiredView(source, R.id.tv_share_copy, "field 'mShareCopy'");
    target.mShareCopy = finder.castView(view, R.id.tv_share_copy, "field 'mShareCopy'");
    view = finder.findRequiredView(source, R.id.tv_paymethod, "field 'mPayMethod'");
    target.mPayMethod = finder.castView(view, R.id.tv_paymethod, "field 'mPayMethod'");
    view = finder.findRequiredView(source, R.id.iv_arrow_pey_method, "field 'mPayMethodArrow'");
    target.mPayMethodArrow = finder.castView(view, R.id.iv_arrow_pey_method, "field 'mPayMethodArrow'");
    view = finder.findRequiredView(source, R.id.ll_user_info, "field 'mCoachLayout'");
    target.mCoachLayout = finder.castView(view, R.id.ll_user_info, "field 'mCoachLayout'");
    view = finder.findRequiredView(source, R.id.iv_pay_method, "field 'mPayMethodImage'");
    target.mPayMethodImage = finder.castView(view, R.id.iv_pay_method, "field 'mPayMethodImage'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'mCoachName'");
    target.mCoachName = finder.castView(view, R.id.tv_user_name, "field 'mCoachName'");
  }

  /**
   * Nulls exactly the fields bind assigned, in the same order. Click listeners stay on the views
   * and leave with them. After this runs, any activity code that touches these fields gets a
   * NullPointerException.
   */
  @Override public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.llServer = null;
    target.llName = null;
    target.llOrderType = null;
    target.llPayMethod = null;
    target.tvBalanceReduce = null;
    target.llMoneyRemain = null;
    target.ivCoupon = null;
    target.tvName = null;
    target.tvCouponMoney = null;
    target.llChooseCoupon = null;
    target.llCoupon = null;
    target.tvPrice = null;
    target.tvDeduction = null;
    target.mButton = null;
    target.mClassInfo = null;
    target.mClassDetail = null;
    target.mAccount = null;
    target.mServer = null;
    target.mGameAccountLayout = null;
    target.mEtGameAccount = null;
    target.mTVGameAccountTitle = null;
    target.mHeroLayout = null;
    target.mHeroName = null;
    target.mShareCopy = null;
    target.mPayMethod = null;
    target.mPayMethodArrow = null;
    target.mCoachLayout = null;
    target.mPayMethodImage = null;
    target.mCoachName = null;
  }
}
