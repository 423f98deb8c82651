/*
 * Binds the single tv_tag view of an ItemReviewBinder.ViewHolder to its tvTag field, casting it to
 * the field's type, and unbind clears that field again.
 */
package com.garralix.gogosuandroid.ui.review;

import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class ItemReviewBinder$ViewHolder$$ViewBinder<T extends com.garralix.gogosuandroid.ui.review.ItemReviewBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'tvTag'");
    target.tvTag = finder.castView(view, R.id.tv_tag, "field 'tvTag'");
  }

  @Override public void unbind(T target) {
    target.tvTag = null;
  }
}
