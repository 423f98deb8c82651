/*
 * Looks up each of the activity's five bound views by resource id in the given source and stores
 * it, cast to its field type, on the target. unbind clears the same five fields.
 */
package com.garralix.gogosuandroid.ui.setting.attendance;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class AttendanceActivity$$ViewBinder<T extends com.garralix.gogosuandroid.ui.setting.attendance.AttendanceActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws, with the quoted field description in its message, when the id is not
   * in the source. castView does the same when the view has the wrong type. So a layout that lacks
   * any of these views stops binding at the first missing one, and later fields stay unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = (View) finder.findRequiredView(source, R.id.ll_bg_rules, "field 'llBgRules'");
    target.llBgRules = (LinearLayout) finder.castView(view, R.id.ll_bg_rules, "field 'llBgRules'");
    view = (View) finder.findRequiredView(source, R.id.attenance_view, "field 'attenanceView'");
    target.attenanceView = (LinearLayout) finder.castView(view, R.id.attenance_view, "field 'attenanceView'");
    view = (View) finder.findRequiredView(source, R.id.tv_rules, "field 'mRules'");
    target.mRules = (TextView) finder.castView(view, R.id.tv_rules, "field 'mRules'");
  }

  /**
   * Setting the fields to null means the target no longer holds the views after unbinding. Only
   * the target is changed, not the source.
   */
  @Override
  public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.llBgRules = null;
    target.attenanceView = null;
    target.mRules = null;
  }
}
