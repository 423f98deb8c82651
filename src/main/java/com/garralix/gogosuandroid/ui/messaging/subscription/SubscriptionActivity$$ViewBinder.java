/*
 * Finds the toolbar, toolbar title, list, refresh layout and multistate view of the subscription
 * screen by id, casts each to its type and assigns it to the activity's fields. unbind clears all
 * five.
 */
package com.garralix.gogosuandroid.ui.messaging.subscription;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

import me.xdj.view.SimpleMultiStateView;

public class SubscriptionActivity$$ViewBinder<T extends SubscriptionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rv_subscription, "field 'rvSubscription'");
    target.rvSubscription = (RecyclerView) finder.castView(view, R.id.rv_subscription, "field 'rvSubscription'");
    // The refresh layout is bound from the sl_notification id, so the field name and id differ.
    view = finder.findRequiredView(source, R.id.sl_notification, "field 'refreshLayout'");
    target.refreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.sl_notification, "field 'refreshLayout'");
    // This multistate view is the one whose state values the activity switches when data arrives
    // or fails.
    view = finder.findRequiredView(source, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
    target.simpleMultiStateView = (SimpleMultiStateView) finder.castView(view, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the activity keeps no references to these five views.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.rvSubscription = null;
    target.refreshLayout = null;
    target.simpleMultiStateView = null;
  }
}
