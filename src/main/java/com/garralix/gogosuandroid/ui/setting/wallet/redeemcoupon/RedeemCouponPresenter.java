/*
 * Sends a coupon code to the authenticated API on an IO thread and reports back on the main
 * thread. Any response reaching onNext counts as success and calls afterSuccessRedeemCoupon. An
 * error is turned into a message for the view's onError, followed by onHideProgress.
 */
package com.garralix.gogosuandroid.ui.setting.wallet.redeemcoupon;

import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RedeemCouponPresenter extends BasePresenter<RedeemCouponMvpView> {

  /**
   * Latest redeem request; each redeem call replaces it, so detachView cancels only the most
   * recent one.
   */
  private Subscription mSubscription;

  @Override public void attachView(RedeemCouponMvpView mvpView) {
    super.attachView(mvpView);
  }

  @Override public void detachView() {
    super.detachView();
    if (mSubscription != null) {
      mSubscription.unsubscribe();
    }
  }

  void redeem(String code) {
    checkViewAttached();

    mSubscription = Network.getGarralixAuthApi()
                           .redeemCouponCode(0, code)
                           .subscribeOn(Schedulers.io())
                           .observeOn(AndroidSchedulers.mainThread())
                           .subscribe(new Subscriber<GarralixResourceApiResponse<String>>() {
                             @Override public void onCompleted() {

                             }

                             @Override public void onError(Throwable e) {
                               // The message is extracted from the throwable by
                               // HttpExceptionMessageBodyUtil before the view shows it.
                               getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                               getMvpView().onHideProgress();
                             }

                             @Override
                             public void onNext(GarralixResourceApiResponse<String> resourceApiResponse) {
                               // The String payload is not read; arrival of any response is
                               // treated as a successful redemption.
                               getMvpView().afterSuccessRedeemCoupon();
                             }
                           });
  }
}
