/*
 * Wires CommentBinder.ViewHolder's fields to the views of one review row: bind looks up each view
 * by id and casts it to the field's type, and unbind clears the same six fields so the holder no
 * longer references the row's views.
 */
package com.garralix.gogosuandroid.ui.profile.intro;

import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class CommentBinder$ViewHolder$$ViewBinder<T extends CommentBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is missing from the row,
    // so each of these ids must stay in the row layout.
    view = finder.findRequiredView(source, R.id.sdv_avatar, "field 'sdvAvatar'");
    target.sdvAvatar = finder.castView(view, R.id.sdv_avatar, "field 'sdvAvatar'");
    view = finder.findRequiredView(source, R.id.user_level, "field 'user_level'");
    target.user_level = finder.castView(view, R.id.user_level, "field 'user_level'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.star_count, "field 'starCount'");
    target.starCount = finder.castView(view, R.id.star_count, "field 'starCount'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mContent'");
    target.mContent = finder.castView(view, R.id.tv_content, "field 'mContent'");
  }

  @Override public void unbind(T target) {
    target.sdvAvatar = null;
    target.user_level = null;
    target.tvName = null;
    target.starCount = null;
    target.tvDate = null;
    target.mContent = null;
  }
}
