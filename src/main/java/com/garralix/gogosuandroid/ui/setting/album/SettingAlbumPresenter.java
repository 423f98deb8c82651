/*
 * Runs the album screen's server calls: load a user's album, delete one photo and upload one
 * photo. Each follows the same path: show progress, run the request on the io scheduler, receive
 * the result on the Android main thread, hide progress, then pass the data or an error message to
 * the SettingAlbumMvpView. Every method checks for and uses an attached view, so attachView must
 * come before any call.
 */
package com.garralix.gogosuandroid.ui.setting.album;

import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.UserProfile.UploadPhotoData;
import com.garralix.gogosuandroid.model.UserProfile.UserAlbum;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class SettingAlbumPresenter extends BasePresenter<SettingAlbumMvpView> {
  /**
   * Holds every request started here, so detachView can cancel all pending ones at once.
   */
  private final CompositeSubscription mSubscriptions = new CompositeSubscription();

  @Override public void attachView(SettingAlbumMvpView mvpView) {
    super.attachView(mvpView);
  }

  /**
   * Cancels every request still running, so their callbacks stop once the view is gone.
   */
  @Override public void detachView() {
    super.detachView();
    // clear rather than unsubscribe leaves the composite usable, so a later attachView can start
    // new requests.
    mSubscriptions.clear();
  }

  /**
   * Loads the given user's album and passes response.getData() to the view as is. On failure the
   * view gets the parsed error message and then onLoadFail, which only this call triggers.
   */
  public void initAlbum(String userId){
    checkViewAttached();
    getMvpView().onShowProgress();

    mSubscriptions.add(Network.getGarralixAuthApi().getUserAlbum(userId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<GarralixResourceApiResponse<List<UserAlbum>>>() {
          @Override public void onCompleted() {

          }

          @Override public void onError(Throwable e) {
            getMvpView().onHideProgress();
            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
            getMvpView().onLoadFail();
          }

          @Override public void onNext(GarralixResourceApiResponse<List<UserAlbum>> response) {
            getMvpView().onHideProgress();
            getMvpView().initAlbum(response.getData());
          }
        }));
  }

  /**
   * Deletes one photo by its album entry id. The String the server returns is ignored; success
   * only triggers afterDeleteAlbumPhoto.
   */
  public void deletePhoto(int userAlbumId){
    checkViewAttached();
    getMvpView().onShowProgress();
    mSubscriptions.add(Network.getGarralixAuthApi().deleteUserAlbumPhoto(userAlbumId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<GarralixResourceApiResponse<String>>() {
          @Override public void onCompleted() {

          }

          @Override public void onError(Throwable e) {
            getMvpView().onHideProgress();
            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
          }

          @Override public void onNext(GarralixResourceApiResponse<String> response) {
            getMvpView().onHideProgress();
            getMvpView().afterDeleteAlbumPhoto();
          }
        }));
  }

  public void uploadPhoto(String albumPic){
    checkViewAttached();

    // Turns bare base64 text into a data URI, e.g. "abc" is sent as "data:image/png;base64,abc".
    // Callers must pass the text without this prefix, or it is sent twice.
    albumPic = "data:image/png;base64," + albumPic;
    getMvpView().onShowProgress();
    mSubscriptions.add(Network.getGarralixAuthApi().uploadPhoto(albumPic)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<GarralixResourceApiResponse<UploadPhotoData>>() {
          @Override public void onCompleted() {

          }

          @Override public void onError(Throwable e) {
            getMvpView().onHideProgress();
            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
          }

          @Override public void onNext(GarralixResourceApiResponse<UploadPhotoData> response) {
            getMvpView().onHideProgress();
            getMvpView().afterUploadAlbumPhoto(response.getData());
          }
        }));
  }
}
