/*
 * Loads discovery content for DiscoveryMvpView over RxJava: either one mixed list page, or that
 * page together with the topics and the recommended coaches. Both loads run on the io scheduler
 * and deliver on the main thread. Each shows progress first and hides it on success or failure.
 * Both store their subscription in one shared field, which detachView unsubscribes. Results reach
 * the view only while it is still attached.
 */
package com.garralix.gogosuandroid.ui.discovery;

import com.garralix.gogosuandroid.model.Directory.DirectoryRankData;
import com.garralix.gogosuandroid.model.Discover.DiscoverData;
import com.garralix.gogosuandroid.model.Discover.TopicData;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the discovery list. getAllDiscoveryData also loads the topics of the option's topic type
 * and the recommended coaches, and hands them to the view before the mixed page.
 */
public class DiscoveryFragmentPresenter extends BasePresenter<DiscoveryMvpView> {
    /**
     * Holds the subscription of the most recent load; each new load replaces it, and detachView
     * cancels the one held here.
     */
    Subscription mSubscription;

    @Override
    public void detachView() {
        super.detachView();
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    /**
     * Builds the mixed-list call from the option's paging, filters and sort order; the eighth
     * argument is always null.
     */
    private Observable<GarralixResourceApiResponse<DiscoverData>> search(DiscoveryOption option) {
        return Network.getGarralixNonAuthApi().getDiscoverData(option.getPerPage(), option.getPage(),
                option.getTopic_type(), option.getSort_field(), option.getSortOrder(), option.getGameId(),
                option.getPlay_mode(), null, option.getType());
    }

    public void getDiscoverData(DiscoveryOption option) {
        checkViewAttached();
        getMvpView().onShowProgress();
        mSubscription = search(option)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<DiscoverData>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The view may detach while the request is running, so each callback
                        // checks before touching it.
                        if (isViewAttached()) {
                            getMvpView().onHideProgress();
                            getMvpView().onLoadFail();
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<DiscoverData> response) {
                        if (isViewAttached()) {
                            getMvpView().onHideProgress();
                            getMvpView().afterGetMixInfo(response.getData());
                        }
                    }
                });
    }

    public void getAllDiscoveryData(DiscoveryOption option) {
        checkViewAttached();
        getMvpView().onShowProgress();
        // zip waits for one item from each of the three calls and packs their data into an array:
        // topics at 0, coaches at 1, mixed page at 2. If any call fails, the whole load goes to
        // onError and none of the three is shown.
        mSubscription = Observable.zip(
                Network.getGarralixNonAuthApi().getTopicData(option.getTopic_type(), option.getGameId()),
                Network.getGarralixNonAuthApi().getDirectoryCoachData(option.getGameId()),
                search(option),
                (topics, coaches, mix) -> new Object[]{topics.getData(), coaches.getData(), mix.getData()})
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object[]>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) {
                            getMvpView().onHideProgress();
                            getMvpView().onLoadFail();
                        }
                    }

                    @SuppressWarnings("unchecked")
                    @Override
                    public void onNext(Object[] data) {
                        if (isViewAttached()) {
                            getMvpView().onHideProgress();
                            // The casts must follow the array order built by the zip function; the
                            // view receives the topics, then the coaches, then the mixed page.
                            getMvpView().afterGetTopicData((List<TopicData>) data[0]);
                            getMvpView().afterGetRecommondCoachData((List<DirectoryRankData>) data[1]);
                            getMvpView().afterGetMixInfo((DiscoverData) data[2]);
                        }
                    }
                });
    }
}
