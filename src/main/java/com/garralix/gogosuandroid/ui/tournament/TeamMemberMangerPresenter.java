/*
 * Runs four team operations against the authenticated API and reports progress and results to the
 * attached view: quitting a team, removing a member, changing a member's position and loading a
 * team's details. Each request method shows progress, then subscribes to its network call on the
 * IO scheduler with delivery on the Android main thread, so the view callbacks run on the UI
 * thread. Each call's subscription is stored in mSubscription, and detachView unsubscribes it so
 * results stop reaching a view that is gone. attachView must come before any request, since every
 * request talks to getMvpView().
 */
package com.garralix.gogosuandroid.ui.tournament;

import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.Tournament.TeamDetail;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TeamMemberMangerPresenter extends BasePresenter<TeamMemberMangerMvpView> {

    /**
     * Holds the subscription of the most recently started request, because each request method
     * assigns its own subscription here.
     */
    Subscription mSubscription;

    @Override
    public void attachView(TeamMemberMangerMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // The null check covers a detach before any request was started, and isUnsubscribed skips
        // a subscription that has already ended.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    public void quitTeam(int tid) {
        checkViewAttached();
        getMvpView().onShowProgress();
        // subscribeOn moves the HTTP call off the main thread, and observeOn brings the callbacks
        // back to it so they can touch views.
        mSubscription = Network.getGarralixAuthApi().quitTeam(tid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<GarralixResourceApiResponse<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // The message is taken from the throwable and shown before progress is hidden;
                // onNext also hides progress, so the indicator clears on both success and failure.
                getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                getMvpView().onHideProgress();
            }

            @Override
            public void onNext(GarralixResourceApiResponse<String> garralixResourceApiResponse) {
                // Only success matters here; the response body is not read.
                getMvpView().afterQuitTeam();
                getMvpView().onHideProgress();
            }
        });
    }

    /**
     * Takes the team id first and the user id second, in the same order kickOutTeamMember receives
     * them.
     */
    public void kickOutMember(int tid, int uid) {
        checkViewAttached();
        getMvpView().onShowProgress();
        mSubscription = Network.getGarralixAuthApi().kickOutTeamMember(tid, uid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<GarralixResourceApiResponse<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                getMvpView().onHideProgress();
            }

            @Override
            public void onNext(GarralixResourceApiResponse<String> garralixResourceApiResponse) {
                getMvpView().afterKickOutMember();
                getMvpView().onHideProgress();
            }
        });
    }

    /**
     * Takes the arguments in the order userId, position, teamId, which is also the order passed to
     * changePosition.
     */
    public void changeMemberPosition(int userId, int position, int teamId) {
        checkViewAttached();
        getMvpView().onShowProgress();
        mSubscription = Network.getGarralixAuthApi().changePosition(userId, position, teamId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<GarralixResourceApiResponse<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On failure this request only hides progress, and the view receives no error
                // message.
                e.printStackTrace();
                getMvpView().onHideProgress();
            }

            @Override
            public void onNext(GarralixResourceApiResponse<String> stringGarralixResourceApiResponse) {
                // Hands the string from the response's data field to the view before hiding
                // progress.
                getMvpView().afterChangePosition(stringGarralixResourceApiResponse.getData());
                getMvpView().onHideProgress();
            }
        });
    }

    public void getTeamDetail(int teamId) {
        checkViewAttached();
        getMvpView().onShowProgress();
        mSubscription = Network.getGarralixAuthApi().getTeamDetail(teamId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<GarralixResourceApiResponse<TeamDetail>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                getMvpView().onHideProgress();
            }

            @Override
            public void onNext(GarralixResourceApiResponse<TeamDetail> teamDetailGarralixResourceApiResponse) {
                // Passes the TeamDetail carried in the response's data field to afterGetMyTeam.
                getMvpView().afterGetMyTeam(teamDetailGarralixResourceApiResponse.getData());
                getMvpView().onHideProgress();
            }
        });
    }
}
