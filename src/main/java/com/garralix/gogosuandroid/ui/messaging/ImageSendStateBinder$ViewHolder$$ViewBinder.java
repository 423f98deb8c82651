/*
 * Wires the four views of a pending image row (avatar, image, failure icon and progress bar) to
 * their holder fields, and clears them again in unbind. Each lookup is required, so the row layout
 * must contain all four ids, and castView gives each view its field's type.
 */
package com.garralix.gogosuandroid.ui.messaging;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

public class ImageSendStateBinder$ViewHolder$$ViewBinder<T extends ImageSendStateBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.simpleDraweeView_sent_avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.simpleDraweeView_sent_avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.simpleDraweeView_sent_image, "field 'image'");
    target.image = finder.castView(view, R.id.simpleDraweeView_sent_image, "field 'image'");
    view = finder.findRequiredView(source, R.id.imageView_sent_fail, "field 'mFail'");
    target.mFail = finder.castView(view, R.id.imageView_sent_fail, "field 'mFail'");
    view = finder.findRequiredView(source, R.id.progressbar, "field 'mProgress'");
    target.mProgress = finder.castView(view, R.id.progressbar, "field 'mProgress'");
  }

  /**
   * Only drops the holder's references, covering the same four fields that bind filled.
   */
  @Override public void unbind(T target) {
    target.avatar = null;
    target.image = null;
    target.mFail = null;
    target.mProgress = null;
  }
}
