/*
 * Connects TopicActivity's toolbarTitle, toolbar and allTopicRecyclerview fields to the views with
 * ids toolbar_title, toolbar and all_topic_recyclerview found under source, casting each to the
 * field's type. A missing view makes bind fail with the field name in the message. unbind nulls
 * all three so the activity stops holding them.
 */
package com.garralix.gogosuandroid.ui.discovery;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class TopicActivity$$ViewBinder<T extends TopicActivity> implements ButterKnife.ViewBinder<T> {

  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.all_topic_recyclerview, "field 'allTopicRecyclerview'");
    target.allTopicRecyclerview = finder.castView(view, R.id.all_topic_recyclerview, "field 'allTopicRecyclerview'");
  }

  @Override 
  public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.allTopicRecyclerview = null;
  }
}
