/*
 * Issues the two network calls behind the questionnaire screen, fetching questions and saving
 * answers, and reports each outcome through the attached view. Both calls follow one pattern:
 * check the view, show progress, run the request on the io scheduler and observe it on the main
 * thread. On success they hide progress and hand over the result; on error they call onLoadFail.
 */
package com.garralix.gogosuandroid.ui.soulmate;

import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.Request.SoulmateAnswerRequest;
import com.garralix.gogosuandroid.model.Soulmate.SoulmateQuestion;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SoulmateQuestionPresenter extends BasePresenter<SoulmateQuestionMvpView> {

    /**
     * Holds the most recent request's subscription; each call replaces it.
     */
    private Subscription mSubscription;

    @Override
    public void attachView(SoulmateQuestionMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    public void getSoulmateQuestions() {
        checkViewAttached();
        getMvpView().onShowProgress();
        // Observing on the main thread lets the view callbacks touch widgets directly.
        mSubscription = Network.getGarralixAuthApi()
                .getSoulmateQuestions()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<List<SoulmateQuestion>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // No onHideProgress here; the view's onLoadFail dismisses the dialog
                        // itself.
                        getMvpView().onLoadFail();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<List<SoulmateQuestion>> response) {
                        // Progress is hidden before the result is delivered, so the screen switch
                        // happens with the dialog already gone.
                        getMvpView().onHideProgress();
                        getMvpView().afterGetSoulmateQuestions(response);
                    }
                });
    }

    public void saveSoulmateQuetions(SoulmateAnswerRequest request) {
        checkViewAttached();
        getMvpView().onShowProgress();
        mSubscription = Network.getGarralixAuthApi()
                .saveSoulmateQuestion(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<Object>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        getMvpView().onLoadFail();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<Object> response) {
                        getMvpView().onHideProgress();
                        // The response body is not read; any emitted value counts as a successful
                        // save.
                        getMvpView().afterSaveSoulmateQuestions();
                    }
                });
    }

}
