/*
 * ButterKnife binder for CoachBillInfoFragment. bind looks up each required view in the source by
 * resource id, casts it to the field's widget type and stores it in the matching field of the
 * target. unbind sets the same seven fields back to null so the fragment stops holding references
 * to views that no longer exist.
 */
package com.garralix.gogosuandroid.ui.coachmanagement.applyToBeCoach;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class CoachBillInfoFragment$$ViewBinder<T extends com.garralix.gogosuandroid.ui.coachmanagement.applyToBeCoach.CoachBillInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception when the id is missing instead of returning null.
    // The quoted field name is the text used in that failure's message.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    // The divider field is declared as a plain View, so no castView type check is needed.
    target.vDivider = view;
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit'");
    target.tvCommit = (TextView) finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    view = finder.findRequiredView(source, R.id.read_check, "field 'readCheck'");
    target.readCheck = (CheckBox) finder.castView(view, R.id.read_check, "field 'readCheck'");
    view = finder.findRequiredView(source, R.id.checkbox_layout, "field 'checkboxLayout'");
    target.checkboxLayout = (LinearLayout) finder.castView(view, R.id.checkbox_layout, "field 'checkboxLayout'");
    view = finder.findRequiredView(source, R.id.coach_info_rules, "field 'coachInfoRules'");
    target.coachInfoRules = (TextView) finder.castView(view, R.id.coach_info_rules, "field 'coachInfoRules'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'mDesc'");
    target.mDesc = (TextView) finder.castView(view, R.id.tv_desc, "field 'mDesc'");
  }

  @Override
  public void unbind(T target) {
    // Reached through ButterKnife.unbind in the fragment's onDestroyView. It must clear every
    // field that bind set.
    target.tvTitle = null;
    target.vDivider = null;
    target.tvCommit = null;
    target.readCheck = null;
    target.checkboxLayout = null;
    target.coachInfoRules = null;
    target.mDesc = null;
  }
}
