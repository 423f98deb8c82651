/*
 * Binds the booking-management screen's tab strip, page pager, toolbar and toolbar title from a
 * layout source into the activity's fields, and clears those fields again when unbound.
 */
package com.garralix.gogosuandroid.ui.bookingmanagement.studentbookingmanagement;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.garralix.gogosuandroid.R;

public class StudentBookingManagementActivity$$ViewBinder<T extends StudentBookingManagementActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is looked up by id and then cast to its declared widget type; the quoted field name
   * in each call is only the label used in the error if the view is absent or of the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = (SlidingTabLayout) finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) finder.castView(view, R.id.viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
  }

  /**
   * Nulls every bound field so the activity stops holding its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mToolbar = null;
    target.mToolbarTitle = null;
  }
}
