/*
 * Sends the like, vote and bookmark-status requests of the article page through the authenticated
 * API. Each result's data goes to the matching WebViewMvpView callback. All three go through
 * request, which subscribes on io, delivers on the main thread and adds the subscription to one
 * CompositeSubscription. Several requests can therefore run at once, and detachView cancels all of
 * them.
 */
package com.garralix.gogosuandroid.ui.documents.webview;

import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Bookmark and vote requests of the article page.
 */
public class WebViewPresenter extends BasePresenter<WebViewMvpView> {
    /**
     * clear, unlike unsubscribe, leaves the composite usable, so requests can still be added after
     * a later attach.
     */
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    @Override
    public void detachView() {
        super.detachView();
        mSubscriptions.clear();
    }

    /**
     * The caller supplies the API call and what to do with its data; onData runs on the main
     * thread and only while the view is attached.
     */
    private <T> void request(Observable<GarralixResourceApiResponse<T>> call, rx.functions.Action1<T> onData) {
        checkViewAttached();
        mSubscriptions.add(call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<T>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) {
                            // All three requests report failure through the same onLoadFail, so
                            // the view cannot tell which one failed.
                            getMvpView().onLoadFail();
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<T> response) {
                        if (isViewAttached()) {
                            onData.call(response.getData());
                        }
                    }
                }));
    }

    public void likeDocument(String action, int documentId) {
        // "Document" is sent as a fixed third argument; the action string comes from the caller as
        // it is.
        request(Network.getGarralixAuthApi().likeDocument(action, documentId, "Document"),
                data -> getMvpView().afterSuccessLikeDocument(data));
    }

    public void postVote(int action, int documentId) {
        request(Network.getGarralixAuthApi().postDocumentVote(action, documentId),
                data -> getMvpView().afterPostVote(data));
    }

    public void isBookMarkDocument(String documentId) {
        request(Network.getGarralixAuthApi().isBookmarkDocument(documentId),
                data -> getMvpView().afterGetBookMark(data));
    }
}
