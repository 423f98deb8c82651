/*
 * Binds the set-password activity's confirm button, password field, toolbar and toolbar title by
 * view id, and routes confirm clicks to ClickConfirm through a debouncing listener. unbind clears
 * the same four fields.
 */
package com.garralix.gogosuandroid.ui.signup;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garralix.gogosuandroid.R;

public class SignupSetPasswordActivity$$ViewBinder<T extends SignupSetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the layout lacks the id, so every bound view
    // must exist in the layout.
    view = (View) finder.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'ClickConfirm'");
    target.confirm = (Button) finder.castView(view, R.id.confirm, "field 'confirm'");
    // The debouncing listener drops rapid repeat taps, so a double tap starts one signup, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.ClickConfirm();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.user_pass, "field 'pass'");
    target.pass = (EditText) finder.castView(view, R.id.user_pass, "field 'pass'");
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = (View) finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields lets the activity drop its view references once unbound.
    target.confirm = null;
    target.pass = null;
    target.mToolbar = null;
    target.mToolbarTitle = null;
  }
}
