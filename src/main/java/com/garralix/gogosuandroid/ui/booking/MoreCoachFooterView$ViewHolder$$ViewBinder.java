/*
 * Finds the sdv_gif_timer view in a footer row through ButterKnife's Finder and casts it into the
 * holder's sdvGifTimer field on bind; unbind sets that field back to null.
 */
package com.garralix.gogosuandroid.ui.booking;

import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class MoreCoachFooterView$ViewHolder$$ViewBinder<T extends MoreCoachFooterView.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_gif_timer, "field 'sdvGifTimer'");
    target.sdvGifTimer = finder.castView(view, R.id.sdv_gif_timer, "field 'sdvGifTimer'");
  }

  @Override public void unbind(T target) {
    target.sdvGifTimer = null;
  }
}
