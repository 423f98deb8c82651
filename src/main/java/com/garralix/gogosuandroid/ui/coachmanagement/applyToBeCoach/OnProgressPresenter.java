/*
 * Loads data for the coach-application result view. getResult fetches the approval result, and
 * getCoachGameId fetches a user's coach data and passes on its profile's game id. Requests run on
 * the io scheduler and deliver on the Android main thread, reaching the view only while
 * isViewAttached holds. Both methods store their request in one Subscription field, and detachView
 * cancels it.
 */
package com.garralix.gogosuandroid.ui.coachmanagement.applyToBeCoach;

import com.garralix.gogosuandroid.model.Coach.ApproveCoachResult;
import com.garralix.gogosuandroid.model.Coach.GetCoachData;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OnProgressPresenter extends BasePresenter<OnProgressMvpView> {

    /**
     * Each request method overwrites this field, so detachView cancels only the latest request.
     */
    Subscription subscription;

    @Override
    public void attachView(OnProgressMvpView view) {
        super.attachView(view);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (null != subscription && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Shows no progress and hides none. On success the response's data goes straight to
     * onLoadSuccess; on failure only an error message is shown.
     */
    public void getResult(){
        subscription= Network.getGarralixAuthApi()
                .getApproveCoachResults()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<ApproveCoachResult>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if(isViewAttached()){
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<ApproveCoachResult> approveCoachResultGarralixResourceApiResponse) {
                        if(isViewAttached()){
                            getMvpView().onLoadSuccess(approveCoachResultGarralixResourceApiResponse.getData());
                        }
                    }
                });
    }

    public void getCoachGameId(String userId) {
        // The attachment check comes first because progress is shown synchronously here, while the
        // callbacks test isViewAttached instead.
        checkViewAttached();
        getMvpView().onShowProgress();
        subscription = Network.getGarralixAuthApi()
                .getCoachData(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<GetCoachData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) {
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                            getMvpView().onHideProgress();
                        }

                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<GetCoachData> getCoachDataGarralixResourceApiResponse) {
                        if (isViewAttached()) {
                            // The game id is read through data, then profile, then game_id in one
                            // chain. afterGetGameId runs before progress is hidden, while on error
                            // the message is shown before hiding.
                            getMvpView().afterGetGameId(getCoachDataGarralixResourceApiResponse.getData().getProfile().getGame_id());
                            getMvpView().onHideProgress();
                        }

                    }
                });
    }
}
