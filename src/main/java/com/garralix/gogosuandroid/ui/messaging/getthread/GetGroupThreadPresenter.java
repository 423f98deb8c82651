/*
 * Fetches group threads and single-thread data from the authenticated API for a
 * GetGroupThreadMvpView. Each request runs on the IO scheduler and delivers on the Android main
 * thread. Results are forwarded only while a view is attached, so responses arriving after
 * detachView are dropped. The latest request's Subscription is kept so detachView can cancel it.
 */
package com.garralix.gogosuandroid.ui.messaging.getthread;

import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.JPushExtra.GetSingleThreadData;
import com.garralix.gogosuandroid.model.Messaging.Thread;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetGroupThreadPresenter extends BasePresenter<GetGroupThreadMvpView>{

    /**
     * Each getGroupThread or judgeChatKind call overwrites this field, so it holds the most recent
     * request.
     */
    private Subscription mSubscription;

    @Override
    public void attachView(GetGroupThreadMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (mSubscription != null){
            mSubscription.unsubscribe();
        }
    }

    /**
     * Shows progress before subscribing. onNext or onError hides it, then either passes the Thread
     * data to displayGroupThread or reports onLoadFail.
     */
    public void getGroupThread(int page){
        checkViewAttached();
        getMvpView().onShowProgress();
        mSubscription = Network.getGarralixAuthApi().getGroupThread(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<Thread>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()){
                            getMvpView().onHideProgress();
                            getMvpView().onLoadFail();
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<Thread> threadGarralixResourceApiResponse) {
                        if (isViewAttached()){
                            getMvpView().onHideProgress();
                            getMvpView().displayGroupThread(threadGarralixResourceApiResponse.getData());
                        }
                    }
                });
    }

    /**
     * Looks up one thread by id. On success the data goes to updateNewChat; on failure progress is
     * hidden and the list is left unchanged.
     */
    public void judgeChatKind(int thread_id){
        checkViewAttached();
        mSubscription  = Network.getGarralixAuthApi().getSingleThreadData(thread_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<GetSingleThreadData>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                  if (isViewAttached()){
                      getMvpView().onHideProgress();
                  }
            }

            @Override
            public void onNext(GarralixResourceApiResponse<GetSingleThreadData> data) {
                if (isViewAttached()){
                    getMvpView().onHideProgress();
                    getMvpView().updateNewChat(data.getData());
                }
            }
        });
    }
}
