/*
 * Fills DiscoveryBookmarkBinder.ViewHolder's two fields, an ImageView and a TextView. bind finds
 * each required view by id, using the string to name the field if the lookup fails, and casts it
 * to the field's type. unbind nulls both fields.
 */
package com.garralix.gogosuandroid.ui.discovery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class DiscoveryBookmarkBinder$ViewHolder$$ViewBinder<T extends DiscoveryBookmarkBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_follow, "field 'tvFollow'");
    target.tvFollow = finder.castView(view, R.id.tv_follow, "field 'tvFollow'");
    view = finder.findRequiredView(source, R.id.tv_bookmark_count, "field 'tvBookmarkCount'");
    target.tvBookmarkCount = finder.castView(view, R.id.tv_bookmark_count, "field 'tvBookmarkCount'");
  }

  @Override public void unbind(T target) {
    target.tvFollow = null;
    target.tvBookmarkCount = null;
  }
}
