/*
 * Copies the two views the withdraw-list fragment needs out of an inflated layout into its fields,
 * and clears them again on unbind. Each lookup is required, so a layout lacking either id fails
 * during bind, and the quoted field name appears in that error.
 */
package com.garralix.gogosuandroid.ui.setting.wallet.withdraw;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

import me.xdj.view.SimpleMultiStateView;

public class RetrieveWithdrawFragment$$ViewBinder<T extends RetrieveWithdrawFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView_withdraw, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView_withdraw, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
    target.simpleMultiStateView = finder.castView(view, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.simpleMultiStateView = null;
  }
}
