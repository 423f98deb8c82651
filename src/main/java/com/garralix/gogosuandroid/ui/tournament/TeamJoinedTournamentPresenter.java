/*
 * Runs the tournament match requests for a view and hands each result back to it. Each public
 * method shows progress, starts a network call on the io scheduler, and reports data or an error
 * message to the view on the main thread. getAgainstInfo chains two requests: the opposing-team
 * result goes to the view first, then the finished-game request starts. Both methods store their
 * subscription in the same field, which detachView cancels, so the view must be attached before
 * either call.
 */
package com.garralix.gogosuandroid.ui.tournament;

import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.Tournament.AgainstInfo;
import com.garralix.gogosuandroid.model.Tournament.FinishedGameInfo;
import com.garralix.gogosuandroid.model.Tournament.PreparedInfo;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class TeamJoinedTournamentPresenter extends BasePresenter<TeamJoinedTournamentMvpView> {
    /**
     * Holds only the most recent request, because each method overwrites it, so detachView can
     * cancel just that one.
     */
    Subscription mSubscription;

    @Override
    public void attachView(TeamJoinedTournamentMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        // Cancelling here keeps late responses from calling back into a view that has gone.
        super.detachView();
        if (mSubscription != null && !mSubscription.isUnsubscribed())
            mSubscription.unsubscribe();
    }
    public void getAgainstInfo(int matchId) {
        // Every later getMvpView call assumes a view is present, so call this only after
        // attachView.
        checkViewAttached();
        getMvpView().onShowProgress();
        // Because observeOn comes before flatMap, the flatMap body runs on the main thread and can
        // touch the view; the second request is moved back to io.
        mSubscription = Network.getGarralixAuthApi().
                getAgainstTeamInfo(matchId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<GarralixResourceApiResponse<AgainstInfo>, Observable<GarralixResourceApiResponse<FinishedGameInfo>>>() {
                             @Override
                             public Observable<GarralixResourceApiResponse<FinishedGameInfo>> call(GarralixResourceApiResponse<AgainstInfo> againstInfoResponse) {
                                 // Shows the opposing team data before the finished-game request
                                 // is made, so the view gets two updates in order.
                                 getMvpView().afterGetInfo(againstInfoResponse.getData());
                                 return Network.getGarralixNonAuthApi().
                                         getFinishedGameInfo(matchId).subscribeOn(Schedulers.io());
                             }
                         }
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<FinishedGameInfo>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // An error from either chained request ends up here. The view gets a
                        // readable message and the progress indicator is closed.
                        getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                        getMvpView().onHideProgress();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<FinishedGameInfo> apiResponse) {
                        getMvpView().afterGetFinishedGameInfo(apiResponse.getData());
                        getMvpView().onHideProgress();
                    }
                });
    }
    /**
     * Sends the user, team, match and both side team ids together in one authenticated request.
     * The reply's data goes to afterPostUserReadyState.
     */
    public void postUserReadyState( int userId, int teamId, int matchId, int leftTeamId, int rightTeamId) {
        checkViewAttached();
        getMvpView().onShowProgress();
        mSubscription = Network.getGarralixAuthApi()
                .postUserReadyState(userId,teamId, matchId, leftTeamId, rightTeamId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<PreparedInfo>>() {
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
                    public void onNext(GarralixResourceApiResponse<PreparedInfo> preparedInfoResponse) {
                        getMvpView().afterPostUserReadyState(preparedInfoResponse.getData());
                    }
                });

    }
}
