/*
 * Loads the user's teams for a tournament and sends join requests over the authenticated Garralix
 * API, reporting each result to an attached MyTournamentTeamMvpView. Each request runs on an io
 * scheduler and delivers on the Android main thread, where onNext hands the response to one view
 * callback and onError reports through onLoadFail. Every request stores its subscription in one
 * shared field, and detachView unsubscribes whichever request was started last.
 */
package com.garralix.gogosuandroid.ui.tournament;

import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.Tournament.JoinSuccessBean;
import com.garralix.gogosuandroid.model.Tournament.TournamentTeams;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyTournamentTeamPresenter extends BasePresenter<MyTournamentTeamMvpView> {

    /**
     * Reassigned by every request method, so it always refers to the latest request.
     */
    private Subscription mSubscription;

    @Override
    public void attachView(MyTournamentTeamMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        // Unsubscribing the latest request keeps its callbacks, which call getMvpView() directly,
        // from running after the view is detached.
        super.detachView();
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }

    public void getMyTeams(int tournamentId, String type) {
        checkViewAttached();
        // The API receives the tournament id as a string together with the given type in a single
        // query map; for example, tournament 12 and type t give {tournament_id="12", type="t"}.
        Map<String, String> map = new HashMap<>();
        map.put("tournament_id", String.valueOf(tournamentId));
        map.put("type", type);
        mSubscription = Network.getGarralixAuthApi().getMyTeams(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<TournamentTeams>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Errors here only print the stack trace and signal onLoadFail; unlike the
                        // join requests, no message is passed to onError.
                        getMvpView().onLoadFail();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<TournamentTeams> teamsResponse) {
                        // Passes only the response payload, not the wrapper, to the view.
                        getMvpView().afterGetMyTeams(teamsResponse.getData());
                    }
                });
    }

    public void joinTournament(int tournamentId, final int teamId) {
        checkViewAttached();
        // Sends "0" as the third argument and, on success, reports the team id, which is declared
        // final so the callback can use it.
        mSubscription = Network.getGarralixAuthApi().joinTournament(tournamentId, teamId, "0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<JoinSuccessBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                        getMvpView().onLoadFail();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<JoinSuccessBean> response) {
                        getMvpView().afterSuccessJoinTournament(teamId);
                    }
                });

    }

    /**
     * Same request as joinTournament except that the third argument is an empty string and success
     * is reported through afterSuccessJoin without a team id.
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
                        getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                        getMvpView().onLoadFail();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<JoinSuccessBean> response) {
                        getMvpView().afterSuccessJoin();
                    }
                });
    }
}
