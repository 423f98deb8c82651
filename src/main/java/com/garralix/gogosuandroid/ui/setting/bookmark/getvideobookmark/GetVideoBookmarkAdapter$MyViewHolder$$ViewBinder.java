/*
 * Wires the seven views of a bookmarked-video list row into the fields of
 * GetVideoBookmarkAdapter.MyViewHolder, and clears them again. The bind method looks up each id in
 * source through the ButterKnife Finder, then casts the found view to the field's type. The
 * holder's constructor triggers this through ButterKnife.bind. Unbind reverses the same seven
 * assignments, so a field added to the holder needs a matching lookup here and a matching reset
 * there.
 */
package com.garralix.gogosuandroid.ui.setting.bookmark.getvideobookmark;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

public class GetVideoBookmarkAdapter$MyViewHolder$$ViewBinder<T extends GetVideoBookmarkAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the row layout lacks an id, findRequiredView fails with an error that names the quoted
    // field, so every id used here must exist in the inflated layout.
    view = (View) finder.findRequiredView(source, R.id.rl_video_intro, "field 'mVideoIntro'");
    target.mVideoIntro = (RelativeLayout) finder.castView(view, R.id.rl_video_intro, "field 'mVideoIntro'");
    view = (View) finder.findRequiredView(source, R.id.iv_video_thumbnail, "field 'mThumbnail'");
    target.mThumbnail = (SimpleDraweeView) finder.castView(view, R.id.iv_video_thumbnail, "field 'mThumbnail'");
    view = (View) finder.findRequiredView(source, R.id.tv_video_title, "field 'mTitle'");
    target.mTitle = (TextView) finder.castView(view, R.id.tv_video_title, "field 'mTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_video_play_count, "field 'mPlayCount'");
    target.mPlayCount = (TextView) finder.castView(view, R.id.tv_video_play_count, "field 'mPlayCount'");
    view = (View) finder.findRequiredView(source, R.id.iv_video_comment_count, "field 'mCommentCount'");
    target.mCommentCount = (TextView) finder.castView(view, R.id.iv_video_comment_count, "field 'mCommentCount'");
    view = (View) finder.findRequiredView(source, R.id.iv_video_likeness, "field 'mVideoLikeness'");
    target.mVideoLikeness = (ImageView) finder.castView(view, R.id.iv_video_likeness, "field 'mVideoLikeness'");
    view = (View) finder.findRequiredView(source, R.id.iv_video_unlikeness, "field 'mVideoUnlikeness'");
    target.mVideoUnlikeness = (ImageView) finder.castView(view, R.id.iv_video_unlikeness, "field 'mVideoUnlikeness'");
  }

  /**
   * Setting each field to null lets the holder stop referencing the row's views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mVideoIntro = null;
    target.mThumbnail = null;
    target.mTitle = null;
    target.mPlayCount = null;
    target.mCommentCount = null;
    target.mVideoLikeness = null;
    target.mVideoUnlikeness = null;
  }
}
