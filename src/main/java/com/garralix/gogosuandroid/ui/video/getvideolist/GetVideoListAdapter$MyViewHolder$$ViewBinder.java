/*
 * Wires the seven views of one video list row into the fields of a
 * GetVideoListAdapter.MyViewHolder, and clears them again. bind looks up each view by its layout
 * id in the source, casts it to the field's declared type and stores it on the target. unbind
 * nulls the same seven fields, so the holder drops its references to the row's views. The quoted
 * field names are the text a failed lookup or cast reports.
 */
package com.garralix.gogosuandroid.ui.video.getvideolist;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

public class GetVideoListAdapter$MyViewHolder$$ViewBinder<T extends GetVideoListAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from the inflated row, so item_video_intro must
   * contain all seven ids; castView then fails if a view is not of the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_video_intro, "field 'mVideoIntro'");
    target.mVideoIntro = finder.castView(view, R.id.rl_video_intro, "field 'mVideoIntro'");
    view = finder.findRequiredView(source, R.id.iv_video_thumbnail, "field 'mThumbnail'");
    target.mThumbnail = finder.castView(view, R.id.iv_video_thumbnail, "field 'mThumbnail'");
    view = finder.findRequiredView(source, R.id.tv_video_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_video_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.tv_video_play_count, "field 'mPlayCount'");
    target.mPlayCount = finder.castView(view, R.id.tv_video_play_count, "field 'mPlayCount'");
    view = finder.findRequiredView(source, R.id.iv_video_likeness, "field 'mVideoLikeness'");
    target.mVideoLikeness = finder.castView(view, R.id.iv_video_likeness, "field 'mVideoLikeness'");
    view = finder.findRequiredView(source, R.id.iv_video_unlikeness, "field 'mVideoUnlikeness'");
    target.mVideoUnlikeness = finder.castView(view, R.id.iv_video_unlikeness, "field 'mVideoUnlikeness'");
    view = finder.findRequiredView(source, R.id.iv_video_comment_count, "field 'mCommentCount'");
    target.mCommentCount = finder.castView(view, R.id.iv_video_comment_count, "field 'mCommentCount'");
  }

  /**
   * Must mirror bind field for field: a view added to bind needs a matching null here, or the
   * holder keeps holding it after unbinding.
   */
  @Override public void unbind(T target) {
    target.mVideoIntro = null;
    target.mThumbnail = null;
    target.mTitle = null;
    target.mPlayCount = null;
    target.mVideoLikeness = null;
    target.mVideoUnlikeness = null;
    target.mCommentCount = null;
  }
}
