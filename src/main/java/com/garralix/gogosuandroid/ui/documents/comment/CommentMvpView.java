/*
 * Callbacks that CommentPresenter delivers on the main thread: a loaded page of comments, a posted
 * comment, and a vote result.
 */
package com.garralix.gogosuandroid.ui.documents.comment;

import com.garralix.gogosuandroid.model.Documents.Comments;
import com.garralix.gogosuandroid.model.Video.BaseComment;
import com.garralix.gogosuandroid.ui.base.MvpView;

public interface CommentMvpView extends MvpView {
    void onShowProgress();
    void onHideProgress();
    void onError();
    void onSuccess(Comments comments);
    void afterSuccessPostComment(BaseComment data);
    void afterSuccessPostCommentVote(Boolean data);
}
