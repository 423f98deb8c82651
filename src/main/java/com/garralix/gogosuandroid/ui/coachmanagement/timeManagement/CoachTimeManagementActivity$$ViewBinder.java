/*
 * Connects each view field of CoachTimeManagementActivity to its view in the layout, and clears
 * those fields again. bind looks up every id in the given source through the ButterKnife finder,
 * casts the view to the field's declared type and stores it on the target. unbind sets the same
 * thirteen fields back to null, so the activity no longer holds the views.
 */
package com.garralix.gogosuandroid.ui.coachmanagement.timeManagement;

import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class CoachTimeManagementActivity$$ViewBinder<T extends com.garralix.gogosuandroid.ui.coachmanagement.timeManagement.CoachTimeManagementActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Scratch variable that holds the most recently found view until it is cast.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_remain_time, "field 'tvRemainTime'");
    target.tvRemainTime = finder.castView(view, R.id.tv_remain_time, "field 'tvRemainTime'");
    view = finder.findRequiredView(source, R.id.tv_hours, "field 'tvHours'");
    target.tvHours = finder.castView(view, R.id.tv_hours, "field 'tvHours'");
    view = finder.findRequiredView(source, R.id.tv_minutes, "field 'tvMinutes'");
    target.tvMinutes = finder.castView(view, R.id.tv_minutes, "field 'tvMinutes'");
    view = finder.findRequiredView(source, R.id.tv_secondes, "field 'tvSecondes'");
    target.tvSecondes = finder.castView(view, R.id.tv_secondes, "field 'tvSecondes'");
    view = finder.findRequiredView(source, R.id.ll_timer, "field 'llTimer'");
    target.llTimer = finder.castView(view, R.id.ll_timer, "field 'llTimer'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.btn_left, "field 'btnLeft'");
    target.btnLeft = finder.castView(view, R.id.btn_left, "field 'btnLeft'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'");
    target.btnRight = finder.castView(view, R.id.btn_right, "field 'btnRight'");
    // The id and the quoted field name must keep the layout id and the activity field name exactly
    // as spelled there, so all three change together.
    view = finder.findRequiredView(source, R.id.btn_confrim, "field 'btnConfrim'");
    target.btnConfrim = finder.castView(view, R.id.btn_confrim, "field 'btnConfrim'");
    view = finder.findRequiredView(source, R.id.swc_state, "field 'swcState'");
    target.swcState = finder.castView(view, R.id.swc_state, "field 'swcState'");
  }

  @Override
  public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvRemainTime = null;
    target.tvHours = null;
    target.tvMinutes = null;
    target.tvSecondes = null;
    target.llTimer = null;
    target.tvTitle = null;
    target.btnLeft = null;
    target.tvTime = null;
    target.btnRight = null;
    target.btnConfrim = null;
    target.swcState = null;
  }
}
