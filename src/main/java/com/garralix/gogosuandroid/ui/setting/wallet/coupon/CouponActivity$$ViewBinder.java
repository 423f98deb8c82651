/*
 * Connects CouponActivity's six view fields to its layout for ButterKnife. bind finds each id in
 * source, casts the view to the field's declared type and assigns it, throwing with the quoted
 * field name if an id is missing. unbind nulls all six.
 */
package com.garralix.gogosuandroid.ui.setting.wallet.coupon;

import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class CouponActivity$$ViewBinder<T extends CouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView_coupon, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView_coupon, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.empty_box, "field 'mEmptyBox'");
    target.mEmptyBox = finder.castView(view, R.id.empty_box, "field 'mEmptyBox'");
    // The scrollview id binds to the field nestedScrollView, which CouponActivity makes visible
    // when coupons arrive.
    view = finder.findRequiredView(source, R.id.scrollview, "field 'nestedScrollView'");
    target.nestedScrollView = finder.castView(view, R.id.scrollview, "field 'nestedScrollView'");
    view = finder.findRequiredView(source, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
    target.simpleMultiStateView = finder.castView(view, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
  }

  /**
   * After this call simpleMultiStateView is null, which is the case CouponActivity.onLoadFail
   * checks for before setting a state.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mEmptyBox = null;
    target.nestedScrollView = null;
    target.simpleMultiStateView = null;
  }
}
