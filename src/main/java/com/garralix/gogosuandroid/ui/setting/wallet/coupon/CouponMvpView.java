/*
 * Callbacks that hand a screen its coupon list or tell it there are none.
 */
package com.garralix.gogosuandroid.ui.setting.wallet.coupon;

import com.garralix.gogosuandroid.model.Coupon.Coupon;
import com.garralix.gogosuandroid.ui.base.MvpView;

import java.util.List;

public interface CouponMvpView extends MvpView {

    void showCoupon(List<Coupon> coupons);

    void showEmptyState();
}
