/*
 * Receives a loaded parent comment together with its sub-comments, and a single comment after
 * posting succeeds.
 */
package com.garralix.gogosuandroid.ui.video.getcommentlist;

import com.garralix.gogosuandroid.model.Video.BaseComment;
import com.garralix.gogosuandroid.model.Video.VideoComment;
import com.garralix.gogosuandroid.ui.base.MvpView;

public interface GetCommentListMvpView extends MvpView{

    void afterSuccessLoadSelectedVideoComment(VideoComment.CommentsBean data);

    void afterSuccessPostComment(BaseComment data);

}
