/*
 * Binds a sub-comment holder's four fields (the clickable row layout, name, time and content) to
 * views in its row by id. This row has no avatar or floor view, unlike the top-level comment row.
 */
package com.garralix.gogosuandroid.ui.video;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class VideoCommentAdapter$SubcommentViewHolder$$ViewBinder<T extends VideoCommentAdapter.SubcommentViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if an id is missing from the layout, and the string names the field
    // in the error.
    view = finder.findRequiredView(source, R.id.rl_video_subcomment, "field 'mVideoSubcomment'");
    target.mVideoSubcomment = (RelativeLayout) finder.castView(view, R.id.rl_video_subcomment, "field 'mVideoSubcomment'");
    view = finder.findRequiredView(source, R.id.item_user_name, "field 'mName'");
    target.mName = (TextView) finder.castView(view, R.id.item_user_name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.item_comment_time, "field 'mTime'");
    target.mTime = (TextView) finder.castView(view, R.id.item_comment_time, "field 'mTime'");
    view = finder.findRequiredView(source, R.id.item_comment_content, "field 'mContent'");
    target.mContent = (TextView) finder.castView(view, R.id.item_comment_content, "field 'mContent'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field set in bind, so the holder drops its view references.
    target.mVideoSubcomment = null;
    target.mName = null;
    target.mTime = null;
    target.mContent = null;
  }
}
