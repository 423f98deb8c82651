/*
 * Loads and submits tournament detail data through the authenticated API. Each public method
 * starts one RxJava request that runs on the io scheduler and reports back on the Android main
 * thread through the view's callbacks. Most loads wrap the request in onShowProgress and
 * onHideProgress. Every result callback checks isViewAttached first, because a response can arrive
 * after the screen has detached. All requests share mSubscription, so detachView cancels only the
 * most recently started one.
 */
package com.garralix.gogosuandroid.ui.tournament;

import com.garralix.gogosuandroid.model.Balance.BalanceData;
import com.garralix.gogosuandroid.model.Game.UserGame;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.Tournament.JoinSuccessBean;
import com.garralix.gogosuandroid.model.Tournament.MyTournamentDetail;
import com.garralix.gogosuandroid.model.Tournament.RealPrice;
import com.garralix.gogosuandroid.model.Tournament.TournamnetDetail;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ShowTournamentDetailPresenter extends BasePresenter<ShowTournamentDetailMvpView>{
    /**
     * Reassigned by every request method. Starting a new request replaces the earlier subscription
     * in this field without unsubscribing it.
     */
    private Subscription mSubscription;

    @Override
    public void attachView(ShowTournamentDetailMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        // Cancelling stops delivery to the last request's subscriber, so none of its callbacks run
        // after detach.
        super.detachView();
        if (mSubscription != null){
            mSubscription.unsubscribe();
        }
    }

    /**
     * Chains two calls. The apply check result goes to afterCheckState, then the detail is fetched
     * and delivered through afterGetTournamentDetail. A failure in either call reaches the single
     * onError, which reports onLoadFail and hides progress.
     */
    public void getTournamentDetail(int touranmentId, int gameId){
        checkViewAttached();
        getMvpView().onShowProgress();
        mSubscription = Network.getGarralixAuthApi().checkIsApplyTournament(touranmentId, touranmentId, gameId).flatMap(new Func1<GarralixResourceApiResponse<Boolean>, Observable<GarralixResourceApiResponse<TournamnetDetail>>>() {
            @Override
            public Observable<GarralixResourceApiResponse<TournamnetDetail>> call(GarralixResourceApiResponse<Boolean> booleanGarralixResourceApiResponse) {
                // This runs inside flatMap, upstream of observeOn, so it is called on the io
                // scheduler's thread rather than the main thread.
                getMvpView().afterCheckState(booleanGarralixResourceApiResponse.getData());
                return Network.getGarralixAuthApi().getTournamentDetail(touranmentId);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<GarralixResourceApiResponse<TournamnetDetail>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // Progress is hidden on both success and failure, so the indicator does not stay
                // up.
                if (isViewAttached()) {
                    getMvpView().onLoadFail();
                    getMvpView().onHideProgress();
                }
            }

            @Override
            public void onNext(GarralixResourceApiResponse<TournamnetDetail> tournamnetDetail) {
                if (isViewAttached()) {
                    getMvpView().afterGetTournamentDetail(tournamnetDetail.getData());
                    getMvpView().onHideProgress();
                }
            }
        });
    }

    /**
     * Fetches the detail of a joined tournament team by its id and passes the data to
     * afterGetMyJoinedTournamentDetail. Progress and failure are handled the same way as in
     * getTournamentDetail.
     */
    public void getJoinedTournamentDtail(int tournamentTeamId){
        checkViewAttached();
        getMvpView().onShowProgress();
        mSubscription = Network.getGarralixAuthApi().getJoinedTournamentDetail(tournamentTeamId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<GarralixResourceApiResponse<MyTournamentDetail>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (isViewAttached()){
                    getMvpView().onLoadFail();
                    getMvpView().onHideProgress();
                }
            }

            @Override
            public void onNext(GarralixResourceApiResponse<MyTournamentDetail> myTournamentDetailGarralixResourceApiResponse) {
                if (isViewAttached()) {
                    getMvpView().afterGetMyJoinedTournamentDetail(myTournamentDetailGarralixResourceApiResponse.getData());
                    getMvpView().onHideProgress();
                }
            }
        });
    }

    /**
     * Submits a join request with the tournament id and code, and shows no progress. Success calls
     * afterGetJoinedTeam without passing the returned JoinSuccessBean. On failure,
     * HttpExceptionMessageBodyUtil turns the exception into a message for onError.
     */
    public void joinTouranmentAsPerson(int tournamentId, String code){
        mSubscription = Network.getGarralixAuthApi()
                .joinTournament(tournamentId, 0, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<JoinSuccessBean>>() {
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
                    public void onNext(GarralixResourceApiResponse<JoinSuccessBean> joinSuccessBean) {
                        if (isViewAttached()) {
                            getMvpView().afterGetJoinedTeam();
                        }
                    }
                });
    }

    /**
     * Requests a balance and passes its data to afterGetGMB. Failure calls onLoadFail, and no
     * progress indicator is shown.
     */
    public void getGMB(){
        checkViewAttached();
        mSubscription = Network.getGarralixAuthApi().getBalance(3).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<GarralixResourceApiResponse<BalanceData>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()){
                    getMvpView().onLoadFail();
                }
            }

            @Override
            public void onNext(GarralixResourceApiResponse<BalanceData> balance) {
                if (isViewAttached()){
                    getMvpView().afterGetGMB(balance.getData());
                }
            }
        });
    }

    /**
     * Fetches the tournament's real price for afterGetPrice. On failure only the stack trace is
     * printed, and the view receives no callback.
     */
    public void getPrice(int tournamentId){
        checkViewAttached();
        mSubscription = Network.getGarralixAuthApi().checkoutRealPrice(tournamentId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<GarralixResourceApiResponse<RealPrice>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(GarralixResourceApiResponse<RealPrice> realPriceGarralixResourceApiResponse) {
                if (isViewAttached()){
                    getMvpView().afterGetPrice(realPriceGarralixResourceApiResponse.getData());
                }
            }
        });
    }

    /**
     * Both ids are sent as strings. Success goes to afterSuccessGetUserGameInfo. Failure calls
     * onHideProgress, even though this method does not call onShowProgress.
     */
    public void getUserGameInfo(int userId, int gameId){
        checkViewAttached();
        mSubscription = Network.getGarralixAuthApi().getGameInfo(String.valueOf(userId), String.valueOf(gameId)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<GarralixResourceApiResponse<UserGame>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()){
                            getMvpView().onHideProgress();
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<UserGame> userGameGarralixResourceApiResponse) {
                        if (isViewAttached()){
                            getMvpView().afterSuccessGetUserGameInfo(userGameGarralixResourceApiResponse.getData());
                        }

                    }
                });
    }
}
