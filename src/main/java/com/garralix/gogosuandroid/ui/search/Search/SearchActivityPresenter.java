/*
 * Runs search requests through the non-auth API from Network, doing the network work on the io
 * scheduler and handing results to the attached view on the main thread. Each public method stores
 * its request in the single mSubscription field, replacing any earlier one, so detachView cancels
 * only the most recent request. getSearchAllData and searchByAuthorName chain coach, video and
 * document requests in that order. Each result is delivered to the view before the next request
 * starts, and an error in any step skips the later ones. Every delivery to the view is guarded by
 * isViewAttached, because responses can arrive after the view has gone.
 */
package com.garralix.gogosuandroid.ui.search.Search;

import com.garralix.gogosuandroid.model.Discover.DiscoverData;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;

import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchActivityPresenter extends BasePresenter<SearchActivityMvpView>{

    /**
     * Latest request from any method here; it is overwritten on each call.
     */
    private Subscription mSubscription;

    @Override
    public void attachView(SearchActivityMvpView mvpView) {
        super.attachView(mvpView);

    }

    @Override
    public void detachView() {
        super.detachView();
        // Unsubscribing stops any pending callback from reaching the subscriber once the view is
        // detached.
        if (mSubscription != null) mSubscription.unsubscribe();
    }

    public void getSearchTips(int gameId) {
        checkViewAttached();
        // The list of tips is read from the response wrapper's data field.
        mSubscription = Network.getGarralixNonAuthApi()
            .getSearchTips(gameId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<GarralixResourceApiResponse<List<String>>>() {
                @Override
                public void onCompleted() {

                }

                // A failed tips request is dropped silently: the view gets neither onLoadFail nor
                // an error message.
                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(GarralixResourceApiResponse<List<String>> listGarralixResourceApiResponse) {
                    if (isViewAttached()) {
                        getMvpView().afterGetSearchTips(listGarralixResourceApiResponse.getData());
                    }
                }
            });
    }

    public void getSearchAllData(int limit, int page, String query, int gameId, String game_servers) {
        checkViewAttached();
        // This coach request has no subscribeOn of its own. In RxJava 1 the subscribeOn(io)
        // further down the chain applies to the source, so the coach call still subscribes on io.
        mSubscription = Network.getGarralixNonAuthApi()
            .searchCoach(limit, page, query, gameId, game_servers)
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap(coach -> {
                if (isViewAttached()) {
                    getMvpView().afterSearchCoachData(coach.getData());
                }
                // The video search always passes "all" in the fifth argument, while game_servers
                // is used only by the coach search.
                return Network.getGarralixNonAuthApi()
                    .searchVideo(limit, page, query, gameId, "all")
                    .subscribeOn(Schedulers.io());
            })
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap(video -> {
                if (isViewAttached()) {
                    getMvpView().afterSearchVideoData(video.getData());
                }
                // The document request starts only after the video response has been emitted and
                // handed to the view, so the three results arrive strictly in the order coach,
                // video, document.
                return Network.getGarralixNonAuthApi()
                    .searchDocument(limit, page, query, gameId)
                    .subscribeOn(Schedulers.io());
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<GarralixResourceApiResponse<DiscoverData>>() {
                @Override
                public void onCompleted() {

                }

                // A failure in any of the three requests ends here. Results already delivered by
                // earlier steps stay with the view, and the view gets onLoadFail and then the
                // message extracted by HttpExceptionMessageBodyUtil.
                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    if (isViewAttached()) {
                        getMvpView().onLoadFail();
                        getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                    }
                }

                @Override
                public void onNext(GarralixResourceApiResponse<DiscoverData> document) {
                    // Only the document result reaches the final subscriber; the coach and video
                    // results were handed over inside the flatMap steps.
                    if (isViewAttached()) {
                        getMvpView().afterSearchDocumentData(document.getData());
                    }
                }
            });
    }

    /**
     * Single-step coach search with the same scheduling. On failure only onLoadFail is called,
     * with no message.
     */
    public void getSearchCoach(int limit, int page, String query, int gameId, String game_servers) {
        checkViewAttached();
        mSubscription = Network.getGarralixNonAuthApi()
            .searchCoach(limit, page, query, gameId, game_servers)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<GarralixResourceApiResponse<DiscoverData>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    if (isViewAttached()) {
                        getMvpView().onLoadFail();
                    }
                }

                @Override
                public void onNext(GarralixResourceApiResponse<DiscoverData> coach) {
                    if (isViewAttached()) {
                        getMvpView().afterSearchCoachData(coach.getData());
                    }
                }
            });
    }

    /**
     * Single-step video search. As in the chained search, the fifth argument is fixed to "all".
     */
    public void getSearchVideo(int limit, int page, String query, int gameId) {
        checkViewAttached();
        mSubscription = Network.getGarralixNonAuthApi()
            .searchVideo(limit, page, query, gameId, "all")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<GarralixResourceApiResponse<DiscoverData>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    if (isViewAttached()) {
                        getMvpView().onLoadFail();
                    }
                }

                @Override
                public void onNext(GarralixResourceApiResponse<DiscoverData> video) {
                    if (isViewAttached()) {
                        getMvpView().afterSearchVideoData(video.getData());
                    }
                }
            });
    }

    /**
     * This method does not call checkViewAttached before starting, but its view callbacks are
     * still guarded by isViewAttached.
     */
    public void getSearchDocument(int limit, int page, String query, int gameId) {
        mSubscription = Network.getGarralixNonAuthApi()
            .searchDocument(limit, page, query, gameId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<GarralixResourceApiResponse<DiscoverData>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    if (isViewAttached()) {
                        getMvpView().onLoadFail();
                    }
                }

                @Override
                public void onNext(GarralixResourceApiResponse<DiscoverData> document) {
                    if (isViewAttached()) {
                        getMvpView().afterSearchDocumentData(document.getData());
                    }
                }
            });
    }

    /**
     * Searches coaches, videos and documents by author name through the generic search endpoint,
     * chained in the same order as getSearchAllData.
     */
    public void searchByAuthorName(String query, int gameId) {
        // These parameters are shared by all three requests: the first page with three results
        // each, matched on the author_name field in all play modes.
        HashMap<String, String> map = new HashMap<>();
        map.put("play_mode", "all");
        map.put("limit", "3");
        map.put("page", "1");
        map.put("query", query);
        map.put("game_id", String.valueOf(gameId));
        map.put("search_field", "author_name");
        // Each request gets its own copy of the shared map, so setting "type" on one does not
        // change the others. For example, coachMap ends up as the six shared entries plus
        // type=coach.
        HashMap<String, String> coachMap = new HashMap<>(map);
        coachMap.put("type", "coach");
        HashMap<String, String> videoMap = new HashMap<>(map);
        videoMap.put("type", "video");
        HashMap<String, String> documentMap = new HashMap<>(map);
        documentMap.put("type", "document");

        // The chain is scheduled like getSearchAllData: the coach request subscribes on io through
        // the later subscribeOn, and each flatMap step runs on the main thread.
        mSubscription = Network.getGarralixNonAuthApi()
            .search(coachMap)
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap(coach -> {
                if (isViewAttached()) {
                    getMvpView().afterSearchCoachData(coach.getData());
                }
                return Network.getGarralixNonAuthApi()
                    .search(videoMap)
                    .subscribeOn(Schedulers.io());
            })
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap(video -> {
                if (isViewAttached()) {
                    getMvpView().afterSearchVideoData(video.getData());
                }
                return Network.getGarralixNonAuthApi()
                    .search(documentMap)
                    .subscribeOn(Schedulers.io());
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<GarralixResourceApiResponse<DiscoverData>>() {
                @Override
                public void onCompleted() {

                }

                // Unlike getSearchAllData, a failure here reports only onLoadFail and passes no
                // error message to the view.
                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    if (isViewAttached()) {
                        getMvpView().onLoadFail();
                    }
                }

                @Override
                public void onNext(GarralixResourceApiResponse<DiscoverData> document) {
                    if (isViewAttached()) {
                        getMvpView().afterSearchDocumentData(document.getData());
                    }
                }
            });

    }


}
