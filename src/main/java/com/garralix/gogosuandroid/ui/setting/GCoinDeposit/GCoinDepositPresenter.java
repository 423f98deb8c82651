/*
 * Loads wallet balances and the G-coin product list for a deposit screen, and sends G-coin
 * exchange and tournament-join requests, passing each result to the attached GCoinDepositMvpView.
 * Each public method builds one RxJava request through Network, runs it on the io scheduler,
 * delivers its callbacks on the Android main thread, and stores the subscription in mSubscription.
 * detachView cancels whichever subscription is stored at that moment. The balance and product-list
 * requests report failure through onLoadFail. The exchange and personal-join requests report it
 * through onError with the server's message, and a team join reports it through both.
 */
package com.garralix.gogosuandroid.ui.setting.GCoinDeposit;

import com.garralix.gogosuandroid.model.Balance.BalanceData;
import com.garralix.gogosuandroid.model.GProduct.GetGProductData;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.Tournament.JoinSuccessBean;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GCoinDepositPresenter extends BasePresenter<GCoinDepositMvpView> {
    /**
     * Holds only the subscription of the most recently started request, because each request
     * method overwrites it; that is the one detachView can cancel.
     */
    Subscription mSubscription;
    public GCoinDepositPresenter() {
    }

    @Override
    public void attachView(GCoinDepositMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        // Unsubscribing stops the stored request from delivering further results; it is skipped
        // when nothing was started or the request already ended.
        super.detachView();
        if (mSubscription != null && !mSubscription.isUnsubscribed())
            mSubscription.unsubscribe();
    }

    /**
     * Fetches a balance through the authenticated API and passes its data to afterGetGMB.
     */
    public void getGMB() {
        checkViewAttached();
        mSubscription = Network.getGarralixAuthApi().getBalance(3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<BalanceData>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view may detach while the request is in flight, so the result is
                        // forwarded only while a view is still attached.
                        if(isViewAttached())
                            getMvpView().onLoadFail();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<BalanceData> balance) {
                        if(isViewAttached())
                            getMvpView().afterGetGMB(balance.getData());
                    }
                });
    }

    /**
     * Fetches the G-coin product list through the non-authenticated API, unlike the balance,
     * exchange and join calls, and passes the list data to afterGetGCoinList.
     */
    public void getGCoinDepositList() {

        checkViewAttached();
        mSubscription = Network.getGarralixNonAuthApi().getGCoinList(2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<List<GetGProductData>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if(isViewAttached())
                            getMvpView().onLoadFail();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<List<GetGProductData>> response) {
                        getMvpView().afterGetGCoinList(response.getData());
                    }
                });
    }

    /**
     * Same flow as getGMB, but it passes 2 instead of 3 to getBalance and delivers the data to
     * afterGetRMB.
     */
    public void getRMB() {
        checkViewAttached();
        mSubscription = Network.getGarralixAuthApi().getBalance(2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<BalanceData>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(isViewAttached())
                            getMvpView().onLoadFail();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<BalanceData> balance) {
                        getMvpView().afterGetRMB(balance.getData());
                    }
                });
    }

    /**
     * Exchanges for the G-coin product with the given id; the response body is ignored, and
     * success only triggers afterExchangeGcoin.
     */
    public void coinExchange(int gcoinProductId) {
        checkViewAttached();
        mSubscription = Network.getGarralixAuthApi().gCoinExchange(gcoinProductId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if(isViewAttached())
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));

                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<String> response) {
                        if(isViewAttached())
                            getMvpView().afterExchangeGcoin();
                    }
                });
    }

    /**
     * Joins a tournament as an individual by sending team id 0 together with the supplied code.
     */
    public void joinTouranmentAsPerson(int tournamentId,String code){
        mSubscription = Network.getGarralixAuthApi().joinTournament(tournamentId, 0, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<JoinSuccessBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if(isViewAttached())
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<JoinSuccessBean> response) {
                        // A personal join reports success through afterGetJoinedTeam, while a team
                        // join reports it through afterSuccessJoin.
                        if(isViewAttached())
                            getMvpView().afterGetJoinedTeam();
                    }
                });
    }

    /**
     * Joins a tournament for the given team, sending an empty string as the code.
     */
    public void joinTournamentAsTeam(int tournamendId, int teamId) {
        checkViewAttached();
        mSubscription = Network.getGarralixAuthApi().joinTournament(tournamendId, teamId, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<JoinSuccessBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // A failed team join both shows the server message and switches the view
                        // to its load-fail state.
                        if(isViewAttached()) {
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                            getMvpView().onLoadFail();
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<JoinSuccessBean> response) {
                        if(isViewAttached())
                            getMvpView().afterSuccessJoin();
                    }
                });
    }
}
