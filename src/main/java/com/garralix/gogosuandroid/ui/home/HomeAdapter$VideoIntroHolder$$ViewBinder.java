/*
 * Attaches the video row holder's fields by id: the clickable container, the thumbnail image view
 * and the title text. bind looks up and casts each view, failing with the quoted field name if one
 * is missing or of the wrong class. unbind clears the same three fields.
 */
package com.garralix.gogosuandroid.ui.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

public class HomeAdapter$VideoIntroHolder$$ViewBinder<T extends HomeAdapter.VideoIntroHolder>
        implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_video_intro, "field 'mVideoIntro'");
    target.mVideoIntro = finder.castView(view, R.id.rl_video_intro, "field 'mVideoIntro'");
    view = finder.findRequiredView(source, R.id.iv_video_thumbnail, "field 'mThumbnail'");
    target.mThumbnail = finder.castView(view, R.id.iv_video_thumbnail, "field 'mThumbnail'");
    view = finder.findRequiredView(source, R.id.tv_video_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_video_title, "field 'mTitle'");
  }

  @Override
  public void unbind(T target) {
    target.mVideoIntro = null;
    target.mThumbnail = null;
    target.mTitle = null;
  }
}
