/*
 * Binds InvitationRule's toolbar, title and support button to its fields and routes button clicks
 * to contactSupport; unbind nulls all three fields.
 */
package com.garralix.gogosuandroid.ui.invitation;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garralix.gogosuandroid.R;

public class InvitationRule$$ViewBinder<T extends InvitationRule> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    // The support button must exist in the layout. It also gets a debounced click listener that
    // opens the support screen through contactSupport.
    view = finder.findRequiredView(source, R.id.action_ask_support, "field 'mButton' and method 'contactSupport'");
    target.mButton = finder.castView(view, R.id.action_ask_support, "field 'mButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.contactSupport();
      }
    });
  }

  /**
   * Nulling the fields releases the views once the activity is unbound.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mButton = null;
  }
}
