/*
 * Connects the video activity to its layout: bind finds the required video view and back image by
 * their ids in the source, casts them and assigns the two fields, and unbind sets both back to
 * null.
 */
package com.garralix.gogosuandroid.ui.directory;

import android.view.View;
import android.widget.VideoView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

public class CoachDirectoryPlayVideoActivity$$ViewBinder<T extends CoachDirectoryPlayVideoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.videoView2, "field 'videoView'");
    target.videoView = (VideoView) finder.castView(view, R.id.videoView2, "field 'videoView'");
    view = finder.findRequiredView(source, R.id.video_back_container, "field 'backView'");
    target.backView = (SimpleDraweeView) finder.castView(view, R.id.video_back_container, "field 'backView'");
  }

  @Override public void unbind(T target) {
    target.videoView = null;
    target.backView = null;
  }
}
