/*
 * Binds the activity's csl_container view into its cslContainer field, throwing if the activity
 * layout has no view with that id, and clears the field on unbind.
 */
package com.garralix.gogosuandroid.ui.ondemand;

import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class OndemandInsideActivity$$ViewBinder<T extends OndemandInsideActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.csl_container, "field 'cslContainer'");
    target.cslContainer = finder.castView(view, R.id.csl_container, "field 'cslContainer'");
  }

  @Override public void unbind(T target) {
    target.cslContainer = null;
  }
}
