/*
 * Issues the four requests behind the teams-and-tournaments screen: the user's teams, the joined
 * tournaments of a game, one page of a tournament's confirmed teams, and joining a team by invite
 * code. Each request subscribes on an IO thread, observes on the Android main thread and hands the
 * response's data to one view callback. Only the team and tournament requests show and hide
 * progress. Only the join request reports errors to the view; the others just print them.
 */
package com.garralix.gogosuandroid.ui.tournament;

import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.Tournament.JoinVacantTeam;
import com.garralix.gogosuandroid.model.Tournament.JoinedTournament;
import com.garralix.gogosuandroid.model.Tournament.MyTournamentTeam;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 类说明： 我的赛事和我的队伍界面
 */
public class TeamAndTournamentPresenter extends BasePresenter<TeamAndTournamentMvpView> {

    /**
     * Holds only the most recent request's subscription; every call overwrites it, and detachView
     * cancels whichever one it holds.
     */
    Subscription mSubscription;

    @Override
    public void attachView(TeamAndTournamentMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Skips unsubscribing when nothing was requested or the subscription is already
        // unsubscribed.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    /**
     * 加入的所有队伍
     */
    public void getTeamInfo() {
        // Checks that a view is attached before getMvpView is used for the progress call.
        checkViewAttached();
        Map<String, String> params = new HashMap<>();
        // Sends a single "type" entry with this literal value in the request's parameter map.
        params.put("type", "member&captain");
        getMvpView().onShowProgress();
        mSubscription = Network.getGarralixAuthApi().getAllMyTeams(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<List<MyTournamentTeam>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        getMvpView().onHideProgress();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<List<MyTournamentTeam>> listGarralixResourceApiResponse) {
                        getMvpView().afterAllTeams(listGarralixResourceApiResponse.getData());
                        getMvpView().onHideProgress();
                    }
                });
    }


    /**
     * 获取我的赛事列表
     *
     * @param gameId
     */
    public void getMyTournament(int gameId) {
        checkViewAttached();
        getMvpView().onShowProgress();
        // Uses the authenticated API, keyed by the game id the caller supplies.
        mSubscription = Network.getGarralixAuthApi().getJoinedTournament(gameId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<List<JoinedTournament>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        getMvpView().onHideProgress();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<List<JoinedTournament>> listGarralixResourceApiResponse) {
                        getMvpView().afterGetJoinedTournament(listGarralixResourceApiResponse.getData());
                        getMvpView().onHideProgress();
                    }
                });
    }

    /**
     * 获取已确认的队伍
     */
    public void getTeamsList(int tournamentId, int page) {
        checkViewAttached();
        // Calls the non-authenticated API with status "confirmed", the given page and a fixed
        // count of 10; paging makes no progress calls.
        mSubscription = Network.getGarralixNonAuthApi().getConfirmedTeam(tournamentId, "confirmed", page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<List<JoinVacantTeam>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only printed, so the view gets no callback and the list
                        // keeps its current items.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<List<JoinVacantTeam>> listGarralixResourceApiResponse) {
                        getMvpView().afterGetConfrimedTeams(listGarralixResourceApiResponse.getData());
                    }
                });
    }

    /**
     * 通过邀请码加入队伍
     */
    public void joinTeam(String code) {
        // The activity rejects an empty code before calling this, so the code is never empty when
        // the call comes from that screen.
        mSubscription = Network.getGarralixAuthApi().applyJoinTeam(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<MyTournamentTeam>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // HttpExceptionMessageBodyUtil turns the failure into a message string,
                        // which the view then shows.
                        getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<MyTournamentTeam> response) {
                        // Hands the joined team to the view, which uses its id to open the team
                        // detail screen.
                        getMvpView().afterSuccessJoinTeam(response.getData());
                    }
                });
    }

}
