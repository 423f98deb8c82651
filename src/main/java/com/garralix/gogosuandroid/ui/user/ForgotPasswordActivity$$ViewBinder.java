/*
 * Fills the seven view fields of ForgotPasswordActivity by id, casting each found view to the
 * field's declared type. unbind sets every one of those fields back to null. The activity's @Bind
 * fields name these same ids, so renaming an id or a field means changing both places.
 */
package com.garralix.gogosuandroid.ui.user;

import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class ForgotPasswordActivity$$ViewBinder<T extends ForgotPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: a missing id stops binding with an error that quotes the field
    // description given here.
    view = finder.findRequiredView(source, R.id.send_verification_code, "field 'mSendVerificationButton'");
    target.mSendVerificationButton = finder.castView(view, R.id.send_verification_code, "field 'mSendVerificationButton'");
    view = finder.findRequiredView(source, R.id.text_phone_number, "field 'mPhone'");
    target.mPhone = finder.castView(view, R.id.text_phone_number, "field 'mPhone'");
    view = finder.findRequiredView(source, R.id.text_password, "field 'mPassword'");
    target.mPassword = finder.castView(view, R.id.text_password, "field 'mPassword'");
    view = finder.findRequiredView(source, R.id.text_verification_code, "field 'mVerificationCode'");
    target.mVerificationCode = finder.castView(view, R.id.text_verification_code, "field 'mVerificationCode'");
    view = finder.findRequiredView(source, R.id.button_save, "field 'mSave'");
    target.mSave = finder.castView(view, R.id.button_save, "field 'mSave'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
  }

  /**
   * Nulling the fields drops the view references, so the activity holds no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mSendVerificationButton = null;
    target.mPhone = null;
    target.mPassword = null;
    target.mVerificationCode = null;
    target.mSave = null;
    target.mToolbar = null;
    target.mToolbarTitle = null;
  }
}
