/*
 * Wires a VideoTitleProvider ViewHolder's title field to the title view in its layout; bind looks
 * up the required view and casts it, and unbind drops the reference again.
 */
package com.garralix.gogosuandroid.ui.video;

import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class VideoTitleProvider$ViewHolder$$ViewBinder<T extends com.garralix.gogosuandroid.ui.video.VideoTitleProvider.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
  }

  @Override
  public void unbind(T target) {
    target.title = null;
  }
}
