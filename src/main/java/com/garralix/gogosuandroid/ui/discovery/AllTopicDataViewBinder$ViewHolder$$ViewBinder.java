/*
 * Connects the topic cell's holder to its picture: bind finds the required view with id topic_pic
 * in the source, casts it to SimpleDraweeView and stores it in topicPic, and unbind clears that
 * field again.
 */
package com.garralix.gogosuandroid.ui.discovery;

import android.view.View;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

public class AllTopicDataViewBinder$ViewHolder$$ViewBinder<T extends AllTopicDataViewBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.topic_pic, "field 'topicPic'");
        target.topicPic = (SimpleDraweeView) finder.castView(view, R.id.topic_pic, "field 'topicPic'");
    }

    @Override
    public void unbind(T target) {
        target.topicPic = null;
    }
}
