/*
 * Connects every view field of a WalletActivity to its view in the inflated layout, and later
 * releases them. bind looks up each resource id in the source through the ButterKnife Finder,
 * casts the result to the field's declared type and writes it straight into the target. unbind
 * sets the same fields back to null. bind needs the layout already inflated in the source, and the
 * activity's code may use these fields only between bind and unbind.
 */
package com.garralix.gogosuandroid.ui.setting.wallet;

import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

/**
 * The bound T accepts WalletActivity or any subclass. The fields it writes have package access in
 * WalletActivity, which is why this class must sit in the same package.
 */
public class WalletActivity$$ViewBinder<T extends com.garralix.gogosuandroid.ui.setting.wallet.WalletActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when the id is absent from the source instead of leaving the field
   * null. castView throws when the view is not of the field's type, and in both cases the quoted
   * text names the field in the error message. A layout change that drops or retypes one of these
   * views therefore fails here, at bind time.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // One local is reused for every lookup, and each found view is kept only in its target field.
    View view;
    view = finder.findRequiredView(source, R.id.relativeLayout_wallet_withdraw, "field 'mRelativeLayoutWalletWithdraw'");
    target.mRelativeLayoutWalletWithdraw = finder.castView(view, R.id.relativeLayout_wallet_withdraw, "field 'mRelativeLayoutWalletWithdraw'");
    view = finder.findRequiredView(source, R.id.relativeLayout_wallet_coupon, "field 'mRelativeLayoutWalletCoupon'");
    target.mRelativeLayoutWalletCoupon = finder.castView(view, R.id.relativeLayout_wallet_coupon, "field 'mRelativeLayoutWalletCoupon'");
    view = finder.findRequiredView(source, R.id.relativeLayout_wallet_drawing_prize, "field 'mRLWalletDrawingPrize'");
    target.mRLWalletDrawingPrize = finder.castView(view, R.id.relativeLayout_wallet_drawing_prize, "field 'mRLWalletDrawingPrize'");
    view = finder.findRequiredView(source, R.id.relativeLayout_wallet_redeem_coupon, "field 'mRLWalletRedeemCoupon'");
    target.mRLWalletRedeemCoupon = finder.castView(view, R.id.relativeLayout_wallet_redeem_coupon, "field 'mRLWalletRedeemCoupon'");
    view = finder.findRequiredView(source, R.id.relativeLayout_wallet_transaction, "field 'mRLTransaction'");
    target.mRLTransaction = finder.castView(view, R.id.relativeLayout_wallet_transaction, "field 'mRLTransaction'");
    view = finder.findRequiredView(source, R.id.recharge, "field 'wallet_recharge'");
    target.wallet_recharge = finder.castView(view, R.id.recharge, "field 'wallet_recharge'");
    view = finder.findRequiredView(source, R.id.withdraw_money, "field 'wallet_withdraw'");
    target.wallet_withdraw = finder.castView(view, R.id.withdraw_money, "field 'wallet_withdraw'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.toolbar, "field 'mToolBar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.text_available_coupon, "field 'mAvailableCoupon'");
    target.mAvailableCoupon = finder.castView(view, R.id.text_available_coupon, "field 'mAvailableCoupon'");
    view = finder.findRequiredView(source, R.id.text_available_prize, "field 'mAvailablePrize'");
    target.mAvailablePrize = finder.castView(view, R.id.text_available_prize, "field 'mAvailablePrize'");
    view = finder.findRequiredView(source, R.id.MyGb, "field 'mygb'");
    target.mygb = finder.castView(view, R.id.MyGb, "field 'mygb'");
    view = finder.findRequiredView(source, R.id.canUse, "field 'canUse'");
    target.canUse = finder.castView(view, R.id.canUse, "field 'canUse'");
    view = finder.findRequiredView(source, R.id.user_GB, "field 'user_GB'");
    target.user_GB = finder.castView(view, R.id.user_GB, "field 'user_GB'");
    view = finder.findRequiredView(source, R.id.can_use_money, "field 'user_canuse_RMB'");
    target.user_canuse_RMB = finder.castView(view, R.id.can_use_money, "field 'user_canuse_RMB'");
    view = finder.findRequiredView(source, R.id.user_count_money, "field 'user_Total_RMB'");
    target.user_Total_RMB = finder.castView(view, R.id.user_count_money, "field 'user_Total_RMB'");
    // The multi-state container is cast to SimpleMultiStateView, so the layout element with this
    // id must be of that type.
    view = finder.findRequiredView(source, R.id.main_simple_multistate, "field 'multiStateView'");
    target.multiStateView = finder.castView(view, R.id.main_simple_multistate, "field 'multiStateView'");
    view = finder.findRequiredView(source, R.id.moenyExplanation, "field 'moenyExplanation'");
    target.moenyExplanation = finder.castView(view, R.id.moenyExplanation, "field 'moenyExplanation'");
    view = finder.findRequiredView(source, R.id.GCoinExplanation, "field 'GCoinExplanation'");
    target.GCoinExplanation = finder.castView(view, R.id.GCoinExplanation, "field 'GCoinExplanation'");
    view = finder.findRequiredView(source, R.id.ll_withdraw_money, "field 'mWithDraw'");
    target.mWithDraw = finder.castView(view, R.id.ll_withdraw_money, "field 'mWithDraw'");
    view = finder.findRequiredView(source, R.id.rl_wallet_gcoin, "field 'mGCoin'");
    target.mGCoin = finder.castView(view, R.id.rl_wallet_gcoin, "field 'mGCoin'");
    view = finder.findRequiredView(source, R.id.relativeLayout_wallet_get_product, "field 'mRealativeLayoutWalletGetProduct'");
    target.mRealativeLayoutWalletGetProduct = finder.castView(view, R.id.relativeLayout_wallet_get_product, "field 'mRealativeLayoutWalletGetProduct'");
  }

  /**
   * Resets exactly the twenty-two fields that bind assigns, in the same order, so the target stops
   * referring to the views. A field added to or removed from bind needs the matching change here,
   * or it will keep its view after unbind.
   */
  @Override public void unbind(T target) {
    target.mRelativeLayoutWalletWithdraw = null;
    target.mRelativeLayoutWalletCoupon = null;
    target.mRLWalletDrawingPrize = null;
    target.mRLWalletRedeemCoupon = null;
    target.mRLTransaction = null;
    target.wallet_recharge = null;
    target.wallet_withdraw = null;
    target.mToolBar = null;
    target.mToolbarTitle = null;
    target.mAvailableCoupon = null;
    target.mAvailablePrize = null;
    target.mygb = null;
    target.canUse = null;
    target.user_GB = null;
    target.user_canuse_RMB = null;
    target.user_Total_RMB = null;
    target.multiStateView = null;
    target.moenyExplanation = null;
    target.GCoinExplanation = null;
    target.mWithDraw = null;
    target.mGCoin = null;
    target.mRealativeLayoutWalletGetProduct = null;
  }
}
