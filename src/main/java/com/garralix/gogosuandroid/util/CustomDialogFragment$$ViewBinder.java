/*
 * Looks up the message view and the two button TextViews of the custom dialog layout by resource
 * id and assigns them to the fragment's fields; findRequiredView fails when an id is absent.
 */
package com.garralix.gogosuandroid.util;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class CustomDialogFragment$$ViewBinder<T extends CustomDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_dialog_content, "field 'tvDialogContent'");
    target.tvDialogContent = finder.castView(view, R.id.tv_dialog_content, "field 'tvDialogContent'");
    view = finder.findRequiredView(source, R.id.tv_dialog_stay, "field 'tvDialogStay'");
    target.tvDialogStay = finder.castView(view, R.id.tv_dialog_stay, "field 'tvDialogStay'");
    view = finder.findRequiredView(source, R.id.tv_dialog_leave, "field 'tvDialogLeave'");
    target.tvDialogLeave = finder.castView(view, R.id.tv_dialog_leave, "field 'tvDialogLeave'");
  }

  /**
   * Clears the three view references when the fragment unbinds in onDestroyView.
   */
  @Override public void unbind(T target) {
    target.tvDialogContent = null;
    target.tvDialogStay = null;
    target.tvDialogLeave = null;
  }
}
