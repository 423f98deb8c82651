/*
 * Issues three authenticated requests through a shared request helper that runs them on the io
 * scheduler, delivers results on the main thread and tracks them in one CompositeSubscription.
 * Each caller passes a Result subclass whose onResult hands the unwrapped payload to a view
 * callback, and every failure goes to onError with the extracted message. detachView clears every
 * pending request, and each public method needs an attached view.
 */
package com.garralix.gogosuandroid.ui.messaging.getthread;

import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.Notification.Notification;
import com.garralix.gogosuandroid.model.Subscription.SubscribeContent;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Loads the notification kinds and the user's subscriptions, and cancels a subscription.
 */
public class NotificationPresenter extends BasePresenter<NotificationMvpView> {
    /**
     * Holds every pending request so that detachView can cancel all of them together.
     */
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    @Override
    public void detachView() {
        super.detachView();
        // Unlike unsubscribe, clear keeps the composite reusable for requests made after a
        // reattach.
        mSubscriptions.clear();
    }

    public void getNotification() {
        checkViewAttached();
        request(Network.getGarralixAuthApi().getDefaultNotification(), new Result<List<Notification>>() {
            @Override
            void onResult(List<Notification> data) {
                getMvpView().afterGetNotification(data);
            }
        });
    }

    public void getSubscription() {
        checkViewAttached();
        request(Network.getGarralixAuthApi().getSubscription(), new Result<List<SubscribeContent>>() {
            @Override
            void onResult(List<SubscribeContent> data) {
                getMvpView().afterGetSubscriptions(data);
            }
        });
    }

    public void unSubscribe(int gameId) {
        checkViewAttached();
        // The game id selects which subscription the server cancels; the String payload is
        // ignored.
        request(Network.getGarralixAuthApi().cancelSubscribeContent(gameId), new Result<String>() {
            @Override
            void onResult(String data) {
                getMvpView().afterUnsubscribeSuccess();
            }
        });
    }

    private <T> void request(Observable<GarralixResourceApiResponse<T>> call, Result<T> result) {
        mSubscriptions.add(call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result));
    }

    /**
     * Common subscriber: subclasses supply only onResult, while errors and view checks are handled
     * here.
     */
    private abstract class Result<T> extends Subscriber<GarralixResourceApiResponse<T>> {
        abstract void onResult(T data);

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
        public void onNext(GarralixResourceApiResponse<T> response) {
            if (isViewAttached()) {
                // Skipped after detach, so onResult can use getMvpView() without checking it.
                onResult(response.getData());
            }
        }
    }
}
