/*
 * Runs two network calls off the main thread and reports their outcome on it: loadWithdraw fetches
 * one page of withdraw records, and cancelWithDarw deletes one record by id. Each result goes to
 * the attached RetrieveWithdrawMvpView. A failed load becomes onLoadFail, a non-empty page becomes
 * showWithdraw, and an empty one becomes onEmptyWithdrawList. A new call overwrites the stored
 * subscription of the same kind.
 */
package com.garralix.gogosuandroid.ui.setting.wallet.withdraw;

import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.Withdraw.WithdrawData;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads and cancels withdraw records. The subscriptions of the latest load and the latest cancel are kept.
 */
public class RetrieveWithdrawPresenter extends BasePresenter<RetrieveWithdrawMvpView> {

    private Subscription mSubscription;
    private Subscription mCancelSubscription;

    @Override
    public void attachView(RetrieveWithdrawMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Null until the first load call.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        // Null until the first cancel call.
        if (mCancelSubscription != null) {
            mCancelSubscription.unsubscribe();
        }
    }

    public void loadWithdraw(int page) {
        checkViewAttached();
        // Pages hold ten records: the first argument is page times 10, so page 0 sends 0 and 10,
        // and page 3 sends 30 and 10. Work runs on the io scheduler and callbacks run on the main
        // thread.
        mSubscription = Network.getGarralixAuthApi().getWithdraw(page * 10, 10).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<List<WithdrawData>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().onLoadFail();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<List<WithdrawData>> mWithdrawResponse) {
                        // A page with no records goes to onEmptyWithdrawList instead of
                        // showWithdraw, and the fragment's handler for it does nothing, so the
                        // list keeps what it already shows.
                        if (mWithdrawResponse.getData().size() == 0) {
                            getMvpView().onEmptyWithdrawList();
                        } else {
                            getMvpView().showWithdraw(mWithdrawResponse.getData());
                        }
                    }
                });
    }

    public void cancelWithDarw(int withdrawId) {
        checkViewAttached();
        mCancelSubscription = Network.getGarralixAuthApi().deleteWithdraw(withdrawId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed cancel is only printed as a stack trace; the view is not told.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<String> stringGarralixResourceApiResponse) {
                        // Every response reaches afterCancelWithDraw; the response body is not
                        // inspected.
                        getMvpView().afterCancelWithDraw();
                    }
                });
    }
}
