/*
 * Runs the hero filter screen's network calls: two hero list sources that share one loader, the
 * on-demand booking types for a game and category, and the upload of a coach's chosen hero ids.
 * Each call subscribes on the IO scheduler, delivers on the main thread and reports to the view
 * only while it is attached. mSubscription holds whichever of the hero load or the upload started
 * last, and mBookingTypeSubscription holds the booking-type call. detachView unsubscribes both.
 */
package com.garralix.gogosuandroid.ui.heroFilter;

import com.garralix.gogosuandroid.model.Booking.OndemandBooking.OndemandBookingType;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.HeroFilter.HeroFilterData;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads heroes for HeroFilterFragment, the booking type it books, and saves a coach's chosen heroes.
 */
public class HeroFilterPresenter extends BasePresenter<HeroFilterMvpView> {

    private Subscription mSubscription;
    private Subscription mBookingTypeSubscription;

    @Override
    public void detachView() {
        super.detachView();
        // No isUnsubscribed check is made here. Unsubscribing a finished RxJava subscription has
        // no effect, so the plain null check is enough.
        if (mSubscription != null) mSubscription.unsubscribe();
        if (mBookingTypeSubscription != null) mBookingTypeSubscription.unsubscribe();
    }

    /**
     * hot is sent as hero_ondemand: 1 for the VIP course heroes, 0 for all.
     */
    public void getTalent(int gameId, int hot) {
        // Uses the unauthenticated API, while getHeroesList uses the authenticated one. Both end
        // in the same onSuccess and onLoadFail callbacks.
        loadHeroes(Network.getGarralixNonAuthApi().getTalent(gameId, hot));
    }

    public void getHeroesList(int gameId) {
        loadHeroes(Network.getGarralixAuthApi().getHeroList(gameId));
    }

    /**
     * Takes the request as a parameter, so both hero sources share one scheduling and callback
     * path and store their subscription in mSubscription.
     */
    private void loadHeroes(Observable<GarralixResourceApiResponse<HeroFilterData>> request) {
        checkViewAttached();
        mSubscription = request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<HeroFilterData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) getMvpView().onLoadFail();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<HeroFilterData> response) {
                        if (isViewAttached()) getMvpView().onSuccess(response.getData());
                    }
                });
    }

    public void getOndemandBookingType(int gameId, int categoryId) {
        checkViewAttached();
        mBookingTypeSubscription = Network.getGarralixNonAuthApi().getOndemandBookingType(gameId, categoryId, 3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<List<OndemandBookingType>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed booking-type lookup is only printed. The view gets no callback,
                        // so it keeps whatever it showed before.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<List<OndemandBookingType>> response) {
                        if (isViewAttached()) getMvpView().afterGetOndemandBooking(response.getData());
                    }
                });
    }

    public void upLoadHeroId(String heroIds) {
        checkViewAttached();
        // The progress indicator is shown before the request starts. It is hidden on both success
        // and error, as long as the view is still attached.
        getMvpView().onShowProgress();
        mSubscription = Network.getGarralixAuthApi().upDateHeroIds(heroIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<Object>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) {
                            getMvpView().onHideProgress();
                            // The error text is extracted from the exception by
                            // HttpExceptionMessageBodyUtil and shown through onError. The hero
                            // loads, by contrast, only signal onLoadFail.
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<Object> response) {
                        if (isViewAttached()) {
                            getMvpView().onHideProgress();
                            getMvpView().afterUpLoadHeroId();
                        }
                    }
                });
    }
}
