/*
 * Binds the toolbar and its title TextView from the source into the activity's fields, looking
 * each up by id as a required view and casting it to the field's type; unbind sets both fields
 * back to null so the activity stops referencing those views.
 */
package com.garralix.gogosuandroid.ui.coachmanagement.CancelCoach;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class CancelCoachActivity$$ViewBinder<T extends com.garralix.gogosuandroid.ui.coachmanagement.CancelCoach.CancelCoachActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field that could not be found when the id is absent.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override
  public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
  }
}
