/*
 * Loads transaction pages for the attached view and supplies profile lookups to the screen.
 * getTransactionList shows progress, requests one page of 10 on the io scheduler, and reports back
 * on the main thread through showTransactionList or onLoadFail, hiding progress in both cases.
 * getUserProfile returns an Observable for the caller to subscribe to. detachView cancels the last
 * list request.
 */
package com.garralix.gogosuandroid.ui.setting.transaction;

import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.Transaction.GetTransactionListData;
import com.garralix.gogosuandroid.model.UserProfile.UserData;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetTransactionListPresenter extends BasePresenter<GetTransactionListMvpView> {

    /**
     * Each call to getTransactionList replaces this field, so detachView unsubscribes only the
     * request made last.
     */
    private Subscription mSubscription;

    @Override
    public void attachView(GetTransactionListMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }

    void getTransactionList(int page) {
        // This is a precondition: attachView must already have run.
        checkViewAttached();

        getMvpView().onShowProgress();

        mSubscription = Network.getGarralixAuthApi()
                .getTransactionList(page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<GetTransactionListData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error state is shown before progress is hidden, and the view then
                        // offers a retry button.
                        getMvpView().onLoadFail();
                        getMvpView().onHideProgress();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<GetTransactionListData> response) {

                        getMvpView().showTransactionList(response.getData());
                        getMvpView().onHideProgress();
                    }
                });
    }

    Observable<GarralixResourceApiResponse<UserData>> getUserProfile(int userId) {
        checkViewAttached();

        // Unlike the list request, this uses the non-authenticated API and converts the user id to
        // a string. It sets no observeOn, so the caller chooses the thread it observes on.
        return Network.getGarralixNonAuthApi().getUserProfile(String.valueOf(userId)).subscribeOn(
                Schedulers.io());
    }
}
