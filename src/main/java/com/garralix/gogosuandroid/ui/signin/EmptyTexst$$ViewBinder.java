/*
 * Wires each of the sign-in screen's fourteen annotated view fields to the view with the matching
 * resource id, and later clears them. bind() searches the source for every id in turn, casts the
 * found view to the field's declared type and stores it on the target. unbind() sets the same
 * fields back to null. The target's fields therefore hold views only between these two calls.
 */
package com.garralix.gogosuandroid.ui.signin;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class EmptyTexst$$ViewBinder<T extends EmptyTexst> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One view variable is reused for every lookup; each pair of lines finds a view, then casts it
    // and assigns it to its field.
    View view;
    // findRequiredView fails when the id is absent from the source, so every id here must exist in
    // the inflated layout; the quoted text names the field in that failure message.
    view = finder.findRequiredView(source, R.id.tv_signin, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_signin, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.rl_btn_login, "field 'rlBtnLogin'");
    target.rlBtnLogin = finder.castView(view, R.id.rl_btn_login, "field 'rlBtnLogin'");
    view = finder.findRequiredView(source, R.id.read_check, "field 'readCheck'");
    target.readCheck = finder.castView(view, R.id.read_check, "field 'readCheck'");
    view = finder.findRequiredView(source, R.id.signup_rules, "field 'signupRules'");
    target.signupRules = finder.castView(view, R.id.signup_rules, "field 'signupRules'");
    view = finder.findRequiredView(source, R.id.checkbox_layout, "field 'checkboxLayout'");
    target.checkboxLayout = finder.castView(view, R.id.checkbox_layout, "field 'checkboxLayout'");
    view = finder.findRequiredView(source, R.id.username_edit, "field 'usernameEdit'");
    target.usernameEdit = finder.castView(view, R.id.username_edit, "field 'usernameEdit'");
    view = finder.findRequiredView(source, R.id.password_edit, "field 'passwordEdit'");
    target.passwordEdit = finder.castView(view, R.id.password_edit, "field 'passwordEdit'");
    view = finder.findRequiredView(source, R.id.sign_in, "field 'signIn'");
    target.signIn = finder.castView(view, R.id.sign_in, "field 'signIn'");
    view = finder.findRequiredView(source, R.id.edit, "field 'edit'");
    target.edit = finder.castView(view, R.id.edit, "field 'edit'");
    view = finder.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword'");
    target.tvForgetPassword = finder.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'");
    view = finder.findRequiredView(source, R.id.social_wechat_sigin, "field 'socialWechatSigin'");
    target.socialWechatSigin = finder.castView(view, R.id.social_wechat_sigin, "field 'socialWechatSigin'");
    view = finder.findRequiredView(source, R.id.social_qq_sign, "field 'socialQqSign'");
    target.socialQqSign = finder.castView(view, R.id.social_qq_sign, "field 'socialQqSign'");
    view = finder.findRequiredView(source, R.id.social_weibo_icon, "field 'socialWeiboIcon'");
    target.socialWeiboIcon = finder.castView(view, R.id.social_weibo_icon, "field 'socialWeiboIcon'");
    view = finder.findRequiredView(source, R.id.ll_third_login, "field 'llThirdLogin'");
    target.llThirdLogin = finder.castView(view, R.id.ll_third_login, "field 'llThirdLogin'");
  }

  /**
   * Dropping the references lets the views be freed once the screen is gone; reading any of these
   * fields after this yields null.
   */
  @Override public void unbind(T target) {
    target.mTitle = null;
    target.rlBtnLogin = null;
    target.readCheck = null;
    target.signupRules = null;
    target.checkboxLayout = null;
    target.usernameEdit = null;
    target.passwordEdit = null;
    target.signIn = null;
    target.edit = null;
    target.tvForgetPassword = null;
    target.socialWechatSigin = null;
    target.socialQqSign = null;
    target.socialWeiboIcon = null;
    target.llThirdLogin = null;
  }
}
