/*
 * Copies each view that ShowPostsFragment needs out of an inflated layout into the fragment's
 * package-visible fields, and later clears them again. bind looks up every id in source through
 * the given Finder, then casts the found view to the field's declared type with castView. unbind
 * nulls the same twenty-nine fields. ShowPostsFragment reaches this through ButterKnife.bind in
 * onCreateView and ButterKnife.unbind in onDestroyView, so the fields are only usable between
 * those two calls.
 */
package com.garralix.gogosuandroid.ui.forum.showPosts;

import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

/**
 * The bound on T lets this binder fill the fields of ShowPostsFragment or any subclass, because it
 * assigns each field directly by name.
 */
public class ShowPostsFragment$$ViewBinder<T extends ShowPostsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each looked-up view only long enough to pass it to castView or store it in
    // the next field.
    View view;
    // findRequiredView fails when an id is absent from source instead of returning null, and the
    // quoted text names the field in that failure. The lookups run in the order the fields are
    // declared in the fragment.
    view = finder.findRequiredView(source, R.id.tv_posts_title, "field 'tvPostsTitle'");
    target.tvPostsTitle = finder.castView(view, R.id.tv_posts_title, "field 'tvPostsTitle'");
    view = finder.findRequiredView(source, R.id.iv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.iv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.iv_eyesight, "field 'ivEyesight'");
    target.ivEyesight = finder.castView(view, R.id.iv_eyesight, "field 'ivEyesight'");
    view = finder.findRequiredView(source, R.id.tv_view_count, "field 'tvViewCount'");
    target.tvViewCount = finder.castView(view, R.id.tv_view_count, "field 'tvViewCount'");
    view = finder.findRequiredView(source, R.id.iv_post_forum, "field 'tvPostForum'");
    target.tvPostForum = finder.castView(view, R.id.iv_post_forum, "field 'tvPostForum'");
    view = finder.findRequiredView(source, R.id.iv_forum_icon, "field 'ivForumIcon'");
    target.ivForumIcon = finder.castView(view, R.id.iv_forum_icon, "field 'ivForumIcon'");
    view = finder.findRequiredView(source, R.id.sdv_posts, "field 'sdvPosts'");
    target.sdvPosts = finder.castView(view, R.id.sdv_posts, "field 'sdvPosts'");
    view = finder.findRequiredView(source, R.id.iv_posts_name, "field 'tvPostsName'");
    target.tvPostsName = finder.castView(view, R.id.iv_posts_name, "field 'tvPostsName'");
    view = finder.findRequiredView(source, R.id.iv_upvote, "field 'ivUpvote'");
    target.ivUpvote = finder.castView(view, R.id.iv_upvote, "field 'ivUpvote'");
    view = finder.findRequiredView(source, R.id.iv_downvote, "field 'ivDownvote'");
    target.ivDownvote = finder.castView(view, R.id.iv_downvote, "field 'ivDownvote'");
    view = finder.findRequiredView(source, R.id.iv_posts_like, "field 'ivPostsLike'");
    target.ivPostsLike = finder.castView(view, R.id.iv_posts_like, "field 'ivPostsLike'");
    view = finder.findRequiredView(source, R.id.iv_posts_share, "field 'ivPostsShare'");
    target.ivPostsShare = finder.castView(view, R.id.iv_posts_share, "field 'ivPostsShare'");
    view = finder.findRequiredView(source, R.id.voteCount, "field 'voteCount'");
    target.voteCount = finder.castView(view, R.id.voteCount, "field 'voteCount'");
    view = finder.findRequiredView(source, R.id.up_layout, "field 'upLayout'");
    target.upLayout = finder.castView(view, R.id.up_layout, "field 'upLayout'");
    view = finder.findRequiredView(source, R.id.down_layout, "field 'downLayout'");
    target.downLayout = finder.castView(view, R.id.down_layout, "field 'downLayout'");
    view = finder.findRequiredView(source, R.id.posts_content, "field 'postContent'");
    target.postContent = finder.castView(view, R.id.posts_content, "field 'postContent'");
    view = finder.findRequiredView(source, R.id.picRecycler, "field 'picRecycler'");
    target.picRecycler = finder.castView(view, R.id.picRecycler, "field 'picRecycler'");
    view = finder.findRequiredView(source, R.id.comment_recycler, "field 'comment'");
    target.comment = finder.castView(view, R.id.comment_recycler, "field 'comment'");
    view = finder.findRequiredView(source, R.id.ObsScrollview, "field 'observableScrollView'");
    target.observableScrollView = finder.castView(view, R.id.ObsScrollview, "field 'observableScrollView'");
    // topPanel, bottomPanel and middlePanel are declared as plain View, so they are stored without
    // castView. The fragment later searches inside the top and bottom panels for their own copies
    // of the vote, bookmark and share views.
    view = finder.findRequiredView(source, R.id.topPanel, "field 'topPanel'");
    target.topPanel = view;
    view = finder.findRequiredView(source, R.id.bottomPanel, "field 'bottomPanel'");
    target.bottomPanel = view;
    view = finder.findRequiredView(source, R.id.middlePanel, "field 'middlePanel'");
    target.middlePanel = view;
    view = finder.findRequiredView(source, R.id.comment_edit, "field 'editText'");
    target.editText = finder.castView(view, R.id.comment_edit, "field 'editText'");
    view = finder.findRequiredView(source, R.id.comment_send, "field 'send'");
    target.send = finder.castView(view, R.id.comment_send, "field 'send'");
    view = finder.findRequiredView(source, R.id.posts, "field 'mPosts'");
    target.mPosts = finder.castView(view, R.id.posts, "field 'mPosts'");
    view = finder.findRequiredView(source, R.id.comment, "field 'mComments'");
    target.mComments = finder.castView(view, R.id.comment, "field 'mComments'");
    view = finder.findRequiredView(source, R.id.tv_comment_count, "field 'mCommentCount'");
    target.mCommentCount = finder.castView(view, R.id.tv_comment_count, "field 'mCommentCount'");
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'mTvComment'");
    target.mTvComment = finder.castView(view, R.id.tv_comment, "field 'mTvComment'");
    view = finder.findRequiredView(source, R.id.comment_layout, "field 'mCommentLayout'");
    target.mCommentLayout = finder.castView(view, R.id.comment_layout, "field 'mCommentLayout'");
  }

  @Override
  public void unbind(T target) {
    target.tvPostsTitle = null;
    target.tvTime = null;
    target.ivEyesight = null;
    target.tvViewCount = null;
    target.tvPostForum = null;
    target.ivForumIcon = null;
    target.sdvPosts = null;
    target.tvPostsName = null;
    target.ivUpvote = null;
    target.ivDownvote = null;
    target.ivPostsLike = null;
    target.ivPostsShare = null;
    target.voteCount = null;
    target.upLayout = null;
    target.downLayout = null;
    target.postContent = null;
    target.picRecycler = null;
    target.comment = null;
    target.observableScrollView = null;
    target.topPanel = null;
    target.bottomPanel = null;
    target.middlePanel = null;
    target.editText = null;
    target.send = null;
    target.mPosts = null;
    target.mComments = null;
    target.mCommentCount = null;
    target.mTvComment = null;
    target.mCommentLayout = null;
  }
}
