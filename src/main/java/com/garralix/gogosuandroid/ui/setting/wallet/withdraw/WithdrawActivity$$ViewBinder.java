/*
 * Copies the withdraw screen's tab strip, pager, toolbar and toolbar title out of the inflated
 * layout into the activity's fields, and sets them back to null on unbind. Each lookup is
 * required, so a layout lacking any of the four ids fails during bind with the quoted field name
 * in the error. castView then gives the found view the field's type.
 */
package com.garralix.gogosuandroid.ui.setting.wallet.withdraw;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.garralix.gogosuandroid.R;

public class WithdrawActivity$$ViewBinder<T extends WithdrawActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabLayout_withdraw, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tabLayout_withdraw, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager_withdraw, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager_withdraw, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolBarTitle'");
    target.toolBarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolBarTitle'");
  }

  @Override
  public void unbind(T target) {
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mToolbar = null;
    target.toolBarTitle = null;
  }
}
