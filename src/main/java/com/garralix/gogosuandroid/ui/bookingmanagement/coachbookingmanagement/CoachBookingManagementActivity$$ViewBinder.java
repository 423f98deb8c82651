/*
 * Fills the coach booking activity's four view fields from its inflated layout and empties them
 * again. bind looks up each id as a required view, so a missing id fails with the quoted field
 * name in the message, then casts the view to the field's type. unbind sets the same four fields
 * back to null so the activity stops referencing those views.
 */
package com.garralix.gogosuandroid.ui.bookingmanagement.coachbookingmanagement;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.garralix.gogosuandroid.R;

public class CoachBookingManagementActivity$$ViewBinder<T extends com.garralix.gogosuandroid.ui.bookingmanagement.coachbookingmanagement.CoachBookingManagementActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = (SlidingTabLayout) finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
    view = (View) finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = (View) finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) finder.castView(view, R.id.viewpager, "field 'mViewPager'");
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
  }

  @Override
  public void unbind(T target) {
    // Every field assigned in bind is cleared here; a field added to bind must also be cleared in
    // this method.
    target.mTabLayout = null;
    target.mToolbarTitle = null;
    target.mViewPager = null;
    target.mToolbar = null;
  }
}
