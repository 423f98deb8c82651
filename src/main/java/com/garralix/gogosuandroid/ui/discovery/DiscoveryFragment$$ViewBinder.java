/*
 * Assigns the fragment's mDiscovery field from the required view with id rv_discovery, cast to
 * RecyclerView. unbind nulls that field so the fragment drops its reference to the view.
 */
package com.garralix.gogosuandroid.ui.discovery;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class DiscoveryFragment$$ViewBinder<T extends DiscoveryFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_discovery, "field 'mDiscovery'");
    target.mDiscovery = finder.castView(view, R.id.rv_discovery, "field 'mDiscovery'");
  }

  @Override public void unbind(T target) {
    target.mDiscovery = null;
  }
}
