/*
 * Connects the dialog's three text views to its fields and clears them again. bind looks up each
 * view by id in the inflated layout and assigns it to the matching field, and unbind sets every
 * field back to null.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class TeamMangerDialog$$ViewBinder<T extends TeamMangerDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and the description string
    // names the field in that failure.
    view = finder.findRequiredView(source, R.id.tv_dialog_stay, "field 'tvDialogStay'");
    target.tvDialogStay = finder.castView(view, R.id.tv_dialog_stay, "field 'tvDialogStay'");
    view = finder.findRequiredView(source, R.id.tv_dialog_leave, "field 'tvDialogLeave'");
    target.tvDialogLeave = finder.castView(view, R.id.tv_dialog_leave, "field 'tvDialogLeave'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the dialog's references to the destroyed view tree.
    target.tvDialogStay = null;
    target.tvDialogLeave = null;
    target.title = null;
  }
}
