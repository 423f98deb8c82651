/*
 * Loads and saves data for the second step of a coach application on behalf of a
 * StrengthValidateMvpView. Each public method makes one authenticated API call, or two chained
 * ones, on the IO scheduler and switches to the main thread. It then passes the response data to
 * the matching view callback, or passes a message built by HttpExceptionMessageBodyUtil to the
 * view's onError. Results are handed over only while a view is attached. Every method stores its
 * subscription in the single mSubscription field that detachView cancels.
 */
package com.garralix.gogosuandroid.ui.coachmanagement.applyToBeCoach;

import com.garralix.gogosuandroid.model.Coach.CoachApplyStep2Info;
import com.garralix.gogosuandroid.model.Game.GamePosition;
import com.garralix.gogosuandroid.model.Game.GameRank;
import com.garralix.gogosuandroid.model.Game.ServerData;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class StrengthValidatePresenter extends BasePresenter<StrengthValidateMvpView> {

    /**
     * Each request overwrites this handle, so detachView can cancel only the request started last.
     * Earlier ones keep running, and their results are dropped by the isViewAttached checks.
     */
    Subscription mSubscription;
    @Override
    public void attachView(StrengthValidateMvpView mvpView) {
        super.attachView(mvpView);
    }

    /**
     * Unsubscribing stops the stored request's callbacks from running once the view is gone.
     */
    @Override
    public void detachView() {
        super.detachView();
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    /**
     * Loads ranks for the given menu id. Errors reach the view as a message through onError.
     */
    public void getAllRankData(int meun_id) {
        mSubscription = Network.getGarralixAuthApi().getAllRankList(meun_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<GarralixResourceApiResponse<List<GameRank>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The response can arrive on the main thread after the view has detached,
                        // and then there is nothing to notify.
                        if(isViewAttached()){
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<List<GameRank>> listGarralixResourceApiResponse) {
                        if(isViewAttached()){
                            getMvpView().afterGetRanks(listGarralixResourceApiResponse.getData());
                        }

                    }
                });
    }

    /**
     * Loads servers for the given menu id. Errors reach the view as a message through onError.
     */
    public void getAllServerDada(int meun_id) {
        mSubscription = Network.getGarralixAuthApi().getServerDataList(meun_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<GarralixResourceApiResponse<List<ServerData>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if(isViewAttached()){
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<List<ServerData>> listGarralixResourceApiResponse) {
                        if(isViewAttached()){
                            getMvpView().afterGetServers(listGarralixResourceApiResponse.getData());
                        }

                    }
                });
    }

    /**
     * Loads positions for the given menu id. Errors reach the view as a message through onError.
     */
    public void getAllPositionData(int meun_id) {
        mSubscription = Network.getGarralixAuthApi().getPositionList(meun_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<GarralixResourceApiResponse<List<GamePosition>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if(isViewAttached()){
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<List<GamePosition>> listGarralixResourceApiResponse) {
                        if(isViewAttached()){
                            getMvpView().afterGetPositions(listGarralixResourceApiResponse.getData());
                        }

                    }
                });
    }


    /**
     * Takes no parameters and passes the response's data to afterGetStep2Info as it comes back.
     */
    public void getSetp2Info(){

        mSubscription=Network.getGarralixAuthApi().getApplyCoachStep2Info()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<GarralixResourceApiResponse<CoachApplyStep2Info>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if(isViewAttached()){
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<CoachApplyStep2Info> coachApplyStep2InfoGarralixResourceApiResponse) {
                        if(isViewAttached()){
                            getMvpView().afterGetStep2Info(coachApplyStep2InfoGarralixResourceApiResponse.getData());
                        }
                    }
                });
    }


    /**
     * Sends the map's entries through sendApplyCoachStep2Info. The String payload of the reply is
     * never read, so success reaches the view only as the bare afterSaveInfo signal.
     */
    public void saveStep2Info(Map<String,String> stringStringMap){

        mSubscription= Network.getGarralixAuthApi().sendApplyCoachStep2Info(stringStringMap)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if(isViewAttached()){
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<String> stringGarralixResourceApiResponse) {
                        if(isViewAttached()){
                            getMvpView().afterSaveInfo();
                        }
                    }
                });
    }


    /**
     * Runs two calls in order: upDateHeroIds with ids, then, once that reply arrives,
     * sendApplyCoachStep2Info with map. The first reply's content is ignored. If the first call
     * fails, the second never starts and onError reports that first failure, so afterSaveInfo
     * means both succeeded.
     */
    public void saveHeroesAndStep2Info(Map<String, String> map,String ids){
        // The second call is subscribed from within flatMap on the thread that delivered the first
        // reply, off the main thread. Only the final result is moved to the main thread by
        // observeOn.
        mSubscription=Network.getGarralixAuthApi().upDateHeroIds(ids)
                .subscribeOn(Schedulers.io()).flatMap(new Func1<GarralixResourceApiResponse<Object>, Observable<GarralixResourceApiResponse<String>>>() {
                    @Override
                    public Observable<GarralixResourceApiResponse<String>> call(GarralixResourceApiResponse<Object> response) {
                        return Network.getGarralixAuthApi().sendApplyCoachStep2Info(map);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if(isViewAttached()){
                    getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                }
            }

            @Override
            public void onNext(GarralixResourceApiResponse<String> stringGarralixResourceApiResponse) {
                if(isViewAttached()){
                    getMvpView().afterSaveInfo();
                }
            }
        });

    }

    /**
     * Sends img for the given game_id through updateApproveImg. A failure reaches the view's
     * onError in the same way as for the other requests.
     */
    public void upDataImg(String game_id,String img){
        mSubscription=Network.getGarralixAuthApi().updateApproveImg(game_id,img)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<Object>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()){
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                        }

                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<Object> objectGarralixResourceApiResponse) {
                        if (isViewAttached()){
                            getMvpView().onError("图片上传成功");
                        }
                    }
                });
    }
}
