/*
 * Loads the user's coupons and tells the view either to list them or to show its empty state.
 * loadCoupon sends the validity filter and the skip offset as strings, runs the request on an io
 * thread and handles the reply on the main thread. An error calls onLoadFail. The callbacks do
 * nothing once the view is detached, and detachView cancels the latest request.
 */
package com.garralix.gogosuandroid.ui.setting.wallet.coupon;

import com.garralix.gogosuandroid.model.Coupon.Coupon;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CouponPresenter extends BasePresenter<CouponMvpView> {
    private Subscription mSubscription;

    @Override
    public void detachView() {
        super.detachView();
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }

    /**
     * No take is sent, so the server returns every coupon from skip on.
     */
    void loadCoupon(String isValid, int skip) {
        checkViewAttached();
        // skip is sent as its decimal text, so 20 goes out as "20".
        mSubscription = Network.getGarralixAuthApi().getCoupon(isValid, String.valueOf(skip), null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<List<Coupon>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getMvpView().onLoadFail();
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<List<Coupon>> response) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // A null data field and an empty list are treated alike; both show the
                        // empty state rather than an empty list.
                        if (response.getData() == null || response.getData().isEmpty()) {
                            getMvpView().showEmptyState();
                        } else {
                            getMvpView().showCoupon(response.getData());
                        }
                    }
                });
    }
}
