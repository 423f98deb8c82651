/*
 * Connects OrderWaittingNewActivity's view fields to the views in its layout. bind looks up each
 * resource id in source, casts the found view to the field's declared type and stores it on the
 * target. unbind clears those same eight fields. bind needs the layout already in place so that
 * the ids can be found.
 */
package com.garralix.gogosuandroid.ui.booking;

import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class OrderWaittingNewActivity$$ViewBinder<T extends com.garralix.gogosuandroid.ui.booking.OrderWaittingNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not in source, and the quoted field name goes into
    // that error. A layout that lacks any of these ids therefore fails at bind time, not at first
    // use of the field.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolBarTitle'");
    target.mToolBarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolBarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    target.rlContent = finder.castView(view, R.id.rl_content, "field 'rlContent'");
    view = finder.findRequiredView(source, R.id.tv_notification, "field 'tvNotification'");
    target.tvNotification = finder.castView(view, R.id.tv_notification, "field 'tvNotification'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.ll_menu, "field 'llMenu'");
    target.llMenu = finder.castView(view, R.id.ll_menu, "field 'llMenu'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
  }

  /**
   * Sets every bound field back to null so the target holds no references to the views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.mToolBarTitle = null;
    target.mToolbar = null;
    target.rlContent = null;
    target.tvNotification = null;
    target.tvTime = null;
    target.tvDesc = null;
    target.llMenu = null;
    target.btnConfirm = null;
  }
}
