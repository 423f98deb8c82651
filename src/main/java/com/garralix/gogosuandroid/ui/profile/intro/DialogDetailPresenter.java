/*
 * Fetches server, target rank and on-demand booking data for the detail dialog and passes each
 * result to the attached DialogDetailMvpView. Every request calls checkViewAttached first, runs on
 * the io scheduler and delivers on the Android main thread. Each callback checks isViewAttached
 * because the response can arrive after the view has gone. The latest Subscription is kept in
 * mSubscription so that detachView can cancel it.
 */
package com.garralix.gogosuandroid.ui.profile.intro;

import com.garralix.gogosuandroid.model.Booking.OndemandBooking.OndemandBookingType;
import com.garralix.gogosuandroid.model.Game.ServerData;
import com.garralix.gogosuandroid.model.Game.TargetBookingPrice;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DialogDetailPresenter extends BasePresenter<DialogDetailMvpView> {

  /**
   * Holds the most recently started request; each fetch overwrites it.
   */
  Subscription mSubscription;

  /**
   * Unsubscribing stops a still-running request from delivering to the view after detach; a
   * finished or absent one is left alone.
   */
  @Override public void detachView() {
    super.detachView();
    if (mSubscription != null && !mSubscription.isUnsubscribed()) {
      mSubscription.unsubscribe();
    }
  }

  @Override public void attachView(DialogDetailMvpView mvpView) {
    super.attachView(mvpView);
  }


  void getServersData(String gameId) {
    checkViewAttached();
    // Integer.valueOf throws NumberFormatException for a non-numeric gameId before any request is
    // made.
    Subscription subscription = Network.getGarralixNonAuthApi()
        .getAllServers(Integer.valueOf(gameId))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<GarralixResourceApiResponse<List<ServerData>>>() {
          @Override public void onCompleted() {

          }

          // Failures are printed and, if a view is still attached, shown through onError with the
          // message HttpExceptionMessageBodyUtil extracts.
          @Override public void onError(Throwable throwable) {
            throwable.printStackTrace();
            if (isViewAttached()) {
              getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(throwable));
            }
          }

          @Override public void onNext(GarralixResourceApiResponse<List<ServerData>> servers) {

            if (isViewAttached()) {
              // Only the response's data payload reaches the view, not the wrapper.
              getMvpView().getAllServers(servers.getData());
            }
          }
        });
    mSubscription = subscription;
  }

  public void getTargetRankData() {
    checkViewAttached();
    Subscription subscription = Network.getGarralixNonAuthApi()
        .getTargetRankDataList()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<GarralixResourceApiResponse<TargetBookingPrice>>() {
          @Override public void onCompleted() {

          }

          @Override public void onError(Throwable throwable) {
            throwable.printStackTrace();
            if (isViewAttached()) {
              getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(throwable));
            }
          }

          @Override public void onNext(
              GarralixResourceApiResponse<TargetBookingPrice> listGarralixResourceApiResponse) {
            if (isViewAttached()) {
              getMvpView().afterGetTargetRankList(listGarralixResourceApiResponse.getData());
            }
          }
        });

    mSubscription = subscription;
  }

  /**
   * gameId and categoryId go to the request as given, together with a fixed third argument.
   */
  public void getOndemandBookingType(int gameId,int categoryId) {
    checkViewAttached();
    Subscription subscription = Network.getGarralixNonAuthApi()
            .getOndemandBookingType(gameId,categoryId, 3)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<GarralixResourceApiResponse<List<OndemandBookingType>>>() {
              @Override public void onCompleted() {

              }

              // A failure here is only printed; the view gets no onError call.
              @Override public void onError(Throwable e) {
                e.printStackTrace();
              }

              @Override
              public void onNext(GarralixResourceApiResponse<List<OndemandBookingType>> listGarralixResourceApiResponse) {
                if(isViewAttached() ){
                  getMvpView().afterGetOndemandBooking(listGarralixResourceApiResponse.getData());
                }
              }
            });

    mSubscription = subscription;
  }
}
