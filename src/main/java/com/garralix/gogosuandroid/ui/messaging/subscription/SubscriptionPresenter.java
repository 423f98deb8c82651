/*
 * Issues the messaging screen's network requests: loading subscriptions, system notifications and
 * unread forum replies, subscribing or unsubscribing a game, and posting a notification state.
 * Each method runs its call on the RxJava IO scheduler, delivers results on the Android main
 * thread, and forwards data to the SubscriptionMvpView only while a view is attached. All methods
 * store their Rx subscription in one field, which detachView cancels.
 */
package com.garralix.gogosuandroid.ui.messaging.subscription;

import com.garralix.gogosuandroid.model.Community.ReplyCommentData;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.Notification.SystemNotification;
import com.garralix.gogosuandroid.model.Subscription.SubscribeContent;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SubscriptionPresenter extends BasePresenter<SubscriptionMvpView> {
    /**
     * Holds only the most recently started request; each method overwrites it, so an earlier call
     * still in flight is not reachable from here.
     */
    Subscription mSubscription;


    @Override
    public void attachView(SubscriptionMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Only the last stored request is cancelled; callbacks of the others rely on their
        // isViewAttached checks.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    /**
     * Sends a subscribe request for the given id; any response counts as success and calls
     * afterSubscribeSuccess.
     */
    public void subscribe(int id) {
        checkViewAttached();
        mSubscription = Network.getGarralixAuthApi()
                .subscribeContent(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged; the view gets no callback.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<String> tGarralixResourceApiResponse) {
                        // onNext fires for any parsed response, without inspecting its content.
                        if (isViewAttached()) getMvpView().afterSubscribeSuccess();
                    }
                });
    }

    /**
     * Cancels the subscription for the game id; success is reported through
     * afterUnsubscribeSuccess.
     */
    public void unSubscribe(int id) {
        checkViewAttached();
        mSubscription = Network.getGarralixAuthApi()
                .cancelSubscribeContent(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // As with subscribe, an error is logged and the view is not notified.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<String> tGarralixResourceApiResponse) {
                        if (isViewAttached()) getMvpView().afterUnsubscribeSuccess();
                    }
                });
    }

    /**
     * Loads the subscription list; on success afterGetSubscriptions receives the response's data
     * list, and on error the view's onLoadFail is called instead.
     */
    public void getSubscription() {
        checkViewAttached();
        mSubscription = Network.getGarralixAuthApi()
                .getSubscription()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<List<SubscribeContent>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Guarded because the error can arrive after the screen has detached.
                        if (isViewAttached()) {
                            getMvpView().onLoadFail();
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<List<SubscribeContent>> tGarralixResourceApiResponse) {
                        if (isViewAttached()) {
                            getMvpView().afterGetSubscriptions(tGarralixResourceApiResponse.getData());
                        }
                    }
                });
    }

    /**
     * Requests one page of system notifications of the given type, passing a fixed 10 along with
     * page and type; the list goes to afterGetNotification.
     */
    public void getSystemNotification(int page, String type) {
        checkViewAttached();
        mSubscription = Network.getGarralixAuthApi()
                .getNotification(page, 10, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<List<SystemNotification>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The three loading methods share onLoadFail, so the view cannot tell from
                        // this call alone which load failed.
                        e.printStackTrace();
                        if (isViewAttached()) {
                            getMvpView().onLoadFail();
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<List<SystemNotification>> tGarralixResourceApiResponse) {
                        // The view may be gone by the time the response arrives.
                        if (isViewAttached()) {
                            getMvpView().afterGetNotification(tGarralixResourceApiResponse.getData());
                        }
                    }
                });
    }

    /**
     * Unlike getSystemNotification, the caller picks the limit; results go to afterGetForum.
     */
    public void getUnreadForum(int page, int limit) {
        checkViewAttached();
        mSubscription = Network.getGarralixAuthApi()
                .getUnreadForum(page, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<List<ReplyCommentData>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) {
                            getMvpView().onLoadFail();
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<List<ReplyCommentData>> tGarralixResourceApiResponse) {
                        if (isViewAttached()) {
                            getMvpView().afterGetForum(tGarralixResourceApiResponse.getData());
                        }
                    }
                });
    }

    /**
     * Posts the state for the notification with this id through sendNotificationState; the outcome
     * is not passed to the view.
     */
    public void changeMessageState(int id) {
        checkViewAttached();
        // This call also replaces mSubscription, so a list load started just before it can no
        // longer be cancelled by detachView.
        mSubscription = Network.getGarralixAuthApi()
                .sendNotificationState(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<Object>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only logged; callers get no failure signal.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<Object> tGarralixResourceApiResponse) {
                    }
                });
    }
}
