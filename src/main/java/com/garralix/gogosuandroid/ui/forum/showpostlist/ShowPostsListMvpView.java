/*
 * Callbacks through which the presenter hands each fetched list to the screen; bookmarked posts
 * also arrive through afterGetMyPostList.
 */
package com.garralix.gogosuandroid.ui.forum.showpostlist;

import com.garralix.gogosuandroid.model.Community.MyReply;
import com.garralix.gogosuandroid.model.Community.Posts;
import com.garralix.gogosuandroid.model.Community.ReplyCommentData;
import com.garralix.gogosuandroid.ui.base.MvpView;

import java.util.List;

public interface ShowPostsListMvpView extends MvpView{

    void afterGetMyPostList(List<Posts> data);

    void afterGetMyComments(List<ReplyCommentData> data);

    void afterGetMyReply(List<MyReply> myReplies);
}
