/*
 * Copies the image view with id sdv_topic from the item view into the holder's sdvTopic field,
 * where findRequiredView fails if it is missing, and nulls that field again on unbind.
 */
package com.garralix.gogosuandroid.ui.discovery;

import android.view.View;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

public class VideoTopicViewBinder$ViewHolder$$ViewBinder<T extends VideoTopicViewBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_topic, "field 'sdvTopic'");
    target.sdvTopic = finder.castView(view, R.id.sdv_topic, "field 'sdvTopic'");
  }

  @Override public void unbind(T target) {
    target.sdvTopic = null;
  }
}
