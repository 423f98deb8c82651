/*
 * Runs the network calls for a single match screen: reloading the match, saving or removing a
 * coach as a favorite, and two kinds of completion. Every call subscribes on the io scheduler,
 * observes on the main thread and reports back through VoiceConnectionMvpView. All four methods
 * store their handle in the single subscription field, which detachView cancels.
 */
package com.garralix.gogosuandroid.ui.main;

import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.Home.SoulmateMatchDetail;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VoiceConnectPresenter extends BasePresenter<VoiceConnectionMvpView>{

    private Subscription subscription;

    @Override
    public void attachView(VoiceConnectionMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // The field is null if no request has been made since the presenter was created.
        if (subscription != null) subscription.unsubscribe();
    }

    void reloadCurrentMatchData(int matchId){
        checkViewAttached();
        subscription = Network.getGarralixAuthApi().reloadSoulmateMatchDetail(matchId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<SoulmateMatchDetail>>() {
                    @Override
                    public void onCompleted() {
                        // Each callback of this request checks isViewAttached first, so a reply
                        // that arrives after detach is dropped rather than delivered to a view
                        // that is gone.
                        if(isViewAttached()) getMvpView().onHideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(isViewAttached()) {
                            getMvpView().onHideProgress();
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<SoulmateMatchDetail> soulmateMatchDetailGarralixResourceApiResponse) {
                        // Unwraps the SoulmateMatchDetail from the response and hands it to the
                        // view.
                        if(isViewAttached()) getMvpView().afterReloadSoulmateMatchDetail(soulmateMatchDetailGarralixResourceApiResponse.getData());
                    }
                });
    }

    void collectCoachAction(boolean addToFavorite,int coachId){
        checkViewAttached();
        // Maps the flag onto the API's action word: true sends "save" and false sends "delete".
        String saveStatus ;
        if(addToFavorite){
            saveStatus = "save";
        }else{
            saveStatus = "delete";
        }
        // The coach id is sent as text, so 42 becomes "42".
        subscription = Network.getGarralixAuthApi().likeCoach(saveStatus, String.valueOf(coachId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<String>>() {
                    // Both onCompleted and onError are empty, so the view hears only about
                    // success, through afterCollectCoach, and no progress is hidden.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<String> stringGarralixResourceApiResponse) {
                        getMvpView().afterCollectCoach();
                    }
                });
    }

    void compeleteSoulmateMatch(int matchId){
        checkViewAttached();
        subscription = Network.getGarralixAuthApi().completedSoulmateMatch(matchId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<Object>>() {
                    @Override
                    public void onCompleted() {
                        getMvpView().onHideProgress();
                    }
                    @Override
                    public void onError(Throwable e) {
                        getMvpView().onHideProgress();
                        getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                        // The after-complete step also runs on failure, after the error message,
                        // so the screen moves on whether or not the server accepted the
                        // completion.
                        getMvpView().afterCompeleteSoulmateMatch();
                    }
                    @Override
                    public void onNext(GarralixResourceApiResponse<Object> objectGarralixResourceApiResponse) {
                        // The response body is not read; any successful reply triggers the same
                        // step.
                        getMvpView().afterCompeleteSoulmateMatch();
                    }
                });
    }

    void coachCompeleteSoulmateMatch(int matchId){
        checkViewAttached();
        subscription = Network.getGarralixAuthApi().coachCompletedSoulmateMatch(matchId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<SoulmateMatchDetail.SoulmateThreadInfo>>() {
                    @Override
                    public void onCompleted() {
                        getMvpView().onHideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().onHideProgress();
                        getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<SoulmateMatchDetail.SoulmateThreadInfo> soulmateThreadInfoGarralixResourceApiResponse) {
                        // Unlike the plain completion, this call's response data is thread info,
                        // and the view receives it.
                        getMvpView().afterCoachCompeleteSoulmateMatch(soulmateThreadInfoGarralixResourceApiResponse.getData());
                    }
                });
    }

}
