/*
 * Runs the two withdrawal network calls for a CreateWithdrawMvpView: getDesc loads the withdrawal
 * description and createWithdraw submits a request. Each call runs on an io thread and delivers
 * its result on the main thread. Results or error messages go to the view only while it is still
 * attached. mSubscription holds the latest request so that detachView can cancel it.
 */
package com.garralix.gogosuandroid.ui.setting.wallet.withdraw;

import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.Withdraw.WithdrawStatement;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CreateWithdrawPresenter extends BasePresenter<CreateWithdrawMvpView> {

    private Subscription mSubscription;

    @Override
    public void attachView(CreateWithdrawMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Unsubscribing stops a running request from calling back into a view that is gone. The
        // field is null when no request has been made.
        if (mSubscription != null) mSubscription.unsubscribe();
    }

    public void createWithdraw(String account, String amount) {
        checkViewAttached();
        // Uses the authenticated API, unlike getDesc. The response body is not inspected: any
        // onNext counts as success.
        mSubscription = Network.getGarralixAuthApi()
                .createWithdraw(2, account, amount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are logged, then turned into a message by
                        // HttpExceptionMessageBodyUtil before they reach the view.
                        e.printStackTrace();
                        if (isViewAttached()) {
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<String> stringGarralixResourceApiResponse) {
                        if (isViewAttached()) {
                            getMvpView().afterCreateWithdraw();
                        }
                    }
                });
    }

    public void getDesc(){
        checkViewAttached();
        // The reply's data carries the max amount, the bail amount and the desc lines that
        // afterGetWithDrawDesc reads.
        mSubscription = Network.getGarralixNonAuthApi()
                .getWithDrawDesc()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<WithdrawStatement>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) {
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<WithdrawStatement> response) {
                        if (isViewAttached()) {
                            getMvpView().afterGetWithDrawDesc(response.getData());
                        }
                    }
                });
    }



}
