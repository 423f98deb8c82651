/*
 * Runs four independent requests through the private request helper, which subscribes on the io
 * scheduler, observes on the main thread and adds the subscription to one shared
 * CompositeSubscription. Each request passes a Result subclass whose onResult forwards the
 * unwrapped payload to a matching view callback, while every error goes to the view's onError.
 * Each public method needs an attached view, and detachView clears all pending requests at once.
 */
package com.garralix.gogosuandroid.ui.messaging;

import com.garralix.gogosuandroid.model.Chat.BlackState;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.Messaging.Thread.ThreadsBean;
import com.garralix.gogosuandroid.model.UserProfile.UserData;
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
 * Loads a counterpart's profile, black-list state and mute time, and removes them from a group.
 */
public class CounterpartInfoPresenter extends BasePresenter<CounterpartInfoMvpView> {
    /**
     * Collects every in-flight request so that detachView can cancel them together; the composite
     * itself is never unsubscribed.
     */
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    @Override
    public void detachView() {
        super.detachView();
        // Unlike unsubscribe, clear leaves the composite usable, so requests made after a later
        // reattach are still tracked.
        mSubscriptions.clear();
    }

    public void getUserProfile(int userId) {
        checkViewAttached();
        // The profile endpoint is on the non-authenticated API and takes the id as a string; for
        // example, 42 is sent as "42".
        request(Network.getGarralixNonAuthApi().getUserProfile(String.valueOf(userId)), new Result<UserData>() {
            @Override
            void onResult(UserData data) {
                getMvpView().afterGetUserProfile(data);
            }
        });
    }

    public void checkBlackState(int myUserId, int userId) {
        checkViewAttached();
        request(Network.getGarralixAuthApi().checkBlackList(myUserId, userId), new Result<BlackState>() {
            @Override
            void onResult(BlackState data) {
                getMvpView().afterCheckBlackListState(data);
            }
        });
    }

    public void removeUser(int groupId, int userId) {
        checkViewAttached();
        // The String payload is ignored; a successful response alone triggers afterRemoveUser.
        request(Network.getGarralixAuthApi().removeUserOutOfGroup(groupId, userId), new Result<String>() {
            @Override
            void onResult(String data) {
                getMvpView().afterRemoveUser();
            }
        });
    }

    public void checkoutBanWordTime(int threadId, int userId) {
        checkViewAttached();
        // The server returns the participant list for this thread and user, and the view reads the
        // mute time from it.
        request(Network.getGarralixAuthApi().getParticipant(threadId, userId), new Result<List<ThreadsBean.ParticipantsBean>>() {
            @Override
            void onResult(List<ThreadsBean.ParticipantsBean> data) {
                getMvpView().afterChecMuteTime(data);
            }
        });
    }

    private <T> void request(Observable<GarralixResourceApiResponse<T>> call, Result<T> result) {
        mSubscriptions.add(call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result));
    }

    /**
     * Base subscriber shared by all four requests: it unwraps GarralixResourceApiResponse and
     * handles completion and errors the same way for each.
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
                // onResult runs only while a view is attached, so subclasses can call getMvpView()
                // without a null check.
                onResult(response.getData());
            }
        }
    }
}
