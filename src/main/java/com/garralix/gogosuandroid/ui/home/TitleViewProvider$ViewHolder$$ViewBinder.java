/*
 * Looks up a header row's title TextView and coupon ImageView by ID and stores them in the holder,
 * failing with the field name if either is absent. unbind sets both fields back to null.
 */
package com.garralix.gogosuandroid.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class TitleViewProvider$ViewHolder$$ViewBinder<T extends TitleViewProvider.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.iv_coupon1, "field 'mCoupon'");
    target.mCoupon = finder.castView(view, R.id.iv_coupon1, "field 'mCoupon'");
  }

  @Override public void unbind(T target) {
    target.titleView = null;
    target.mCoupon = null;
  }
}
