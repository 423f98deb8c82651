/*
 * Wires UserCommentGuide.ViewHolder's divider and two text views by id, and unbind clears them.
 * vLine is stored without castView because the field is a plain View, while the two TextView
 * fields are cast.
 */
package com.garralix.gogosuandroid.ui.profile.intro;

import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class UserCommentGuide$ViewHolder$$ViewBinder<T extends UserCommentGuide.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.vLine = view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
  }

  @Override public void unbind(T target) {
    target.vLine = null;
    target.tvName = null;
    target.tvCount = null;
  }
}
