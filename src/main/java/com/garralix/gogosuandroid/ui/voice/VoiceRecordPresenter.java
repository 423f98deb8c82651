/*
 * Runs the voice screen's network requests on the IO scheduler and hands their results to the
 * attached view on the Android main thread. Each public method first checks that a view is
 * attached, then stores its new subscription in one shared field, which detachView later
 * unsubscribes. Errors are always printed, and only getOwnVoice also shows progress first and
 * reports failures to the view.
 */
package com.garralix.gogosuandroid.ui.voice;

import com.garralix.gogosuandroid.model.Directory.Voice;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VoiceRecordPresenter extends BasePresenter<VoiceRecordMvpView> {
    /**
     * Holds the subscription of the request most recently started by any of the three methods;
     * detachView cancels only that one.
     */
    private Subscription mSubscription;

    /**
     * Set or attach the view to this presenter
     *
     * @param mvpView view attached to the presenter
     */
    @Override
    public void attachView(VoiceRecordMvpView mvpView) {
        super.attachView(mvpView);
    }

    /**
     * Cancels the stored request after the base class detaches the view; the null check covers a
     * presenter that never started a request.
     */
    @Override
    public void detachView() {
        super.detachView();
        if (mSubscription != null) mSubscription.unsubscribe();
    }


    /**
     * Sends the audio id and theme id to the authenticated API and tells the view the upload is
     * done; the response body itself is not read.
     */
    public void postBucketUrl(String audioId, int themeId) {
        checkViewAttached();

        mSubscription = Network.getGarralixAuthApi().postBucketUrl(audioId,themeId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<Object>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<Object> objectGarralixResourceApiResponse) {
                        // The response can arrive after the view has detached, so the callback is
                        // skipped in that case.
                        if (isViewAttached()){
                            getMvpView().afterUpLoadVoice();
                        }
                     }
                });

    }

    /**
     * Fetches the Voice for the given key and passes the response's data object to
     * afterGetContent; failures are only logged.
     */
    public void getSecret(String key) {
        checkViewAttached();
        mSubscription = Network.getGarralixAuthApi().getAccessScrect(key).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<Voice>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<Voice> voiceGarralixResourceApiResponse) {
                        getMvpView().afterGetContent(voiceGarralixResourceApiResponse.getData());
                    }
                });
    }
    /**
     * Shows progress before the request starts; the view then receives either getVoiceBack with
     * the response data or onError with a message that HttpExceptionMessageBodyUtil extracts from
     * the exception.
     */
    public void getOwnVoice(int coachId) {
        checkViewAttached();
        getMvpView().onShowProgress();

        mSubscription = Network.getGarralixAuthApi().getVoiceBack(coachId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<VoiceBack>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<VoiceBack> response) {
                        getMvpView().getVoiceBack(response.getData());

                    }
                });
    }

}
