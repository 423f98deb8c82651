/*
 * Looks up the fragment's swipe layout, recycler view and multi-state view by id in the inflated
 * layout and assigns them to its fields. unbind clears those same fields.
 */
package com.garralix.gogosuandroid.ui.discovery;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

import me.xdj.view.SimpleMultiStateView;

public class DiscoveryNewFragment$$ViewBinder<T extends DiscoveryNewFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found as required and then cast to the field's type, always in the same fixed
   * order of three.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.srl_discovery, "field 'mSwipe'");
    target.mSwipe = finder.castView(view, R.id.srl_discovery, "field 'mSwipe'");
    view = finder.findRequiredView(source, R.id.rv_discovery, "field 'mixRecyler'");
    target.mixRecyler = finder.castView(view, R.id.rv_discovery, "field 'mixRecyler'");
    view = finder.findRequiredView(source, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
    target.simpleMultiStateView = finder.castView(view, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
  }

  /**
   * The fragment's null check on mSwipe depends on these fields being cleared here.
   */
  @Override public void unbind(T target) {
    target.mSwipe = null;
    target.mixRecyler = null;
    target.simpleMultiStateView = null;
  }
}
