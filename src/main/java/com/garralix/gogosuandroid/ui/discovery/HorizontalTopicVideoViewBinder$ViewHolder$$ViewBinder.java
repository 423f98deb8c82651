/*
 * Connects the holder's rlVideotopic field to R.id.rl_videotopic when ButterKnife.bind runs, and
 * clears it on unbind. findRequiredView fails, quoting the field description, if the layout lacks
 * that id.
 */
package com.garralix.gogosuandroid.ui.discovery;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class HorizontalTopicVideoViewBinder$ViewHolder$$ViewBinder<T extends HorizontalTopicVideoViewBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_videotopic, "field 'rlVideotopic'");
    target.rlVideotopic = finder.castView(view, R.id.rl_videotopic, "field 'rlVideotopic'");
  }

  @Override public void unbind(T target) {
    target.rlVideotopic = null;
  }
}
