/*
 * Runs the two network calls behind the match list screen and reports their results to the
 * attached view. Each call checks that a view is attached, shows progress, subscribes on the io
 * scheduler and delivers on the Android main thread, so the view callbacks can update the UI
 * directly. On success it hides progress and then passes the response to the view. On failure it
 * prints the stack trace, hides progress and calls onLoadFail.
 */
package com.garralix.gogosuandroid.ui.soulmate;

import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.Soulmate.MySoulmateMatchList;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SoulmateMatchMylistPresenter extends BasePresenter<SoulmateMatchMylistMvpView>{

    /**
     * Holds only the latest request's subscription; each new call replaces the reference.
     */
    private Subscription mSubscription;

    /**
     * Requires an attached view, as checkViewAttached enforces. Progress is shown before the
     * request and hidden in onNext or onError; on error the view also receives onLoadFail.
     */
    public void getSoulmateMatchMyList(int page){
        checkViewAttached();
        getMvpView().onShowProgress();

        mSubscription = Network.getGarralixAuthApi().getSoulmateMatchMyList(page)
                .subscribeOn( Schedulers.io())
                .observeOn( AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<MySoulmateMatchList>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        e.printStackTrace();

                        // Hiding before onLoadFail keeps the dialog from staying up while the view
                        // shows its failure toast.
                        getMvpView().onHideProgress();
                        getMvpView().onLoadFail();

                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<MySoulmateMatchList> response) {
                        getMvpView().onHideProgress();
                        getMvpView().afterGetSoulmateSoulmateMatchMyList(response);
                    }

                });

    }

    /**
     * Follows the same steps as getSoulmateMatchMyList for one match id. On success the view
     * reloads the list. On failure the view gets the same onLoadFail as a page error, but
     * mLoadingMore is false then, so the page counter stays as it is.
     */
    public void cancelSoulmateMatch(int soulmate_match_id){
        checkViewAttached();
        getMvpView().onShowProgress();

        mSubscription = Network.getGarralixAuthApi().cancelSoulmateMatch(soulmate_match_id)
                .subscribeOn( Schedulers.io())
                .observeOn( AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<Object>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        e.printStackTrace();

                        getMvpView().onHideProgress();
                        getMvpView().onLoadFail();

                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<Object> response) {
                        getMvpView().onHideProgress();
                        getMvpView().afterCancelSoulmateMatch(response);
                    }

                });

    }

}
