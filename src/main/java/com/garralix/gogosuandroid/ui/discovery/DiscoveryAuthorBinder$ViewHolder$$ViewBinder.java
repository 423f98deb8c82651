/*
 * Fills a DiscoveryAuthorBinder.ViewHolder's five view fields from a view tree, and clears them
 * again. bind looks up each id with findRequiredView, whose description string names the field if
 * the id is absent. castView then converts the found view to the field's declared type.
 */
package com.garralix.gogosuandroid.ui.discovery;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

public class DiscoveryAuthorBinder$ViewHolder$$ViewBinder<T extends DiscoveryAuthorBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_avatar, "field 'sdvAvatar'");
    target.sdvAvatar = finder.castView(view, R.id.sdv_avatar, "field 'sdvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_follow, "field 'tvFollow'");
    target.tvFollow = finder.castView(view, R.id.tv_follow, "field 'tvFollow'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_title, "field 'mTitle'");
  }

  /**
   * Nulls the same five fields that bind assigned, so the holder no longer references the views
   * until bind runs again.
   */
  @Override public void unbind(T target) {
    target.sdvAvatar = null;
    target.tvFollow = null;
    target.tvName = null;
    target.tvTime = null;
    target.mTitle = null;
  }
}
