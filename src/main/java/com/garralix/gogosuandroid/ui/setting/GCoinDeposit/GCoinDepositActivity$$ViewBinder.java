/*
 * Wires a GCoinDepositActivity to its layout by looking up each required view in the given source
 * by resource id, casting it to the field's type and assigning it. The unbind method clears the
 * same nine fields to null, so the activity keeps no view references after unbinding.
 */
package com.garralix.gogosuandroid.ui.setting.GCoinDeposit;

import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class GCoinDepositActivity$$ViewBinder<T extends GCoinDepositActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds a view and then casts it. A view missing from the layout makes
   * findRequiredView fail, and the quoted field name is the description it reports.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.ll_remain, "field 'llRemain'");
    target.llRemain = finder.castView(view, R.id.ll_remain, "field 'llRemain'");
    view = finder.findRequiredView(source, R.id.tv_gcoin_deposit_count, "field 'tvGcoinDepositCount'");
    target.tvGcoinDepositCount = finder.castView(view, R.id.tv_gcoin_deposit_count, "field 'tvGcoinDepositCount'");
    view = finder.findRequiredView(source, R.id.ll_count, "field 'llCount'");
    target.llCount = finder.castView(view, R.id.ll_count, "field 'llCount'");
    view = finder.findRequiredView(source, R.id.rv_gcoin, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rv_gcoin, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_remain, "field 'mRemain'");
    target.mRemain = finder.castView(view, R.id.tv_remain, "field 'mRemain'");
    view = finder.findRequiredView(source, R.id.gcoin_count, "field 'mGcoinCount'");
    target.mGcoinCount = finder.castView(view, R.id.gcoin_count, "field 'mGcoinCount'");
    view = finder.findRequiredView(source, R.id.go_to_pay, "field 'mGotoPay'");
    target.mGotoPay = finder.castView(view, R.id.go_to_pay, "field 'mGotoPay'");
  }

  /**
   * Clears only the fields that bind set. Other state on the target is left as it is.
   */
  @Override public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.llRemain = null;
    target.tvGcoinDepositCount = null;
    target.llCount = null;
    target.mRecyclerView = null;
    target.mRemain = null;
    target.mGcoinCount = null;
    target.mGotoPay = null;
  }
}
