/*
 * Looks up the checkbox cb_tag_sing in the row view for an AMSRCheckBoxBinder holder and stores it
 * in cbTagSing; unbind sets the field back to null.
 */
package com.garralix.gogosuandroid.ui.coachmanagement.applyToBeCoach.AMSRStrengthValidateFragment;

import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

//ViewBinder
public class AMSRCheckBoxBinder$ViewHolder$$ViewBinder<T extends AMSRCheckBoxBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails at once if the layout has no cb_tag_sing, and its message includes the
   * quoted field description.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cb_tag_sing, "field 'cbTagSing'");
    target.cbTagSing = finder.castView(view, R.id.cb_tag_sing, "field 'cbTagSing'");
  }

  @Override public void unbind(T target) {
    target.cbTagSing = null;
  }
}
