/*
 * Finds the three dialog text views by id in the given source and stores them in the matching
 * fields of the target fragment. unbind clears those same fields so the fragment no longer holds
 * them.
 */
package com.garralix.gogosuandroid.ui.messaging.groupChat;

import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class CancelBanWordsFragment$$ViewBinder<T extends CancelBanWordsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, when the id is missing from the inflated
    // layout, so the layout must contain all three ids.
    view = finder.findRequiredView(source, R.id.tv_dialog_content, "field 'tvDialogContent'");
    target.tvDialogContent = finder.castView(view, R.id.tv_dialog_content, "field 'tvDialogContent'");
    view = finder.findRequiredView(source, R.id.tv_dialog_stay, "field 'tvDialogStay'");
    target.tvDialogStay = finder.castView(view, R.id.tv_dialog_stay, "field 'tvDialogStay'");
    view = finder.findRequiredView(source, R.id.tv_dialog_leave, "field 'tvDialogLeave'");
    target.tvDialogLeave = finder.castView(view, R.id.tv_dialog_leave, "field 'tvDialogLeave'");
  }

  @Override
  public void unbind(T target) {
    // Each field set in bind is cleared here.
    target.tvDialogContent = null;
    target.tvDialogStay = null;
    target.tvDialogLeave = null;
  }
}
