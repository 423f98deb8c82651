/*
 * Callbacks of the album settings screen: the presenter delivers the loaded album, a finished
 * delete and the upload result, and showFullScreenImage opens one photo by list position.
 */
package com.garralix.gogosuandroid.ui.setting.album;

import com.garralix.gogosuandroid.model.UserProfile.UploadPhotoData;
import com.garralix.gogosuandroid.model.UserProfile.UserAlbum;
import com.garralix.gogosuandroid.ui.base.MvpView;

import java.util.List;

public interface SettingAlbumMvpView extends MvpView {
  void initAlbum(List<UserAlbum> albumList);
  void afterDeleteAlbumPhoto();
  void afterUploadAlbumPhoto(UploadPhotoData uploadPhotoData);
  void showFullScreenImage(int position);
}
