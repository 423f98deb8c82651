/*
 * Binds the four view fields of NotificationFragment by id, casting each found view to its field
 * type, and a missing id makes findRequiredView fail. unbind nulls all four fields, and the
 * fragment reaches it from onDestroyView through ButterKnife.unbind.
 */
package com.garralix.gogosuandroid.ui.messaging.getthread;

import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class NotificationFragment$$ViewBinder<T extends NotificationFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_notification, "field 'rvNotification'");
    target.rvNotification = finder.castView(view, R.id.rv_notification, "field 'rvNotification'");
    view = finder.findRequiredView(source, R.id.ll_empty_layout, "field 'llEmptyLayout'");
    target.llEmptyLayout = finder.castView(view, R.id.ll_empty_layout, "field 'llEmptyLayout'");
    view = finder.findRequiredView(source, R.id.rv_subscribe_content, "field 'rvSubscribeContent'");
    target.rvSubscribeContent = finder.castView(view, R.id.rv_subscribe_content, "field 'rvSubscribeContent'");
    view = finder.findRequiredView(source, R.id.nsv_notification, "field 'nsvNotification'");
    target.nsvNotification = finder.castView(view, R.id.nsv_notification, "field 'nsvNotification'");
  }

  @Override
  public void unbind(T target) {
    target.rvNotification = null;
    target.llEmptyLayout = null;
    target.rvSubscribeContent = null;
    target.nsvNotification = null;
  }
}
