/*
 * Posts a video reference string to the logged-in API and reports the outcome to
 * VideoUpLoadMvpView. On success afterPostSuccess is called and the response body is ignored; on
 * failure the server's error message is shown. The request runs on the io scheduler, reports on
 * the main thread, and is cancelled by detachView.
 */
package com.garralix.gogosuandroid.ui.video.upLoadVideo;

import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sends the stored path of an uploaded intro video to the server.
 */
public class VideoUpLoadPresenter extends BasePresenter<VideoUpLoadMvpView> {
    private Subscription mSubscription;

    @Override
    public void detachView() {
        super.detachView();
        // Unsubscribing a finished request does nothing in RxJava, so the guard is only needed for
        // the null case before any upload.
        if (mSubscription != null) mSubscription.unsubscribe();
    }

    public void upLoadVideo(String video) {
        checkViewAttached();
        // Calling upLoadVideo again replaces this reference, so detachView cancels only the latest
        // upload.
        mSubscription = Network.getGarralixAuthApi().postVideo(video).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<Object>>() {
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
                    public void onNext(GarralixResourceApiResponse<Object> response) {
                        if (isViewAttached()) {
                            getMvpView().afterPostSuccess();
                        }
                    }
                });
    }
}
