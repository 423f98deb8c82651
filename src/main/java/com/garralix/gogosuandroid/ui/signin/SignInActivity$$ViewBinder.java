/*
 * Binds the sign-in screen's layout views to the activity's fields and sends their clicks to the
 * activity. bind looks up each id in source and stores the cast view in the matching field of
 * target. For eight of the thirteen views it also installs a listener that forwards the click to
 * the single target.onClick, which tells the views apart by id. unbind sets the same thirteen
 * fields back to null. The layout must already be inflated when bind runs, since every lookup is
 * required.
 */
package com.garralix.gogosuandroid.ui.signin;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garralix.gogosuandroid.R;

public class SignInActivity$$ViewBinder<T extends com.garralix.gogosuandroid.ui.signin.SignInActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when the id is absent, and its message names the quoted field and
   * method. A layout missing any of these ids stops binding at that point, so the fields after it
   * stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_signin, "field 'mTitle'");
    // castView converts the view to the field's declared type, so a layout view of a different
    // class fails here instead of at first use.
    target.mTitle = finder.castView(view, R.id.tv_signin, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.signup_rules, "field 'signupRules' and method 'onClick'");
    target.signupRules = finder.castView(view, R.id.signup_rules, "field 'signupRules'");
    // The listener goes on the view just stored in signupRules, because the local variable is
    // reused for every lookup. DebouncingOnClickListener drops a click that follows another
    // debounced click too closely, so a quick double tap does not reach onClick twice. target is
    // final so the anonymous listener can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.username_edit, "field 'usernameEdit'");
    target.usernameEdit = finder.castView(view, R.id.username_edit, "field 'usernameEdit'");
    view = finder.findRequiredView(source, R.id.password_edit, "field 'passwordEdit'");
    target.passwordEdit = finder.castView(view, R.id.password_edit, "field 'passwordEdit'");
    view = finder.findRequiredView(source, R.id.sign_in, "field 'signIn' and method 'onClick'");
    target.signIn = finder.castView(view, R.id.sign_in, "field 'signIn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // edit gets no listener; the activity only shows or hides it.
    view = finder.findRequiredView(source, R.id.edit, "field 'edit'");
    target.edit = finder.castView(view, R.id.edit, "field 'edit'");
    view = finder.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onClick'");
    target.tvForgetPassword = finder.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.social_wechat_sigin, "field 'socialWechatSigin' and method 'onClick'");
    target.socialWechatSigin = finder.castView(view, R.id.social_wechat_sigin, "field 'socialWechatSigin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.social_qq_sign, "field 'socialQqSign' and method 'onClick'");
    target.socialQqSign = finder.castView(view, R.id.social_qq_sign, "field 'socialQqSign'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.social_weibo_icon, "field 'socialWeiboIcon' and method 'onClick'");
    target.socialWeiboIcon = finder.castView(view, R.id.social_weibo_icon, "field 'socialWeiboIcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mLogin is a RelativeLayout, not a button, but it still receives clicks through this
    // listener.
    view = finder.findRequiredView(source, R.id.rl_btn_login, "field 'mLogin' and method 'onClick'");
    target.mLogin = finder.castView(view, R.id.rl_btn_login, "field 'mLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mCheck is bound only as a field; clicks on it are not routed to onClick.
    view = finder.findRequiredView(source, R.id.checkbox_layout, "field 'mCheck'");
    target.mCheck = finder.castView(view, R.id.checkbox_layout, "field 'mCheck'");
    view = finder.findRequiredView(source, R.id.tv_fast_registe, "field 'mRegist' and method 'onClick'");
    target.mRegist = finder.castView(view, R.id.tv_fast_registe, "field 'mRegist'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the fields bind assigned. The click listeners set in bind stay attached to the
   * views themselves.
   */
  @Override public void unbind(T target) {
    target.mTitle = null;
    target.signupRules = null;
    target.usernameEdit = null;
    target.passwordEdit = null;
    target.signIn = null;
    target.edit = null;
    target.tvForgetPassword = null;
    target.socialWechatSigin = null;
    target.socialQqSign = null;
    target.socialWeiboIcon = null;
    target.mLogin = null;
    target.mCheck = null;
    target.mRegist = null;
  }
}
