/*
 * Binds UpdateSignatureActivity's views to its fields. bind finds each required view by id in
 * source, casts it into the matching field, and routes clicks on the save button to saveSignature.
 * unbind clears the same four fields. Each description string names the field or method the view
 * feeds, for the error raised when that id is missing from the layout.
 */
package com.garralix.gogosuandroid.ui.setting.info;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garralix.gogosuandroid.R;

public class UpdateSignatureActivity$$ViewBinder<T extends UpdateSignatureActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.button_save, "field 'mSave' and method 'saveSignature'");
    target.mSave = finder.castView(view, R.id.button_save, "field 'mSave'");
    // DebouncingOnClickListener drops a click that arrives before its posted re-enable has run, so
    // a quick double tap calls saveSignature once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.saveSignature();
      }
    });
    view = finder.findRequiredView(source, R.id.editText_signature, "field 'mSignature'");
    target.mSignature = finder.castView(view, R.id.editText_signature, "field 'mSignature'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
    target.simpleMultiStateView = finder.castView(view, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
  }

  /**
   * Nulls each field set in bind, so the activity no longer holds the view tree and must not use
   * these fields afterwards.
   */
  @Override public void unbind(T target) {
    target.mSave = null;
    target.mSignature = null;
    target.mToolbar = null;
    target.simpleMultiStateView = null;
  }
}
