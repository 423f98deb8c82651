/*
 * Wires the holder's topicPic field to the view with id topic_pic when bound, failing with the
 * field name if it is absent, and sets the field back to null on unbind.
 */
package com.garralix.gogosuandroid.ui.discovery;

import android.view.View;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

public class TopicItemViewBinder$ViewHolder$$ViewBinder<T extends TopicItemViewBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topic_pic, "field 'topicPic'");
    target.topicPic = finder.castView(view, R.id.topic_pic, "field 'topicPic'");
  }

  @Override 
  public void unbind(T target) {
    target.topicPic = null;
  }
}
