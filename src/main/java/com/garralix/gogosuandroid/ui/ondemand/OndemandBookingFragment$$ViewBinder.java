/*
 * Connects the booking fragment's six view fields to its layout and clears them again. Each lookup
 * is required and each cast checks the view's type, so a missing id or a different widget fails
 * bind with the quoted field name. unbind nulls every field, after which the fragment's own null
 * check on mViewPager stops late results from touching views.
 */
package com.garralix.gogosuandroid.ui.ondemand;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.garralix.gogosuandroid.R;

public class OndemandBookingFragment$$ViewBinder<T extends OndemandBookingFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tl_ondemand_type, "field 'tlOndemandType'");
    target.tlOndemandType = (SlidingTabLayout) finder.castView(view, R.id.tl_ondemand_type, "field 'tlOndemandType'");
    view = (View) finder.findRequiredView(source, R.id.vp_ondemand, "field 'mViewPager'");
    target.mViewPager = (ViewPager) finder.castView(view, R.id.vp_ondemand, "field 'mViewPager'");
    // The tv_game_name id must be a Spinner in the layout, despite the text-view prefix, or the
    // cast fails.
    view = (View) finder.findRequiredView(source, R.id.tv_game_name, "field 'mGameName'");
    target.mGameName = (Spinner) finder.castView(view, R.id.tv_game_name, "field 'mGameName'");
    view = (View) finder.findRequiredView(source, R.id.iv_arrow, "field 'mArrow'");
    target.mArrow = (ImageView) finder.castView(view, R.id.iv_arrow, "field 'mArrow'");
    view = (View) finder.findRequiredView(source, R.id.ll_game_layout, "field 'mGameLayout'");
    target.mGameLayout = (RelativeLayout) finder.castView(view, R.id.ll_game_layout, "field 'mGameLayout'");
    // mToolbar here is a RelativeLayout, not a Toolbar widget.
    view = (View) finder.findRequiredView(source, R.id.rl_toolbar, "field 'mToolbar'");
    target.mToolbar = (RelativeLayout) finder.castView(view, R.id.rl_toolbar, "field 'mToolbar'");
  }

  @Override
  public void unbind(T target) {
    target.tlOndemandType = null;
    target.mViewPager = null;
    target.mGameName = null;
    target.mArrow = null;
    target.mGameLayout = null;
    target.mToolbar = null;
  }
}
