/*
 * Sign-in screen whose annotated fields are filled by the matching binder from the layout that
 * getLayoutId returns. initViews prepares a slide-in animation for the edit panel. A tap on the
 * login button row swaps the checkbox row for that panel, retitles the screen in white and shrinks
 * and lifts the button while the panel slides in.
 */
package com.garralix.gogosuandroid.ui.signin;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;

public class EmptyTexst extends BaseAbsActivity {
    @Bind(R.id.tv_signin)
    TextView mTitle;
    @Bind(R.id.rl_btn_login)
    RelativeLayout rlBtnLogin;
    @Bind(R.id.read_check)
    CheckBox readCheck;
    @Bind(R.id.signup_rules)
    TextView signupRules;
    @Bind(R.id.checkbox_layout)
    LinearLayout checkboxLayout;
    @Bind(R.id.username_edit)
    EditText usernameEdit;
    @Bind(R.id.password_edit)
    EditText passwordEdit;
    @Bind(R.id.sign_in)
    Button signIn;
    @Bind(R.id.edit)
    LinearLayout edit;
    @Bind(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @Bind(R.id.social_wechat_sigin)
    LinearLayout socialWechatSigin;
    @Bind(R.id.social_qq_sign)
    LinearLayout socialQqSign;
    @Bind(R.id.social_weibo_icon)
    LinearLayout socialWeiboIcon;
    @Bind(R.id.ll_third_login)
    LinearLayout llThirdLogin;



    @Override
    public void initToolBar() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_empty_texst;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        // Translation is in pixels: the panel starts 530 below its laid-out position and ends at
        // 0, its normal place, over 400 ms.
        final ObjectAnimator moveIn =ObjectAnimator.ofFloat(edit, "translationY", 530, 0);
        moveIn.setDuration(400);

        // Repeated taps rerun the same steps, and the animator starts again from 530 each time.
        rlBtnLogin.setOnClickListener((v) -> {
            checkboxLayout.setVisibility(View.GONE);
            edit.setVisibility(View.VISIBLE);
            mTitle.setText("高手  登录");
            mTitle.setTextColor(getResources().getColor(R.color.white));
            ViewCompat.animate(rlBtnLogin).translationY(-150).scaleX(0.6f).scaleY(0.8f).setDuration(200);
            moveIn.start();
        });


    }
}
