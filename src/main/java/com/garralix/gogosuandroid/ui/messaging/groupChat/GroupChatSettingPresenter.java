/*
 * Sends five group-chat setting requests to the authenticated API, each through the request helper
 * onto the io scheduler with results on the main thread, tracked in one CompositeSubscription that
 * detachView clears. Loading thread info and leaving the group report back through view callbacks.
 * Clearing the history and the two do-not-disturb toggles use a plain Result whose onResult does
 * nothing, so the view hears only of their failures.
 */
package com.garralix.gogosuandroid.ui.messaging.groupChat;

import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.JPushExtra.GetSingleThreadData;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Group chat settings: thread data, do-not-disturb, clearing the history and leaving the group.
 */
public class GroupChatSettingPresenter extends BasePresenter<GroupChatSettingMvpView> {
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    @Override
    public void detachView() {
        super.detachView();
        mSubscriptions.clear();
    }

    public void getThreadInfo(int threadId) {
        checkViewAttached();
        request(Network.getGarralixAuthApi().getSingleThreadData(threadId), new Result<GetSingleThreadData>() {
            @Override
            void onResult(GetSingleThreadData data) {
                getMvpView().afterGetThreadData(data);
            }
        });
    }

    public void exitGroupChat(int threadId) {
        checkViewAttached();
        request(Network.getGarralixAuthApi().exitGroupChat(threadId), new Result<String>() {
            @Override
            void onResult(String data) {
                // The String payload is ignored; a successful response alone triggers
                // afterExitGroupChat.
                getMvpView().afterExitGroupChat();
            }
        });
    }

    public void clearChattingRecord(int threadId) {
        // There is no checkViewAttached here, so this call and the two toggles below can run
        // without a view; errors still reach onError, but only while a view is attached.
        request(Network.getGarralixAuthApi().clearMessageHistory(threadId), new Result<>());
    }

    public void noDisturb(int threadId) {
        request(Network.getGarralixAuthApi().noDisturb(threadId), new Result<>());
    }

    public void turnOffDisturb(int threadId) {
        request(Network.getGarralixAuthApi().turnOffNoDisturb(threadId), new Result<>());
    }

    private <T> void request(Observable<GarralixResourceApiResponse<T>> call, Result<T> result) {
        mSubscriptions.add(call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result));
    }

    /**
     * Not abstract, so new Result<>() works for requests whose payload is unused.
     */
    private class Result<T> extends Subscriber<GarralixResourceApiResponse<T>> {
        /**
         * Empty by default; subclasses override it to forward the data.
         */
        void onResult(T data) {
        }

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
                onResult(response.getData());
            }
        }
    }
}
