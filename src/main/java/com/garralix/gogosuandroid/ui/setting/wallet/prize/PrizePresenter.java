/*
 * Loads the user's prize list and sends redeem requests for single prizes through the
 * authenticated API. Work runs on an IO thread and results come back on the Android main thread.
 * loadPrize brackets the request with progress calls and hands the list to the view, or reports a
 * load failure. redeemPrize only tells the view once the server answers. detachView unsubscribes
 * both stored requests so their callbacks stop reaching the view.
 */
package com.garralix.gogosuandroid.ui.setting.wallet.prize;

import com.garralix.gogosuandroid.model.Drawing.DrawingMyData;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PrizePresenter extends BasePresenter<PrizeMvpView> {

  /**
   * Holds the most recent prize load; each load replaces it, so detachView cancels just the
   * latest one.
   */
  private Subscription mSubscription;

  /**
   * Latest redeem request, replaced by each redeemPrize call and null until the first one.
   */
  private Subscription mRedeemSubscription;


  @Override
  public void attachView(PrizeMvpView mvpView) {
    super.attachView(mvpView);
  }

  @Override
  public void detachView() {
    // Either field may still be null if its request was never started, hence the separate checks;
    // unsubscribing stops further onNext and onError delivery to the detached view.
    super.detachView();
    if (mSubscription != null) {
      mSubscription.unsubscribe();
    }
    if (mRedeemSubscription != null) {
      mRedeemSubscription.unsubscribe();
    }
  }

  void loadPrize() {
    checkViewAttached();
    getMvpView().onShowProgress();

    mSubscription = Network.getGarralixAuthApi()
                           .getMyDrawingData()
                           .subscribeOn(Schedulers.io())
                           .observeOn(AndroidSchedulers.mainThread())
                           .subscribe(new Subscriber<GarralixResourceApiResponse<List<DrawingMyData>>>() {
                             @Override public void onCompleted() {

                             }

                             // Progress is hidden here and in onNext rather than in onCompleted,
                             // which stays empty because both paths already end the progress
                             // display.
                             @Override public void onError(Throwable e) {
                               getMvpView().onHideProgress();
                               getMvpView().onLoadFail();
                             }

                             @Override
                             public void onNext(GarralixResourceApiResponse<List<DrawingMyData>> drawingMyDataBundle) {
                               // An empty list calls showEmptyState but still falls through to
                               // showPrize with that empty list, so the view gets both calls, e.g.
                               // zero items gives showEmptyState, showPrize([]), onHideProgress in
                               // that order.
                               if (drawingMyDataBundle.getData().size() == 0) {
                                 getMvpView().showEmptyState();
                               }
                               getMvpView().showPrize(drawingMyDataBundle.getData());
                               getMvpView().onHideProgress();
                             }
                           });
  }


  /**
   * Sends a redeem action for one prize id; unlike loadPrize it shows no progress.
   */
  void redeemPrize(int prizeId) {
    checkViewAttached();

    // Kept apart from mSubscription, so a running prize load is still cancelled by detachView.
    mRedeemSubscription = Network.getGarralixAuthApi()
                           .redeemPrize("redeem", prizeId)
                           .subscribeOn(Schedulers.io())
                           .observeOn(AndroidSchedulers.mainThread())
                           .subscribe(new Subscriber<GarralixResourceApiResponse<Boolean>>() {
                             @Override public void onCompleted() {

                             }

                             @Override public void onError(Throwable e) {

                             }

                             @Override
                             public void onNext(GarralixResourceApiResponse<Boolean> resourceApiResponse) {
                               // The Boolean payload is not read: any response delivered to onNext
                               // triggers afterRedeemPrize.
                               getMvpView().afterRedeemPrize();
                             }
                           });
  }
}
