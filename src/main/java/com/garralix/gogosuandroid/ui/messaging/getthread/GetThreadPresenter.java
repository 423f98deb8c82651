/*
 * Fetches thread pages and contact pages through one shared loader, and single-thread data by id,
 * all from the authenticated API with work on the io scheduler and results on the main thread.
 * Both page kinds arrive as a Thread object and go to displayThread, with progress shown before
 * the request and hidden after either outcome. judgeChatKind feeds updateNewChat and only logs its
 * failures. All requests live in one CompositeSubscription that detachView clears.
 */
package com.garralix.gogosuandroid.ui.messaging.getthread;

import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.JPushExtra.GetSingleThreadData;
import com.garralix.gogosuandroid.model.Messaging.Thread;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Loads thread and contact pages, and the data of a thread that the list does not hold yet.
 */
public class GetThreadPresenter extends BasePresenter<GetThreadMvpView> {
    /**
     * Tracks all requests so that overlapping page loads and lookups are each cancelled on detach.
     */
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    @Override
    public void detachView() {
        super.detachView();
        mSubscriptions.clear();
    }

    public void loadThread(int page) {
        // Threads and contacts both end in displayThread; page is passed to the server unchanged.
        loadPage(Network.getGarralixAuthApi().getThread(page));
    }

    public void getContacts(int page) {
        loadPage(Network.getGarralixAuthApi().getContacts(page));
    }

    private void loadPage(Observable<GarralixResourceApiResponse<Thread>> call) {
        checkViewAttached();
        // Shown before the call; both callbacks below hide it.
        getMvpView().onShowProgress();
        mSubscriptions.add(call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<Thread>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) {
                            getMvpView().onHideProgress();
                            getMvpView().onLoadFail();
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<Thread> response) {
                        if (isViewAttached()) {
                            getMvpView().onHideProgress();
                            getMvpView().displayThread(response.getData());
                        }
                    }
                }));
    }

    /**
     * Uses no progress indicator and runs alongside page loads in the same composite.
     */
    public void judgeChatKind(int threadId) {
        checkViewAttached();
        mSubscriptions.add(Network.getGarralixAuthApi().getSingleThreadData(threadId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<GetSingleThreadData>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged; the view is not told.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<GetSingleThreadData> response) {
                        if (isViewAttached()) {
                            getMvpView().updateNewChat(response.getData());
                        }
                    }
                }));
    }
}
