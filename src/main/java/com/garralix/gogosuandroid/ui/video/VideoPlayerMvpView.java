package com.garralix.gogosuandroid.ui.video;

import com.garralix.gogosuandroid.model.Video.VideoInfo;
import com.garralix.gogosuandroid.ui.base.MvpView;

/**
 * Callbacks through which the video player presenter hands loaded results back to its view.
 */
public interface VideoPlayerMvpView extends MvpView {

    void afterSuccessLoadVideoComment(int total);

    void afterSuccessGetVideoInfo(VideoInfo videoInfo);

    void afterSuccessLikeVideo(String id);

    void afterSuccessPostVote(Boolean result);
}
