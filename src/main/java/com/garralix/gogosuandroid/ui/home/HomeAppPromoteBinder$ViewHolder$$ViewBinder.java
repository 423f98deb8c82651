/*
 * Connects HomeAppPromoteBinder.ViewHolder's four view fields to the layout. bind looks up each id
 * in source as a required view, casts it to the field's type and assigns it. unbind sets all four
 * fields back to null, so the holder no longer references the views.
 */
package com.garralix.gogosuandroid.ui.home;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

public class HomeAppPromoteBinder$ViewHolder$$ViewBinder<T extends HomeAppPromoteBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the description string names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.rank_background, "field 'background'");
    target.background = finder.castView(view, R.id.rank_background, "field 'background'");
    view = finder.findRequiredView(source, R.id.coach_image_fir, "field 'firCoachIcon'");
    target.firCoachIcon = finder.castView(view, R.id.coach_image_fir, "field 'firCoachIcon'");
    view = finder.findRequiredView(source, R.id.coach_image_sec, "field 'secCoachIcon'");
    target.secCoachIcon = finder.castView(view, R.id.coach_image_sec, "field 'secCoachIcon'");
    view = finder.findRequiredView(source, R.id.coach_image_thr, "field 'thrCoachIcon'");
    target.thrCoachIcon = finder.castView(view, R.id.coach_image_thr, "field 'thrCoachIcon'");
  }

  @Override
  public void unbind(T target) {
    target.background = null;
    target.firCoachIcon = null;
    target.secCoachIcon = null;
    target.thrCoachIcon = null;
  }
}
