/*
 * Callbacks through which ApplyCoachInfoPresenter hands each finished server request (approval
 * info, avatar and album uploads, photo deletion, form post) back to the screen.
 */
package com.garralix.gogosuandroid.ui.coachmanagement.applyToBeCoach;

import com.garralix.gogosuandroid.model.Coach.ApproveCoachSelfInfo;
import com.garralix.gogosuandroid.model.UserProfile.UploadPhotoData;
import com.garralix.gogosuandroid.ui.base.MvpView;

public interface ApplyCoachInfoMvpView extends MvpView {
  void afterGetApproveInfo(ApproveCoachSelfInfo coachSelfInfo);
  void afterUploadAvatarPhoto(String url);
  void afterUploadAlbumPhoto(UploadPhotoData photoData);
  void afterDeleteAlbumPhoto();
  void afterPostSuccess();
}
