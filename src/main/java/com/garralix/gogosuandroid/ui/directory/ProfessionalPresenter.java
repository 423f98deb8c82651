/*
 * Loads coach listings and coach rank lists for the directory screen and hands the results to an
 * attached ProfessionalMvpView. Each public method checks that the view is attached and shows
 * progress. It then subscribes to a network call that runs on the io scheduler and delivers on the
 * Android main thread. Success passes the response's data to the view, and errors become a
 * message. One shared field keeps the latest subscription so detachView can cancel it.
 */
package com.garralix.gogosuandroid.ui.directory;

import android.text.TextUtils;

import com.garralix.gogosuandroid.model.Directory.DirectoryOption;
import com.garralix.gogosuandroid.model.Directory.DirectoryRankData;
import com.garralix.gogosuandroid.model.Discover.DiscoverData;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProfessionalPresenter extends BasePresenter<ProfessionalMvpView> {
/**
 * Holds the subscription from the most recent request; every load method overwrites it, so
 * detachView cancels only the request started last.
 */
Subscription mSubscription;
  /**
   * Cancels the pending request after the base class detaches the view, so later results do not
   * reach it; the isUnsubscribed check skips a subscription that already finished or was
   * cancelled.
   */
  @Override public void detachView() {
    super.detachView();
    if (mSubscription!=null && !mSubscription.isUnsubscribed()){
      mSubscription.unsubscribe();
    }

  }

  @Override public void attachView(ProfessionalMvpView mvpView) {
    super.attachView(mvpView);
  }

  /**
   * Fetches one page of coach listings, with the page size fixed at 10 and the type fixed to
   * coach; paging, sort, game, gender, search and group values all come from directoryOption,
   * which must not be null.
   */
  public void loadData(DirectoryOption directoryOption){
    checkViewAttached();
    getMvpView().onShowProgress();

    // Only an is_anchor of exactly 1 picks the anchor endpoint; any other value, 0 included, goes
    // to the general directory endpoint.
    if(directoryOption.getIs_anchor() == 1){
      mSubscription = Network.getGarralixAuthApi().getAnchorData(10, directoryOption.getPage(),
          "coach", directoryOption.getSortField(), directoryOption.getSortOrder(),
          directoryOption.getGameId(), directoryOption.getGender(), directoryOption.getSearchPlaymate(),
          directoryOption.getSearchCoach(), directoryOption.getGroup(),
          directoryOption.getIs_anchor())
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<GarralixResourceApiResponse<DiscoverData>>() {
            @Override public void onCompleted() {
              getMvpView().onHideProgress();
            }

            @Override public void onError(Throwable throwable) {
              getMvpView().onHideProgress();
              throwable.printStackTrace();
              if(isViewAttached()){
                getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(throwable));
              }
            }

            // Only the data payload of the response is forwarded, and only while the view is still
            // attached.
            @Override public void onNext(GarralixResourceApiResponse<DiscoverData> mDiscoverData) {
              if(isViewAttached()){
                getMvpView().onLoadUserSuccess(mDiscoverData.getData());
              }
            }
          });
    }else{
      // Uses the same paging and filters as the anchor branch, but this endpoint takes the
      // professional flag and game server in place of is_anchor.
      mSubscription = Network.getGarralixAuthApi().getDirectoryData(10, directoryOption.getPage(),
          "coach", directoryOption.getSortField(), directoryOption.getSortOrder(),
          directoryOption.getGameId(), directoryOption.getGender(), directoryOption.getSearchPlaymate(),
          directoryOption.getSearchCoach(), directoryOption.getGroup(),
          directoryOption.getIs_professional(), directoryOption.getGameServer())
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<GarralixResourceApiResponse<DiscoverData>>() {
            @Override public void onCompleted() {
              getMvpView().onHideProgress();
            }

            @Override public void onError(Throwable throwable) {
              getMvpView().onHideProgress();
              throwable.printStackTrace();
              if(isViewAttached()){
                getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(throwable));
              }
            }

            @Override public void onNext(GarralixResourceApiResponse<DiscoverData> mDiscoverData) {
              if(isViewAttached()){
                getMvpView().onLoadUserSuccess(mDiscoverData.getData());
              }
            }
          });
    }
  }

  /**
   * Fetches the coach rank list for one game through the non-authenticated API and hands the list
   * to afterGetRankData.
   */
  public void getDirectoryRankData(int gameID){
    checkViewAttached();
    getMvpView().onShowProgress();

    mSubscription = Network.getGarralixNonAuthApi()
        .getDirectoryCoachData(gameID)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<GarralixResourceApiResponse<List<DirectoryRankData>>>() {
          @Override
          public void onCompleted() {
            getMvpView().onHideProgress();
          }

          @Override
          public void onError(Throwable throwable) {
            getMvpView().onHideProgress();
            if(isViewAttached()){
              getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(throwable));
            }
          }

          @Override
          public void onNext(GarralixResourceApiResponse<List<DirectoryRankData>> mListGarralixApiResponse) {
            if(isViewAttached()){
              getMvpView().afterGetRankData(mListGarralixApiResponse.getData());
            }

          }
        });
  }

  /**
   * Fetches the coach order rank list for a game, filtered by period and type, and reports it
   * through the same afterGetRankData callback as getDirectoryRankData.
   */
  public void getCoachOrderRankData(int gameID, String period, String type){
    checkViewAttached();

    // TextUtils.isEmpty is true for null as well as "", so a null period or type is sent as an
    // empty string rather than null.
    if(TextUtils.isEmpty(period)){
      period = "";
    }
    if(TextUtils.isEmpty(type)){
      type = "";
    }

    getMvpView().onShowProgress();

    mSubscription = Network.getGarralixNonAuthApi()
        .getCoachOrderRankData(gameID, period, type)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<GarralixResourceApiResponse<List<DirectoryRankData>>>() {
          @Override
          public void onCompleted() {
            getMvpView().onHideProgress();
          }

          @Override
          public void onError(Throwable throwable) {
            getMvpView().onHideProgress();
            if(isViewAttached()){
              getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(throwable));
            }
          }

          @Override
          public void onNext(GarralixResourceApiResponse<List<DirectoryRankData>> mListGarralixResourceApiResponse) {
            if(isViewAttached()){
              getMvpView().afterGetRankData(mListGarralixResourceApiResponse.getData());
            }
          }
        });
  }
}
