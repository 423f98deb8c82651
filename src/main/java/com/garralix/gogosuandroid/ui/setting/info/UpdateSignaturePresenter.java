/*
 * Saves the user's signature on the server and reports the outcome to the signature screen.
 * saveSignature sends the text with the "update" action on an io thread. On the main thread, a
 * success returns the same text through afterSaveSignature. A failure first shows the parsed error
 * message and then calls onLoadFail. The single subscription is cancelled by detachView if the
 * save is still pending.
 */
package com.garralix.gogosuandroid.ui.setting.info;

import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpdateSignaturePresenter extends BasePresenter<UpdateSignatureMvpView> {

    private Subscription mSubscription;

    @Override
    public void detachView() {
        super.detachView();
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }

    void saveSignature(final String signature) {
        checkViewAttached();
        mSubscription = Network.getGarralixAuthApi()
                .updateUserSignature("update", signature)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<String>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                        getMvpView().onLoadFail();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<String> response) {
                        // The view gets back the signature it sent, held by the final parameter;
                        // nothing is read from the response body.
                        getMvpView().afterSaveSignature(signature);
                    }
                });
    }
}
