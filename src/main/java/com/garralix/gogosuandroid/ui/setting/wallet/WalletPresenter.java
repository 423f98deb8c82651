/*
 * Loads two balances for the wallet screen: the cash balance through getRMB and the G coin balance
 * through getGMB. Both go through balance, which sets the io and main threads, and through
 * BalanceSubscriber, which sends any error to onLoadFail. Each caller only supplies where a reply
 * goes. All subscriptions are gathered in one CompositeSubscription, which detachView clears.
 */
package com.garralix.gogosuandroid.ui.setting.wallet;

import com.garralix.gogosuandroid.model.Balance.BalanceData;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Loads the cash balance (currency 2) and the G coin balance (currency 3).
 */
public class WalletPresenter extends BasePresenter<WalletMvpView> {
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    @Override
    public void detachView() {
        super.detachView();
        // clear unsubscribes every request but leaves the composite usable, so the presenter can
        // be attached again and load anew. unsubscribe would instead cancel anything added later
        // as soon as it is added.
        mSubscriptions.clear();
    }

    void getRMB() {
        checkViewAttached();
        mSubscriptions.add(balance(2).subscribe(new BalanceSubscriber() {
            @Override
            public void onNext(GarralixResourceApiResponse<BalanceData> response) {
                if (isViewAttached()) {
                    getMvpView().afterGetRMB(response.getData());
                }
            }
        }));
    }

    void getGMB() {
        checkViewAttached();
        mSubscriptions.add(balance(3).subscribe(new BalanceSubscriber() {
            @Override
            public void onNext(GarralixResourceApiResponse<BalanceData> response) {
                if (isViewAttached()) {
                    getMvpView().afterGetGMB(response.getData());
                }
            }
        }));
    }

    private Observable<GarralixResourceApiResponse<BalanceData>> balance(int currencyId) {
        return Network.getGarralixAuthApi().getBalance(currencyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A non-static inner class, so its callbacks can reach this presenter's isViewAttached and
     * getMvpView.
     */
    private abstract class BalanceSubscriber extends Subscriber<GarralixResourceApiResponse<BalanceData>> {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            if (isViewAttached()) {
                getMvpView().onLoadFail();
            }
        }
    }
}
