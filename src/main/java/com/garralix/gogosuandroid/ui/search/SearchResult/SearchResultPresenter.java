/*
 * Runs the search requests for the result screen and reports their outcome to the attached
 * SearchResultMvpView. Each public method builds an observable from the non-authenticated API
 * client, runs it on the io scheduler and switches to the main thread. It then passes either the
 * response's data to the matching view callback or any failure to onLoadFail. Every subscription
 * goes into one shared CompositeSubscription that detachView clears. The view should therefore be
 * attached before a request is made, since every callback goes through getMvpView().
 */
package com.garralix.gogosuandroid.ui.search.SearchResult;

import com.garralix.gogosuandroid.model.Discover.DiscoverData;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;

import java.util.HashMap;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class SearchResultPresenter extends BasePresenter<SearchResultMvpView> {

    /**
     * Holds every request started here; clear() unsubscribes them all while leaving the set usable
     * for later adds, unlike unsubscribe().
     */
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    @Override
    public void attachView(SearchResultMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Every request is kept in mSubscriptions; cancelling them keeps their callbacks from
        // reaching the detached view.
        mSubscriptions.clear();
    }

    /**
     * checkViewAttached runs before the request is built, so the coach search is only started with
     * a view in place.
     */
    public void getSearchCoach(int limit, int page, String query, int gameId, String gameServer) {
        checkViewAttached();

        // subscribeOn moves the network call to the io pool; observeOn makes onNext and onError
        // run on the main thread, where the view can update its widgets.
        mSubscriptions.add(Network.getGarralixNonAuthApi().searchCoach(limit, page, query, gameId, gameServer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<DiscoverData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure, from the network or from parsing, ends in the single
                        // generic onLoadFail callback, and the Throwable is not passed on.
                        getMvpView().onLoadFail();

                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<DiscoverData> coach) {
                        // Only the response's data part reaches the view; the rest of the wrapper
                        // is dropped here.
                        getMvpView().afterSearchCoachData(coach.getData());
                    }
                }));
    }

    public void getSearchVideo(int limit, int page, String query, int gameId) {
        checkViewAttached();

        // Same pipeline as the coach search but without a game server, and the fifth argument is
        // fixed to "all".
        mSubscriptions.add(Network.getGarralixNonAuthApi().searchVideo(limit, page, query, gameId, "all")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<DiscoverData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().onLoadFail();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<DiscoverData> video) {
                        getMvpView().afterSearchVideoData(video.getData());
                    }
                }));
    }

    /**
     * Document search follows the same pipeline and reports through afterSearchDocumentData.
     */
    public void getSearchDocument(int limit, int page, String query, int gameId) {
        mSubscriptions.add(Network.getGarralixNonAuthApi().searchDocument(limit, page, query, gameId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<DiscoverData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().onLoadFail();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<DiscoverData> document) {
                        getMvpView().afterSearchDocumentData(document.getData());
                    }
                }));
    }

    /**
     * Sends the map as the query without changes, so the caller sets keys such as type, page and
     * limit. Like the other searches, this is kept in mSubscriptions.
     */
    public void getSearchResults(HashMap<String, String> queryMap) {
        mSubscriptions.add(Network.getGarralixNonAuthApi().search(queryMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<DiscoverData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().onLoadFail();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<DiscoverData> searchResponse) {
                        // The view receives the mixed DiscoverData and sorts its entries by their
                        // type itself.
                        getMvpView().afterGetSearchResults(searchResponse.getData());
                    }
                }));
    }
}
