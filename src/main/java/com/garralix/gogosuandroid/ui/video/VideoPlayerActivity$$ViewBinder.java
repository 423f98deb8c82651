/*
 * Connects VideoPlayerActivity to the views of its layout. bind looks up each id in the source,
 * casts the view to the field's declared type and stores it in the activity, then attaches a click
 * handler to the send-comment button. unbind clears the same fields again. Every bound field is
 * null until bind runs and again after unbind, so activity code that touches these fields has to
 * run between the two calls.
 */
package com.garralix.gogosuandroid.ui.video;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garralix.gogosuandroid.R;

/**
 * The type bound T lets the same binder serve VideoPlayerActivity or any subclass. It writes
 * straight into the activity's package-visible fields, with no reflection.
 */
public class VideoPlayerActivity$$ViewBinder<T extends com.garralix.gogosuandroid.ui.video.VideoPlayerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines first calls findRequiredView, which fails with an error naming the quoted
    // field if the id is absent from source. It then calls castView, which checks the view against
    // the field's type and reports with the same description. The local variable view is reused
    // for every pair.
    view = finder.findRequiredView(source, R.id.simpleDraweeView_thumbnail, "field 'mThumbnail'");
    target.mThumbnail = finder.castView(view, R.id.simpleDraweeView_thumbnail, "field 'mThumbnail'");
    view = finder.findRequiredView(source, R.id.app_bar, "field 'mAppBar'");
    target.mAppBar = finder.castView(view, R.id.app_bar, "field 'mAppBar'");
    view = finder.findRequiredView(source, R.id.toolbar_layout, "field 'mCollapsingToolbarLayout'");
    target.mCollapsingToolbarLayout = finder.castView(view, R.id.toolbar_layout, "field 'mCollapsingToolbarLayout'");
    view = finder.findRequiredView(source, R.id.playButton, "field 'playButton'");
    target.playButton = finder.castView(view, R.id.playButton, "field 'playButton'");
    view = finder.findRequiredView(source, R.id.upLayout, "field 'upLayout'");
    target.upLayout = finder.castView(view, R.id.upLayout, "field 'upLayout'");
    view = finder.findRequiredView(source, R.id.downLayout, "field 'downLayout'");
    target.downLayout = finder.castView(view, R.id.downLayout, "field 'downLayout'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.videoPlayer, "field 'mPlayer'");
    target.mPlayer = finder.castView(view, R.id.videoPlayer, "field 'mPlayer'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.like_video, "field 'like_video'");
    target.like_video = finder.castView(view, R.id.like_video, "field 'like_video'");
    view = finder.findRequiredView(source, R.id.up, "field 'up'");
    target.up = finder.castView(view, R.id.up, "field 'up'");
    view = finder.findRequiredView(source, R.id.down, "field 'down'");
    target.down = finder.castView(view, R.id.down, "field 'down'");
    view = finder.findRequiredView(source, R.id.voteCount, "field 'voteCount'");
    target.voteCount = finder.castView(view, R.id.voteCount, "field 'voteCount'");
    view = finder.findRequiredView(source, R.id.share_video, "field 'shareVideo'");
    target.shareVideo = finder.castView(view, R.id.share_video, "field 'shareVideo'");
    view = finder.findRequiredView(source, R.id.videoplayButton, "field 'mPlay'");
    target.mPlay = finder.castView(view, R.id.videoplayButton, "field 'mPlay'");
    view = finder.findRequiredView(source, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
    target.simpleMultiStateView = finder.castView(view, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
    view = finder.findRequiredView(source, R.id.webView, "field 'frameLayout'");
    target.frameLayout = finder.castView(view, R.id.webView, "field 'frameLayout'");
    view = finder.findRequiredView(source, R.id.rl_edittext_video_comment, "field 'mCommentLayout'");
    target.mCommentLayout = finder.castView(view, R.id.rl_edittext_video_comment, "field 'mCommentLayout'");
    view = finder.findRequiredView(source, R.id.editText_video_comment, "field 'mComment'");
    target.mComment = finder.castView(view, R.id.editText_video_comment, "field 'mComment'");
    // The send button is looked up only to receive a listener. No field keeps it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.Button_video_comment_send, "method 'postComment'");
    // DebouncingOnClickListener ignores repeat taps that arrive in quick succession, so a fast
    // double tap reaches postComment only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.postComment();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls the same twenty fields that bind set, so the activity stops referencing its views. The
    // click listener stays attached to the button.
    target.mThumbnail = null;
    target.mAppBar = null;
    target.mCollapsingToolbarLayout = null;
    target.playButton = null;
    target.upLayout = null;
    target.downLayout = null;
    target.mToolbar = null;
    target.mPlayer = null;
    target.mViewPager = null;
    target.mTabLayout = null;
    target.like_video = null;
    target.up = null;
    target.down = null;
    target.voteCount = null;
    target.shareVideo = null;
    target.mPlay = null;
    target.simpleMultiStateView = null;
    target.frameLayout = null;
    target.mCommentLayout = null;
    target.mComment = null;
  }
}
