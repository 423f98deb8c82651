/*
 * Wires the seven views of one playlist row into the fields of a
 * GetVideoPlayListViewProvider.ViewHolder, and clears them again. bind finds each view by its
 * layout id in the source, casts it to the field's declared type and assigns it to the target.
 * unbind nulls the same seven fields. The quoted field names are the text a failed lookup or cast
 * reports.
 */
package com.garralix.gogosuandroid.ui.video.getvideoplaylist;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

public class GetVideoPlayListViewProvider$ViewHolder$$ViewBinder<T extends GetVideoPlayListViewProvider.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is missing, so item_video_playlist_intro must hold all seven
   * ids; the play count is found under iv_video_play_count, not the tv_video_play_count id the
   * video list row uses.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_video_intro, "field 'mVideoIntro'");
    target.mVideoIntro = finder.castView(view, R.id.rl_video_intro, "field 'mVideoIntro'");
    view = finder.findRequiredView(source, R.id.iv_video_thumbnail, "field 'mThumbnail'");
    target.mThumbnail = finder.castView(view, R.id.iv_video_thumbnail, "field 'mThumbnail'");
    view = finder.findRequiredView(source, R.id.tv_video_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_video_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.iv_video_play_count, "field 'mPlayCount'");
    target.mPlayCount = finder.castView(view, R.id.iv_video_play_count, "field 'mPlayCount'");
    view = finder.findRequiredView(source, R.id.iv_video_comment_count, "field 'mCommentCount'");
    target.mCommentCount = finder.castView(view, R.id.iv_video_comment_count, "field 'mCommentCount'");
    view = finder.findRequiredView(source, R.id.iv_hottest_video, "field 'mHottestVideoImage'");
    target.mHottestVideoImage = finder.castView(view, R.id.iv_hottest_video, "field 'mHottestVideoImage'");
    view = finder.findRequiredView(source, R.id.iv_newest_video, "field 'mNewestVideoImage'");
    target.mNewestVideoImage = finder.castView(view, R.id.iv_newest_video, "field 'mNewestVideoImage'");
  }

  /**
   * Mirrors bind one for one, so any view added to bind needs a matching null here.
   */
  @Override public void unbind(T target) {
    target.mVideoIntro = null;
    target.mThumbnail = null;
    target.mTitle = null;
    target.mPlayCount = null;
    target.mCommentCount = null;
    target.mHottestVideoImage = null;
    target.mNewestVideoImage = null;
  }
}
