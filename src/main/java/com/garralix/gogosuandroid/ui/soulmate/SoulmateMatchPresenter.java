/*
 * Sends two authenticated requests for the soulmate match screen: one creates a match for a game
 * id and gender, and the other checks soulmate questions. Both check that a view is attached,
 * subscribe on the io scheduler and observe on the main thread. On success they pass the typed
 * response to the view; on failure they pass the view a message that HttpExceptionMessageBodyUtil
 * extracts from the exception. Only createSoulmateMatch calls the progress callbacks.
 */
package com.garralix.gogosuandroid.ui.soulmate;

import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.Soulmate.SoulmateMatchResult;
import com.garralix.gogosuandroid.model.Soulmate.SoulmateQuestionResult;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SoulmateMatchPresenter extends BasePresenter<SoulmateMatchMvpView> {

    /**
     * Holds only the latest request's subscription; each call overwrites it.
     */
    private Subscription mSubscription;

    /**
     * Both overrides only delegate to BasePresenter and add no behavior of their own.
     */
    @Override
    public void attachView(SoulmateMatchMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    /**
     * Progress shown here is hidden in onNext before afterCreateSoulmateMatch runs; the error path
     * reports only through onError.
     */
    public void createSoulmateMatch(int game_id, int gender) {

        checkViewAttached();
        getMvpView().onShowProgress();

        mSubscription = Network.getGarralixAuthApi().createSoulmateMatch(game_id, gender)
                .subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .subscribe(new Subscriber<GarralixResourceApiResponse<SoulmateMatchResult>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        e.printStackTrace();

                        // The view receives a message string taken from the exception through
                        // HttpExceptionMessageBodyUtil, not the Throwable itself.
                        getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));

                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<SoulmateMatchResult> response) {

                        getMvpView().onHideProgress();

                        getMvpView().afterCreateSoulmateMatch(response);

                    }
                });

    }

    /**
     * Makes no progress callbacks on the view; the response goes straight to
     * afterCheckSoulmateQuestions and errors go to onError as a message.
     */
    public void checkSoulmateQuestions() {

        checkViewAttached();

        mSubscription = Network.getGarralixAuthApi().checkSoulmateQuestions()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<SoulmateQuestionResult>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        e.printStackTrace();

                        getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));

                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<SoulmateQuestionResult> response) {

                        getMvpView().afterCheckSoulmateQuestions(response);

                    }
                });

    }

}
