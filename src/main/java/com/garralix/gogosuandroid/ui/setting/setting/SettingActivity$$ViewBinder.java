/*
 * Binds SettingActivity's views for ButterKnife. bind finds six views in the source by resource
 * id, casts each one to its field's type and stores it on the target, then gives the blacklist row
 * a click listener that calls target.onBlackListClick. unbind clears those six fields again. So
 * bind must run before the activity reads the fields. The blacklist row is looked up only to
 * attach its listener and is kept in no field.
 */
package com.garralix.gogosuandroid.ui.setting.setting;

import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garralix.gogosuandroid.R;

public class SettingActivity$$ViewBinder<T extends com.garralix.gogosuandroid.ui.setting.setting.SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call fails with an error naming the quoted field if the id is missing,
    // so every listed id must exist in the inflated layout; castView then converts the view to the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.relativeLayout_setting_change_password, "field 'mRelativeLayoutChangePassword'");
    target.mRelativeLayoutChangePassword = finder.castView(view, R.id.relativeLayout_setting_change_password, "field 'mRelativeLayoutChangePassword'");
    view = finder.findRequiredView(source, R.id.relativeLayout_setting_log_out, "field 'mRelativeLayoutLogout'");
    target.mRelativeLayoutLogout = finder.castView(view, R.id.relativeLayout_setting_log_out, "field 'mRelativeLayoutLogout'");
    view = finder.findRequiredView(source, R.id.relativeLayout_bind_phone, "field 'mRelativeLayoutBindPhone'");
    target.mRelativeLayoutBindPhone = finder.castView(view, R.id.relativeLayout_bind_phone, "field 'mRelativeLayoutBindPhone'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.notification_switch, "field 'notificationSwitch'");
    target.notificationSwitch = finder.castView(view, R.id.notification_switch, "field 'notificationSwitch'");
    view = finder.findRequiredView(source, R.id.relativeLayout_blacklist, "method 'onBlackListClick'");
    // DebouncingOnClickListener drops a click that follows another in quick succession, so a rapid
    // double tap starts the blacklist screen once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBlackListClick();
      }
    });
  }

  /**
   * Only the six view fields are nulled; the blacklist listener stays attached to its view.
   */
  @Override public void unbind(T target) {
    target.mRelativeLayoutChangePassword = null;
    target.mRelativeLayoutLogout = null;
    target.mRelativeLayoutBindPhone = null;
    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.notificationSwitch = null;
  }
}
