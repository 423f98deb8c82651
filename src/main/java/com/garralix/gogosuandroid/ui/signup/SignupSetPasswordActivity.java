/*
 * Final signup screen, where the user sets a password. The confirm button is enabled only while
 * the field is non-empty. On tap the password is validated, then sent with the phone, code and
 * referral id from the launching intent to SignupSetPasswordPresenter.signUp. The presenter calls
 * back first with the access token and then with the user profile. The profile callback stores the
 * user, registers push and messaging, records analytics, reports the device and opens
 * PreferGameActivity in a fresh task. Tapping outside a focused text field hides the keyboard.
 */
package com.garralix.gogosuandroid.ui.signup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Oauth.AccessToken;
import com.garralix.gogosuandroid.model.UserProfile.User;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.setting.info.PreferGameActivity;
import com.garralix.gogosuandroid.util.JPushUtil;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.garralix.gogosuandroid.util.Validator;
import com.google.android.gms.analytics.HitBuilders;
import com.umeng.analytics.MobclickAgent;

public class SignupSetPasswordActivity extends BaseAbsActivity implements SignupSetPasswordMvpView {
    @Bind(R.id.confirm)
    Button confirm;
    @Bind(R.id.user_pass)
    EditText pass;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;

    /**
     * Created and attached in initViews and detached in onDestroy, so it lives exactly as long as
     * the activity's views.
     */
    SignupSetPasswordPresenter signupSetPasswordPresenter;
    MaterialDialog dialog;

    /**
     * True while the password field holds text; changeButtonState reads it to enable or disable
     * confirm.
     */
    boolean PASSEDITSTATE = false;
    boolean CONFIRMPASSSTATE = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setpassword;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // An indeterminate progress dialog (progress(true, 0)), built once and reused by
        // onShowProgress and onHideProgress.
        dialog = new MaterialDialog.Builder(this)
                .content(R.string.please_wait)
                .progress(true, 0)
                .build();

        signupSetPasswordPresenter = new SignupSetPasswordPresenter();
        // Attaching must come before any presenter call, because each presenter method begins with
        // checkViewAttached.
        signupSetPasswordPresenter.attachView(this);

        initListener();
    }

    public void initListener() {

        pass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Re-evaluated after every edit; e.g. typing "a" enables confirm, and deleting
                // back to "" disables it.
                if (!TextUtils.isEmpty(pass.getText().toString())) {
                    PASSEDITSTATE = true;
                } else {
                    PASSEDITSTATE = false;
                }

                changeButtonState();
            }
        });

    }

    public void changeButtonState() {
        if (PASSEDITSTATE) {

            confirm.setEnabled(true);

        } else {

            confirm.setEnabled(false);

        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a finger-down event can hide the keyboard; it is then dispatched normally so the
        // tapped view still receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // Other events go to the window first and fall back to onTouchEvent, the same order the
        // default Activity dispatch uses.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Decides whether a touch lies outside the focused EditText; any other focused view, or none,
     * returns false.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};

            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The view's bounds in window coordinates are compared with strict inequalities, so
            // the edge counts as outside; e.g. a field at (40,200) sized 300×50 spans x 40–340 and
            // y 200–250, and a touch at (100,300) returns true.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {

                return false;
            } else {

                // Turning focusability off clears the field's focus, and re-enabling it in touch
                // mode lets a later tap focus the field again.
                v.setFocusable(false);
                v.setFocusableInTouchMode(true);

                return true;
            }
        }
        return false;
    }

    @Override
    public void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbarTitle.setText("注册");
        mToolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    @OnClick(R.id.confirm)
    void ClickConfirm() {
        String password = pass.getText().toString();
        // The rule lives in Validator.isPassword; on failure the error is shown on the field and
        // nothing is sent.
        if (!Validator.isPassword(password)) {
            pass.setError("请输入6-16个字母数字混合的字符");
        } else {
            // Phone, verification code and referral id come from the intent that opened this
            // screen; a missing extra arrives as null.
            Intent intent = getIntent();
            String phoneNum = intent.getStringExtra("SIGNUP_PHONE");
            String verifyCode = intent.getStringExtra("SIGNUP_REQUEST_CODE");
            String refID = intent.getStringExtra("REFID");
            signupSetPasswordPresenter.signUp(verifyCode, refID, phoneNum, password);
        }
    }

    @Override
    public void onShowProgress() {
        // Guards against showing an already visible dialog again.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onHideProgress() {
        dialog.dismiss();
    }

    @Override
    public void onError(String errorMsg) {
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoadFail() {

    }

    @Override
    public void afterSuccessSignUp(AccessToken accessToken) {

        // The presenter calls this inside its request chain, before it requests the profile.
        SharedPreferenceUtil.saveAccessTokenToSharedPreference(accessToken, this);

    }

    @Override
    public void onSuccessRetrieveUserData(User data) {
        // Marks the account as first-time before the user object is stored.
        SharedPreferenceUtil.saveIsFirstTimeUserToSharedPreference(true, this);
        SharedPreferenceUtil.saveUserToSharedPreference(data, this);

        String userId = String.valueOf(data.getId());
        // The push alias is the numeric user id as a string, with sequence 0.
        JPushUtil.setAlias(SignupSetPasswordActivity.this, 0, userId);

        // loginJMessage and sendPhoneInfo both replace the presenter's single subscription, so
        // only the later sendPhoneInfo request is cancelled by detachView.
        signupSetPasswordPresenter.loginJMessage();
        //track for google analytics
        getTracker().send(new HitBuilders.EventBuilder()
                .setCategory("android_userAuth")
                .setAction("android_signupSuccess")
                .build());
        MobclickAgent.onEvent(this, "signup");

        // ANDROID_ID identifies the device and is reported together with manufacturer and model.
        String android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        signupSetPasswordPresenter.sendPhoneInfo(android_id);

        Intent mIntent = new Intent(this, PreferGameActivity.class);
        mIntent.putExtra("NEW_USER",true);
        mIntent.putExtra("SIGNUPPASSWORD",true);
        // NEW_TASK with CLEAR_TASK removes the signup screens from the back stack, so Back from
        // game selection cannot return here.
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(mIntent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching after super.onDestroy stops view callbacks and cancels the last request the
        // presenter started.
        signupSetPasswordPresenter.detachView();
    }

}
