/*
 * Assigns HomeBannerViewProvider.ViewHolder's frame and bannerVideo fields from views found by id,
 * and clears both on unbind, so a released holder stops referencing them.
 */
package com.garralix.gogosuandroid.ui.home.HomeBanner;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;
import com.youth.banner.Banner;

public class HomeBannerViewProvider$ViewHolder$$ViewBinder<T extends HomeBannerViewProvider.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView, rather than an optional lookup, means a layout missing either id fails
    // right here at bind time.
    view = finder.findRequiredView(source, R.id.frame, "field 'frame'");
    target.frame = finder.castView(view, R.id.frame, "field 'frame'");
    view = finder.findRequiredView(source, R.id.banner_video, "field 'bannerVideo'");
    target.bannerVideo = finder.castView(view, R.id.banner_video, "field 'bannerVideo'");
  }

  @Override
  public void unbind(T target) {
    target.frame = null;
    target.bannerVideo = null;
  }
}
