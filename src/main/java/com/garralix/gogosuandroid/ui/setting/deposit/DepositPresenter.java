/*
 * Fetches the user's cash balance for the deposit screen and hands it to the view. getRMBBalance
 * runs the balance request on an io thread and handles the result on the main thread. The
 * response's data goes to afterSuccessGetRMBBalance, and any error goes to onLoadFail. The one
 * subscription is kept so that detachView can cancel a request still in flight.
 */
package com.garralix.gogosuandroid.ui.setting.deposit;

import com.garralix.gogosuandroid.model.Balance.BalanceData;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DepositPresenter extends BasePresenter<DepositMvpView> {
    /**
     * Holds the latest balance request. A second call replaces the handle, and detachView
     * unsubscribes whatever it points to at that moment.
     */
    private Subscription mSubscription;

    @Override
    public void detachView() {
        super.detachView();
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }

    /**
     * The cash balance is currency 2.
     */
    void getRMBBalance() {
        checkViewAttached();
        mSubscription = Network.getGarralixAuthApi().getBalance(2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<BalanceData>>() {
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
                    public void onNext(GarralixResourceApiResponse<BalanceData> response) {
                        if (isViewAttached()) {
                            getMvpView().afterSuccessGetRMBBalance(response.getData());
                        }
                    }
                });
    }
}
