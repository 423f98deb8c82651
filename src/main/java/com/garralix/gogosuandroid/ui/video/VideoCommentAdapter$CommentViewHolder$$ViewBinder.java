/*
 * Binds a top-level comment holder's six fields (the clickable row layout, avatar, name, floor,
 * time and content) to views in its row by id, casting each to the field's type. unbind nulls all
 * six so the holder keeps no view references.
 */
package com.garralix.gogosuandroid.ui.video;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

public class VideoCommentAdapter$CommentViewHolder$$ViewBinder<T extends VideoCommentAdapter.CommentViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView throws if its id is absent from the inflated row, so a layout missing
    // any of these views fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.rl_video_comment, "field 'mVideoComment'");
    target.mVideoComment = (RelativeLayout) finder.castView(view, R.id.rl_video_comment, "field 'mVideoComment'");
    view = finder.findRequiredView(source, R.id.item_user_avatar, "field 'mAvatar'");
    target.mAvatar = (SimpleDraweeView) finder.castView(view, R.id.item_user_avatar, "field 'mAvatar'");
    view = finder.findRequiredView(source, R.id.item_user_name, "field 'mName'");
    target.mName = (TextView) finder.castView(view, R.id.item_user_name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.item_comment_floor, "field 'mFloor'");
    target.mFloor = (TextView) finder.castView(view, R.id.item_comment_floor, "field 'mFloor'");
    view = finder.findRequiredView(source, R.id.item_comment_time, "field 'mTime'");
    target.mTime = (TextView) finder.castView(view, R.id.item_comment_time, "field 'mTime'");
    view = finder.findRequiredView(source, R.id.item_comment_content, "field 'mContent'");
    target.mContent = (TextView) finder.castView(view, R.id.item_comment_content, "field 'mContent'");
  }

  @Override
  public void unbind(T target) {
    // Cleared in the same set that bind assigned, so no field keeps a detached view.
    target.mVideoComment = null;
    target.mAvatar = null;
    target.mName = null;
    target.mFloor = null;
    target.mTime = null;
    target.mContent = null;
  }
}
