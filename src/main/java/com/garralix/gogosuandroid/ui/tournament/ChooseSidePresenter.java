/*
 * Presenter for the side and ban choice in a joined team tournament. Each public method checks the
 * view is attached, runs its request on the io scheduler, and reports to ChooseSideMvpView on the
 * main thread. The two loads and the submit bracket their request with onShowProgress and
 * onHideProgress, while confirm and cancel show no progress. Failures become a message through
 * onError, except the detail load, which calls onLoadFail.
 */
package com.garralix.gogosuandroid.ui.tournament;

import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.Tournament.MyTournamentDetail;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * mSubscriptions holds every request, and detachView cancels them all.
 */
public class ChooseSidePresenter extends BasePresenter<ChooseSideMvpView> {

    /**
     * Uses clear() rather than unsubscribe() in detachView, so the composite stays usable and a
     * reattached view can start new requests.
     */
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    @Override
    public void attachView(ChooseSideMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Cancels every in-flight request, so no subscriber calls into the view after detach.
        mSubscriptions.clear();
    }

    /**
     * Chains two requests: side/ban options from the non-auth API, then the joined detail from the
     * auth API. The view receives afterGetDota2BpSideOptions before the detail request starts. For
     * example, if options succeed and detail fails, the view gets the options callback and then
     * onError.
     */
    public void getDota2BpSideOPtions(int tournamentTeamId){
        checkViewAttached();
        // Hidden again in either onNext or onError, depending on which one ends the chain.
        getMvpView().onShowProgress();
        mSubscriptions.add(Network.getGarralixNonAuthApi()
                .getDota2BpSideOptions()
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(response -> {
                    // This runs inside flatMap, which is placed after observeOn, so the options
                    // callback runs on the main thread.
                    getMvpView().afterGetDota2BpSideOptions(response.getData());
                    // The raw cast lets the detail request returned from flatMap be consumed by
                    // the detail subscriber below.
                    return (Observable) Network.getGarralixAuthApi().getJoinedTournamentDetail(tournamentTeamId)
                            .subscribeOn(Schedulers.io());
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<MyTournamentDetail>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure in either chained request shows its message before progress
                        // is hidden.
                        getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                        getMvpView().onHideProgress();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<MyTournamentDetail> myTournamentDetailGarralixResourceApiResponse) {
                        // Runs once per detail response. The data is handed over before progress
                        // is hidden.
                        getMvpView().afterGetData(myTournamentDetailGarralixResourceApiResponse.getData());
                        getMvpView().onHideProgress();
                    }
                }));
    }

    //提交选边/禁英雄 信息
    public void postSideOrBpInfo(String side, int dota2BpInfoSideOption, int teamId) {
        checkViewAttached();
        getMvpView().onShowProgress();
        mSubscriptions.add(Network.getGarralixAuthApi().postSideOrBpInfo(side, dota2BpInfoSideOption, teamId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                        getMvpView().onHideProgress();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<String> stringGarralixResourceApiResponse) {
                        getMvpView().afterPostSideOrBpInfo();
                        getMvpView().onHideProgress();
                    }
                }));
    }


    //加载已参加战队详细信息
    public void getJoinedTournamentDtail(int tournamentTeamId) {
        // Loads the same detail as the second step of getDota2BpSideOPtions, but on its own and
        // with onLoadFail on error.
        checkViewAttached();
        getMvpView().onShowProgress();
        mSubscriptions.add(Network.getGarralixAuthApi().getJoinedTournamentDetail(tournamentTeamId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<MyTournamentDetail>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // A failed detail load tells the view through onLoadFail before hiding
                        // progress.
                        getMvpView().onLoadFail();
                        getMvpView().onHideProgress();

                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<MyTournamentDetail> myTournamentDetailGarralixResourceApiResponse) {
                        getMvpView().afterGetData(myTournamentDetailGarralixResourceApiResponse.getData());
                        getMvpView().onHideProgress();

                    }
                }));
    }

    //确认加入（报名）战队赛
    public void confirmAsTeam(int tournamentTeamId) {
        // No progress indicator here. A failure only shows the extracted message.
        checkViewAttached();
        mSubscriptions.add(Network.getGarralixAuthApi().confirmAsTeam(tournamentTeamId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<String> stringGarralixResourceApiResponse) {
                        getMvpView().afterSuccessConfrimJoinTournament();
                    }
                }));
    }

    //取消报名战队赛
    public void cancelAsTeam(int tournamentTeamId) {
        // Like confirmAsTeam, but on success the view is told the tournament was quit.
        checkViewAttached();
        mSubscriptions.add(Network.getGarralixAuthApi().cancelAsTeam(tournamentTeamId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<String> stringGarralixResourceApiResponse) {
                        getMvpView().afterSuccessQuitTournament();

                    }
                }));

    }



}
