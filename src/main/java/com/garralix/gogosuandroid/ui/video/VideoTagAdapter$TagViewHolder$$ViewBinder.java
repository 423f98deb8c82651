/*
 * Wires a TagViewHolder's tag field to the video_tag view in its item layout; bind looks up the
 * required view and casts it to the field's type, and unbind clears the reference.
 */
package com.garralix.gogosuandroid.ui.video;

import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class VideoTagAdapter$TagViewHolder$$ViewBinder<T extends com.garralix.gogosuandroid.ui.video.VideoTagAdapter.TagViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.video_tag, "field 'tag'");
    target.tag = finder.castView(view, R.id.video_tag, "field 'tag'");
  }

  @Override
  public void unbind(T target) {
    target.tag = null;
  }
}
