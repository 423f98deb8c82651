/*
 * Runs two network calls for the support screen and hands their results to the attached view on
 * the main thread. getFAQData uses the API without login and reports failure through onLoadFail.
 * getContactSupportThread uses the logged-in API and reports failure with a message built from the
 * exception. Both calls need an attached view when they start, and both keep their subscription in
 * one shared field.
 */
package com.garralix.gogosuandroid.ui.support;

import com.garralix.gogosuandroid.model.BookingManagement.FAQ;
import com.garralix.gogosuandroid.model.BookingManagement.GetCustomServiceThread;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the FAQ list and asks for the support chat thread.
 */
public class ContactSupportPresenter extends BasePresenter<ContactSupportMvpView> {
    /**
     * Holds only the latest request: starting either call replaces the reference, and detachView
     * cancels only the one held here.
     */
    private Subscription mSubscription;

    @Override
    public void detachView() {
        super.detachView();
        // Skips unsubscribing when nothing was started or when the request has already ended.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    public void getFAQData(int isCoach) {
        checkViewAttached();
        mSubscription = Network.getGarralixNonAuthApi().getFaq(isCoach)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<List<FAQ>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Results that arrive after detachView are dropped instead of being sent
                        // to a view that is gone.
                        if (isViewAttached()) {
                            getMvpView().onLoadFail();
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<List<FAQ>> response) {
                        if (isViewAttached()) {
                            // Passes the response's data list on unchecked, so the view must cope
                            // with whatever the server sent.
                            getMvpView().afterGetFAQData(response.getData());
                        }
                    }
                });
    }

    public void getContactSupportThread(String message) {
        checkViewAttached();
        mSubscription = Network.getGarralixAuthApi().getCSThreadId(message)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<GetCustomServiceThread>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) {
                            // The view gets a readable message built from the exception, not the
                            // raw throwable.
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<GetCustomServiceThread> response) {
                        if (isViewAttached()) {
                            // Unlike the FAQ call, this passes the whole response on, not only its
                            // data.
                            getMvpView().afterGetContactSupportThread(response);
                        }
                    }
                });
    }
}
