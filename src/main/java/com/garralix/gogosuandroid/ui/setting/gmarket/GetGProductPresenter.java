/*
 * Loads a product list and a balance from the authenticated API and submits product exchanges,
 * reporting each result to an attached GetGProductMvpView. Every request runs on the RxJava io
 * scheduler and delivers its result on the Android main thread, so view callbacks run on the UI
 * thread. The three request methods share mSubscription, which holds whichever request was started
 * last, and detachView cancels that one when the view goes away. Callbacks check isViewAttached
 * because a response can arrive after the view has detached.
 */
package com.garralix.gogosuandroid.ui.setting.gmarket;

import com.garralix.gogosuandroid.model.Balance.BalanceData;
import com.garralix.gogosuandroid.model.GProduct.GetGProductData;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetGProductPresenter extends BasePresenter<GetGProductMvpView>{

    /**
     * Handle of the latest request started by any of the three request methods; each call
     * overwrites it.
     */
    private Subscription mSubscription;

    @Override
    public void attachView(GetGProductMvpView mvpView) {
        super.attachView(mvpView);
    }


    @Override
    public void detachView() {
        super.detachView();
        // Unsubscribing stops that request's pending callbacks; the isUnsubscribed check skips a
        // request that already finished or was cancelled.
        if(mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    /**
     * Fetches the product list; a failure reaches the view only as onLoadFail, while success
     * passes the list payload to afterGetGProduct.
     */
    void getGproduct()
    {
        checkViewAttached();
        mSubscription = Network.getGarralixAuthApi().getGProduct()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<List<GetGProductData>>>() {
                    @Override
                    public void onCompleted()
                    {

                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        if (isViewAttached())
                            getMvpView().onLoadFail();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<List<GetGProductData>> getGProductDataGarralixResourceApiResponse)
                    {
                        if(isViewAttached())
                            getMvpView().afterGetGProduct(getGProductDataGarralixResourceApiResponse.getData());
                    }
                });
    }

    /**
     * Asks the server to exchange the product with the given id; only the outcome reaches the
     * view, since the response's string payload is not read.
     */
    void exchangeGProduct(int product_id)
    {
        checkViewAttached();
        mSubscription = Network.getGarralixAuthApi().exchangeGProduct(product_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<String>>() {
                    @Override
                    public void onCompleted()
                    {

                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        if (isViewAttached())
                        {
                            // Unlike the two load methods, a failed exchange passes a message
                            // extracted from the exception by HttpExceptionMessageBodyUtil, so the
                            // view can say why it failed.
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<String> response)
                    {
                        if (isViewAttached())
                        {
                            getMvpView().afterSuccessExchangeGProduct();
                        }
                    }
                });

    }

    /**
     * Fetches the balance by passing 3 to getBalance and hands the BalanceData payload to
     * afterSuccessGetGBalance; a failure reaches the view as onLoadFail.
     */
    void getGBalance()
    {
        checkViewAttached();
        mSubscription = Network.getGarralixAuthApi().getBalance(3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<BalanceData>>() {
                    @Override
                    public void onCompleted()
                    {

                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        if (isViewAttached())
                        {
                            getMvpView().onLoadFail();
                        }

                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<BalanceData> balanceDataGarralixResourceApiResponse)
                    {
                        if (isViewAttached())
                        {
                            getMvpView().afterSuccessGetGBalance(balanceDataGarralixResourceApiResponse.getData());
                        }

                    }
                });
    }


}
