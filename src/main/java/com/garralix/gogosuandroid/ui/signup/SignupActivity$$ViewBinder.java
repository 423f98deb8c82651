/*
 * Binds the signup screen's views to SignupActivity fields and routes four clickable views to its
 * handler methods, while unbind releases those fields. bind looks up each view in the given source
 * by resource id, casts it to the field's type, and for clickable views attaches a listener that
 * calls the matching method on the target. bind has to run before any of these fields are used.
 * unbind clears only the field assignments and leaves the listeners on the views.
 */
package com.garralix.gogosuandroid.ui.signup;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garralix.gogosuandroid.R;

public class SignupActivity$$ViewBinder<T extends com.garralix.gogosuandroid.ui.signup.SignupActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("ResourceType")
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One view variable is reused for every lookup: each result is cast into its field and, for
    // clickable views, gets its listener before the variable is reassigned.
    View view;
    // findRequiredView throws with the description string when the id is absent, so a layout
    // missing any of these ids cannot be bound.
    view = finder.findRequiredView(source, R.id.edittext_signup_code, "field 'mEditTextSignUpCode'");
    target.mEditTextSignUpCode = finder.castView(view, R.id.edittext_signup_code, "field 'mEditTextSignUpCode'");
    view = finder.findRequiredView(source, R.id.checkbox_layout, "field 'checkbox_layout' and method 'OnClick'");
    target.checkbox_layout = finder.castView(view, R.id.checkbox_layout, "field 'checkbox_layout'");
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap on the row toggles the checkbox once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckboxLayoutClick();
      }
    });
    view = finder.findRequiredView(source, R.id.edittext_signup_phone, "field 'mEditTextSignUpPhone'");
    target.mEditTextSignUpPhone = finder.castView(view, R.id.edittext_signup_phone, "field 'mEditTextSignUpPhone'");
    view = finder.findRequiredView(source, R.id.signup_request_code, "field 'mSignUpRequestCode' and method 'sendVerificationCode'");
    target.mSignUpRequestCode = finder.castView(view, R.id.signup_request_code, "field 'mSignUpRequestCode'");
    // The same debounce guards the code request against a rapid double tap issuing two countdowns
    // and two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendVerificationCode();
      }
    });
    view = finder.findRequiredView(source, R.id.read_check, "field 'check_read'");
    target.check_read = finder.castView(view, R.id.read_check, "field 'check_read'");
    view = finder.findRequiredView(source, R.id.button_signup_commit, "field 'mButtonSignUpCommit' and method 'signUpCommit'");
    target.mButtonSignUpCommit = finder.castView(view, R.id.button_signup_commit, "field 'mButtonSignUpCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signUpCommit();
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.signup_rules, "field 'mSignUpRules' and method 'onRulesClicked'");
    target.mSignUpRules = finder.castView(view, R.id.signup_rules, "field 'mSignUpRules'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRulesClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field drops the target's references to the views. The click listeners
    // attached in bind stay on the views.
    target.mEditTextSignUpCode = null;
    target.checkbox_layout = null;
    target.mEditTextSignUpPhone = null;
    target.mSignUpRequestCode = null;
    target.check_read = null;
    target.mButtonSignUpCommit = null;
    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mSignUpRules = null;
  }
}
