/*
 * View contract for coupon redemption, adding the success callback the presenter invokes.
 */
package com.garralix.gogosuandroid.ui.setting.wallet.redeemcoupon;

import com.garralix.gogosuandroid.ui.base.MvpView;

public interface RedeemCouponMvpView extends MvpView {

  void afterSuccessRedeemCoupon();

}
