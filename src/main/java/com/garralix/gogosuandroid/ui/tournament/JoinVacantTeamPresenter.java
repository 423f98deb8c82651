/*
 * Loads the vacant teams for a tournament through the unauthenticated API, and sends a join
 * request by code through the authenticated API. Both calls run on the IO scheduler and deliver
 * their results on the Android main thread. On success the response's data goes to
 * afterGetVacantTeam or afterSuccessJoinTeam on the attached view. On any error the stack trace is
 * printed and the message from HttpExceptionMessageBodyUtil goes to onError. detachView
 * unsubscribes whichever requests are still held.
 */
package com.garralix.gogosuandroid.ui.tournament;

import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.Tournament.JoinVacantTeam;
import com.garralix.gogosuandroid.model.Tournament.MyTournamentTeam;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for the vacant-team list and the join request; the list request is kept in
 * mSubscription and the join request in mJoinSubscription so they can be cancelled.
 */
public class JoinVacantTeamPresenter extends BasePresenter<JoinVacantTeamMvpView> {

    /**
     * Only the latest getVacantTeams request is kept here, because each call overwrites the field,
     * so detachView cancels only that one.
     */
    private Subscription mSubscription;
    private Subscription mJoinSubscription;

    @Override
    public void attachView(JoinVacantTeamMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        // The base detach runs first, then the held requests are unsubscribed. The null checks
        // cover a request that was never started.
        super.detachView();
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        if (mJoinSubscription != null) {
            mJoinSubscription.unsubscribe();
        }
    }

    public void getVacantTeams(int tid) {
        // The attached-view check runs before the request is built. joinTeam does not make this
        // call.
        checkViewAttached();
        mSubscription = Network.getGarralixNonAuthApi().getVacantTeams(tid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<List<JoinVacantTeam>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Errors from both requests take the same route: print the trace, then
                        // pass a readable message to the view.
                        getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<List<JoinVacantTeam>> listGarralixResourceApiResponse) {
                        // The response's data is passed as it is, so an empty list reaches the
                        // view unchanged.
                        getMvpView().afterGetVacantTeam(listGarralixResourceApiResponse.getData());
                    }
                });
    }

    public void joinTeam(String code){
        // The code is sent unchanged through the authenticated API, unlike the vacant-team list,
        // which uses the unauthenticated one.
        mJoinSubscription = Network.getGarralixAuthApi().applyJoinTeam(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<MyTournamentTeam>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<MyTournamentTeam> myTournamentTeamGarralixResourceApiResponse) {
                        getMvpView().afterSuccessJoinTeam(myTournamentTeamGarralixResourceApiResponse.getData());
                    }
                });

    }
}
