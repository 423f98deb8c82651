/*
 * Callbacks the comment presenter uses to hand loaded comments, a posted comment and a vote result
 * back to the screen, in addition to the shared MvpView methods.
 */
package com.garralix.gogosuandroid.ui.video;

import com.garralix.gogosuandroid.model.Documents.Comments;
import com.garralix.gogosuandroid.model.Video.BaseComment;
import com.garralix.gogosuandroid.ui.base.MvpView;

public interface VideoCommentMvpView extends MvpView {

    void afterSuccessLoadVideoComment(Comments commentResult);

    void afterSuccessPostComment(BaseComment commentResult);

    void afterSuccessPostCommentVote(Boolean commentVoteResult);
}
