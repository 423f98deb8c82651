/*
 * Loads a user's per-game statistics and coach data, and sends coach likes, over the network,
 * handing each result to the attached UserIntroMvpView. Each request runs on the io scheduler and
 * delivers on the Android main thread. It passes only the response's getData() to one view
 * callback, and most failures go to onLoadFail. Every request method starts with
 * checkViewAttached, so attachView must come first. detachView cancels whatever subscription
 * mSubscription holds at that moment.
 */
package com.garralix.gogosuandroid.ui.profile.intro;

import com.garralix.gogosuandroid.model.Coach.GetCoachData;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.UserProfile.Dota2Profile;
import com.garralix.gogosuandroid.model.UserProfile.KingGloryProflie;
import com.garralix.gogosuandroid.model.UserProfile.LolProfile;
import com.garralix.gogosuandroid.model.UserProfile.OverwatchProfile;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserIntroPresenter extends BasePresenter<UserIntroMvpView> {
    /**
     * Holds the subscription of the most recently started request; each request method overwrites
     * it, so detachView cancels only that latest one.
     */
    private Subscription mSubscription;

    @Override
    public void attachView(UserIntroMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // The null check covers a detach before any request was started; unsubscribing stops
        // main-thread callbacks from reaching the view after detach.
        if (mSubscription != null) mSubscription.unsubscribe();

    }

    // Game ids: 1 Dota 2, 2 LoL, 3 Overwatch, 4 King of Glory
    void getGameStats(String userId,String gameId){
        checkViewAttached();
        // gameId arrives as text: a non-numeric value throws NumberFormatException here before any
        // request starts, and a number outside 1 to 4 matches no branch, so nothing is requested
        // and no view callback fires.
        int gId = Integer.parseInt(gameId);
        if(gId == 1){
            // The game profile calls use the non-auth API, while likeCoach and getCoachData below
            // use the auth API.
            mSubscription = Network.getGarralixNonAuthApi().getDota2Profile(userId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<GarralixResourceApiResponse<Dota2Profile>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Any failure of the call ends here, and the view learns only that
                            // loading failed, not why.
                            getMvpView().onLoadFail();
                        }

                        @Override
                        public void onNext(GarralixResourceApiResponse<Dota2Profile> dota2ProfileGarralixResourceApiResponse) {
                            // The view gets just the unwrapped profile from getData(), never the
                            // response wrapper.
                            getMvpView().showDota2Stats(dota2ProfileGarralixResourceApiResponse.getData());

                        }
                    });
        }else if(gId == 2){
            mSubscription = Network.getGarralixNonAuthApi().getLolProfile(userId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<GarralixResourceApiResponse<LolProfile>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            getMvpView().onLoadFail();
                        }

                        @Override
                        public void onNext(GarralixResourceApiResponse<LolProfile> lolProfileGarralixResourceApiResponse) {
                            getMvpView().showLolStats(lolProfileGarralixResourceApiResponse.getData());
                        }
                    });
        }else if(gId == 3){
            mSubscription = Network.getGarralixNonAuthApi().getOverwatchProfile(userId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<GarralixResourceApiResponse<OverwatchProfile>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            getMvpView().onLoadFail();
                        }

                        @Override
                        public void onNext(GarralixResourceApiResponse<OverwatchProfile> overwatchProfileGarralixResourceApiResponse) {
                            getMvpView().showOverwatchStats(overwatchProfileGarralixResourceApiResponse.getData());
                        }
                    });            }
        else if (gId==4){
            // Unlike the other games, an error here also prints the stack trace before the view is
            // shown the load failure.
            mSubscription=Network.getGarralixNonAuthApi().getKingGloryProfile(userId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<GarralixResourceApiResponse<KingGloryProflie>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            getMvpView().onLoadFail();
                        }

                        @Override
                        public void onNext(GarralixResourceApiResponse<KingGloryProflie> kingGloryProflieGarralixResourceApiResponse) {
                            getMvpView().showKingGloryStats(kingGloryProflieGarralixResourceApiResponse.getData());
                        }
                    });
        }

    }


    /**
     * Sends the action string with the coach's user id and hands the returned string data to
     * afterSuccessLikeCoach.
     */
    void likeCoach(String action, String coachUserId) {
        checkViewAttached();
        mSubscription = Network.getGarralixAuthApi().likeCoach(action, coachUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    // An error from this call reaches no view callback.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<String> stringGarralixResourceApiResponse) {
                        getMvpView().afterSuccessLikeCoach(stringGarralixResourceApiResponse.getData());
                    }
                });
    }


    /**
     * Fetches the coach's data through the auth API; success goes to afterSuccessGetCoachData, and
     * failure prints the stack trace and then calls onLoadFail.
     */
    void getCoachData(String coachUserId) {
        checkViewAttached();
        mSubscription = Network.getGarralixAuthApi().getCoachData(coachUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<GetCoachData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        getMvpView().onLoadFail();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<GetCoachData> getCoachDataGarralixResourceApiResponse) {
                        // This is the one callback in the class that checks attachment, so data
                        // arriving after the view is gone is dropped here.
                        if (isViewAttached()) {
                            getMvpView().afterSuccessGetCoachData(getCoachDataGarralixResourceApiResponse.getData());
                        }
                    }
                });
    }
}
