/*
 * Binds the screen's view fields by looking each one up in the source by resource id, and clears
 * them again on unbind. Every lookup is required, so a layout missing one of these ids fails
 * during bind instead of leaving a null field. The send button also gets a click listener that
 * forwards to the activity's onClick.
 */
package com.garralix.gogosuandroid.ui.documents;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garralix.gogosuandroid.R;

public class ShowNewsActivity$$ViewBinder<T extends com.garralix.gogosuandroid.ui.documents.ShowNewsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
    target.tablayout = finder.castView(view, R.id.tablayout, "field 'tablayout'");
    // The viewpager field is found under R.id.view, the same id its @Bind annotation names.
    view = finder.findRequiredView(source, R.id.view, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.view, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.comment_send, "field 'commentSend' and method 'onClick'");
    target.commentSend = finder.castView(view, R.id.comment_send, "field 'commentSend'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        // Going through DebouncingOnClickListener collapses taps that arrive in quick succession,
        // so a burst of taps reaches onClick once.
        @Override public void doClick(View p0) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.comment_edit, "field 'commentEdit'");
    target.commentEdit = finder.castView(view, R.id.comment_edit, "field 'commentEdit'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
    target.simpleMultiStateView = finder.castView(view, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
  }

  /**
   * Nulls each bound field so the target no longer holds view references; the click listener set
   * in bind stays on the button.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tablayout = null;
    target.viewpager = null;
    target.commentSend = null;
    target.commentEdit = null;
    target.mToolbarTitle = null;
    target.simpleMultiStateView = null;
  }
}
