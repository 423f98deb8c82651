/*
 * Sends a nickname update to the auth API and reports the outcome to the attached view.
 * saveNickname subscribes on an IO thread and delivers on the main thread. A response leads to
 * afterSaveNickname with the requested name; an error leads to onError, then onLoadFail.
 * detachView cancels the latest subscription.
 */
package com.garralix.gogosuandroid.ui.setting.info;

import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpdateNicknamePresenter extends BasePresenter<UpdateNicknameMvpView> {

    /**
     * Latest save request; each saveNickname call replaces it, so detachView cancels only the most
     * recent one.
     */
    private Subscription mSubscription;


    @Override
    public void attachView(UpdateNicknameMvpView mvpView) {
        super.attachView( mvpView );

    }

    @Override
    public void detachView() {
        super.detachView();
        if(mSubscription!=null){
            mSubscription.unsubscribe();
        }
    }


    void saveNickname(final  String nickname){
        // Requires attachView first, since the callbacks below call getMvpView.
        checkViewAttached();
        mSubscription = Network.getGarralixAuthApi()
                .updateUserNickname("update", nickname)
                .subscribeOn( Schedulers.io())
                .observeOn( AndroidSchedulers.mainThread() )
                .subscribe( new Subscriber<GarralixResourceApiResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The message comes from HttpExceptionMessageBodyUtil; onLoadFail follows
                        // so the view also switches state.
                        getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                        getMvpView().onLoadFail();

                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<String> getUserResponse) {
                        // The response body is not read; the nickname passed in is what the view
                        // stores.
                        getMvpView().afterSaveNickname(nickname);

                    }
                });
    }
}
