/*
 * Connects the holder's sdvTopicPic, tvTopicName and tvVideoCount fields to the views with ids
 * sdv_topic_pic, tv_topic_name and tv_video_count, casting each to its declared type. bind fails
 * with the field name if any of them is absent. unbind resets all three to null.
 */
package com.garralix.gogosuandroid.ui.discovery;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

public class TopicListViewBinder$ViewHolder$$ViewBinder<T extends TopicListViewBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_topic_pic, "field 'sdvTopicPic'");
    target.sdvTopicPic = finder.castView(view, R.id.sdv_topic_pic, "field 'sdvTopicPic'");
    view = finder.findRequiredView(source, R.id.tv_topic_name, "field 'tvTopicName'");
    target.tvTopicName = finder.castView(view, R.id.tv_topic_name, "field 'tvTopicName'");
    view = finder.findRequiredView(source, R.id.tv_video_count, "field 'tvVideoCount'");
    target.tvVideoCount = finder.castView(view, R.id.tv_video_count, "field 'tvVideoCount'");
  }

  @Override 
  public void unbind(T target) {
    target.sdvTopicPic = null;
    target.tvTopicName = null;
    target.tvVideoCount = null;
  }
}
