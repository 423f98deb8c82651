/*
 * Declares the callbacks ShowPostPresenter uses to hand the screen a loaded post, a newly posted
 * comment and a page of comments.
 */
package com.garralix.gogosuandroid.ui.forum.showPosts;

import com.garralix.gogosuandroid.model.Community.Posts;
import com.garralix.gogosuandroid.model.Documents.Comments;
import com.garralix.gogosuandroid.model.Video.BaseComment;
import com.garralix.gogosuandroid.ui.base.MvpView;

public interface ShowPostMvpView extends MvpView {

    void afterGetPost(Posts post);

    void afterSuccessPost(BaseComment data);

    void onSuccess(Comments comments);
}
