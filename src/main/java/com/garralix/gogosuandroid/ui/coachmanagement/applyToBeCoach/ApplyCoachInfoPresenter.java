/*
 * Runs the server calls for the coach-application screen. Each public method first calls
 * checkViewAttached and usually shows progress. It then starts one Rx request from
 * Network.getGarralixAuthApi() on the io scheduler and delivers the result on the Android main
 * thread to the matching ApplyCoachInfoMvpView callback. Every callback re-checks isViewAttached,
 * because the response can arrive after the view has detached. All methods store their request in
 * the single mSubscription field, so each call replaces the previous reference and detachView
 * unsubscribes only the latest one.
 */
package com.garralix.gogosuandroid.ui.coachmanagement.applyToBeCoach;

import com.garralix.gogosuandroid.model.Coach.ApproveCoachSelfInfo;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.UserProfile.UploadPhotoData;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;
import com.garralix.gogosuandroid.util.RxUtil;

import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ApplyCoachInfoPresenter extends BasePresenter<ApplyCoachInfoMvpView> {

  /**
   * Holds the request started last; every public method overwrites it, so earlier in-flight
   * requests can no longer be reached from here.
   */
  Subscription mSubscription;

  @Override public void attachView(ApplyCoachInfoMvpView mvpView) {
    super.attachView(mvpView);
  }

  @Override public void detachView() {
    super.detachView();
    // Cancels the latest request so its callbacks stop once the view has left.
    RxUtil.unsubscribe(mSubscription);
  }

  public void changeAvatar(String imgStr){
    checkViewAttached();
    // The caller passes the bare base64 payload, and the prefix turns it into a PNG data URI:
    // "abc" becomes "data:image/png;base64,abc".
    imgStr = "data:image/png;base64," + imgStr;

    getMvpView().onShowProgress();

    // The data URI goes to changeAvatar together with "save_image"; the response's data string is
    // what afterUploadAvatarPhoto receives as the URL.
    mSubscription = Network.getGarralixAuthApi()
        .changeAvatar("save_image", imgStr)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<GarralixResourceApiResponse<String>>() {
          // Left empty because progress is hidden in onNext or onError instead.
          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable e) {
            // Each line re-checks attachment, and progress is hidden before the error message is
            // shown.
            if(isViewAttached()) getMvpView().onHideProgress();
            if(isViewAttached()) getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
          }

          @Override
          public void onNext(GarralixResourceApiResponse<String> response) {
            if (isViewAttached()) {
              getMvpView().afterUploadAvatarPhoto(response.getData());
              getMvpView().onHideProgress();
            }
          }
        });
  }

  /**
   * Sends the given form fields to saveStep3Info without any progress indicator; the response body
   * is ignored and only afterPostSuccess fires.
   */
  public void postVoiceInfo(Map<String,String> map) {
    checkViewAttached();
    mSubscription = Network.getGarralixAuthApi()
        .saveStep3Info(map)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<GarralixResourceApiResponse<Object>>() {
          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable e) {
            // The stack trace is printed before the view check, so the failure is logged even when
            // the view has already detached.
            e.printStackTrace();
            if (isViewAttached()) getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
          }

          @Override
          public void onNext(GarralixResourceApiResponse<Object> data) {
            if (isViewAttached()) getMvpView().afterPostSuccess();
          }
        });
  }

  /**
   * Loads the applicant's stored approval info and passes the response data to
   * afterGetApproveInfo, then hides progress.
   */
  public void getApproveCoachInfo() {
    checkViewAttached();

    getMvpView().onShowProgress();

    mSubscription = Network.getGarralixAuthApi().getApproveCoachInfo()
                           .subscribeOn(Schedulers.io())
                           .observeOn(AndroidSchedulers.mainThread())
                           .subscribe(new Subscriber<GarralixResourceApiResponse<ApproveCoachSelfInfo>>() {
                             @Override public void onCompleted() {

                             }

                             @Override public void onError(Throwable e) {
                               e.printStackTrace();
                               if (isViewAttached()) {
                                 getMvpView().onHideProgress();
                                 getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                               }
                             }

                             @Override public void onNext(
                                 GarralixResourceApiResponse<ApproveCoachSelfInfo> coachSelfInfoGarralixResourceApiResponse) {
                               if (isViewAttached()) {
                                 getMvpView().afterGetApproveInfo(coachSelfInfoGarralixResourceApiResponse.getData());
                                 getMvpView().onHideProgress();
                               }
                             }
                           });
  }

  /**
   * Deletes one album photo by its id; the response string is not read, so afterDeleteAlbumPhoto
   * only signals completion.
   */
  public void deletePhoto(int albumId) {
    checkViewAttached();
    getMvpView().onShowProgress();
    mSubscription = Network.getGarralixAuthApi()
        .deleteUserAlbumPhoto(albumId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<GarralixResourceApiResponse<String>>() {
          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable e) {
            if (isViewAttached()) {
              getMvpView().onHideProgress();
              getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
            }
          }

          @Override
          public void onNext(GarralixResourceApiResponse<String> response) {
            if (isViewAttached()) {
              getMvpView().onHideProgress();
              getMvpView().afterDeleteAlbumPhoto();
            }
          }
        });
  }

  /**
   * The argument gets the same PNG data-URI prefix as in changeAvatar, so it must hold base64
   * image data, not a file path.
   */
  public void uploadPhoto(String path){
    checkViewAttached();
    String stringUrl = "data:image/png;base64,"+path;
    getMvpView().onShowProgress();
    mSubscription = Network.getGarralixAuthApi()
        .uploadPhoto(stringUrl)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<GarralixResourceApiResponse<UploadPhotoData>>() {
          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable e) {
            if (isViewAttached()) {
              // The error is shown before progress is hidden, the reverse of changeAvatar's order;
              // either way progress ends up hidden.
              getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
              getMvpView().onHideProgress();
            }
          }

          @Override
          public void onNext(GarralixResourceApiResponse<UploadPhotoData> uploadPhotoDataGarralixResourceApiResponse) {
            if (isViewAttached()) {
              getMvpView().onHideProgress();
              // Hands the response's UploadPhotoData to the view after hiding progress.
              getMvpView().afterUploadAlbumPhoto(uploadPhotoDataGarralixResourceApiResponse.getData());
            }
          }
        });
  }
}
