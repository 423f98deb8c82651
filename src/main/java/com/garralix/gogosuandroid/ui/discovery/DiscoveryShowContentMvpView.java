/*
 * Callbacks a content screen's view implements to receive results for documents and videos. They
 * cover like, bookmark and vote outcomes, posted or loaded comments, video details, a
 * recommendation payload and a loaded DocumentData, each through its own method.
 */
package com.garralix.gogosuandroid.ui.discovery;

import com.garralix.gogosuandroid.model.Documents.Comments;
import com.garralix.gogosuandroid.model.Documents.DocumentData;
import com.garralix.gogosuandroid.model.Video.BaseComment;
import com.garralix.gogosuandroid.model.Video.GetVideoRecommendCoachData;
import com.garralix.gogosuandroid.model.Video.VideoInfo;
import com.garralix.gogosuandroid.ui.base.MvpView;

public interface DiscoveryShowContentMvpView extends MvpView {

    void afterSuccessLikeDocument(String likeString);

    void afterSuccessPostComment(BaseComment commentData);

    /**
     * Receives only an int count, not the loaded comments themselves.
     */
    void afterSuccessLoadVideoComment(int likeThisSize);

    void afterSuccessPostVote(Boolean aBoolean);

    void afterSuccessLikeVideo(String likeString);

    void afterSuccessGetVideoInfo(VideoInfo videoInfo);

    void afterGetRecommendation(GetVideoRecommendCoachData getVideoRecommendCoachData);

    void afterGetBookMark(String bookmarkString);

    void afterPostVote(Boolean b);

    void afterGetDocument(DocumentData data);

    void onSuccess(Comments comment);

    void addComment(Comments comment);
}
