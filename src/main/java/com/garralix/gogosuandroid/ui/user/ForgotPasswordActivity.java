/*
 * Lets a user set a new password by phone. One button asks ForgotPasswordPresenter to text a
 * verification code and starts a 30-second countdown on itself; the save button sends the code,
 * the new password and the reference id to the presenter. The presenter answers through the
 * ForgotPasswordMvpView callbacks, and afterSuccess stores the reference id that save sends. Three
 * text watchers keep flags that enable save only when phone, password and code are all non-empty.
 * The FROM_ACTIVITY extra picks the title and where the toolbar back arrow leads.
 */
package com.garralix.gogosuandroid.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.User.ResetVerificationResponse;
import com.garralix.gogosuandroid.model.UserProfile.User;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.main.MainActivity;
import com.garralix.gogosuandroid.ui.signin.SignInActivity;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.garralix.gogosuandroid.util.Validator;

public class ForgotPasswordActivity extends BaseAbsActivity implements ForgotPasswordMvpView {

    @Bind(R.id.send_verification_code)
    Button mSendVerificationButton;
    @Bind(R.id.text_phone_number)
    EditText mPhone;
    @Bind(R.id.text_password)
    EditText mPassword;
    @Bind(R.id.text_verification_code)
    EditText mVerificationCode;

    @Bind(R.id.button_save)
    Button mSave;

    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;

    /**
     * These flags record whether the phone, code and password fields are non-empty. The watchers
     * below keep them current, and changeButtonState reads them.
     */
    boolean isPhoneEdit = false;
    boolean isVerifyCodeEdit = false;
    boolean isPassEdit = false;

    /**
     * Holds whichever timer the send button started last, so onDestroy can cancel it. The initial
     * instance is never started in this class; it is only replaced.
     */
    CountDownTimer counter = new CountDownTimer(1000, 3000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
        }
    };

    ForgotPasswordPresenter mPresenter;

    /**
     * Reference id from the send-code reply, set in afterSuccess and sent with every save request.
     */
    String refId = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_forgot_password;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The presenter is attached before any listener exists that could call it, since its
        // request methods begin with checkViewAttached.
        mPresenter = new ForgotPasswordPresenter();
        mPresenter.attachView(this);

        User currentUser = SharedPreferenceUtil.getUserFromSharedPreference(ForgotPasswordActivity.this);
        // Only a toast is shown here; setup continues and the form stays usable.
        if (currentUser != null && currentUser.isThirdPartyLogin()) {
            Toast.makeText(ForgotPasswordActivity.this, "第三方登录用户无法使用此功能", Toast.LENGTH_LONG).show();
        }

        // The stored number is written before the watchers are added below, so it does not set
        // isPhoneEdit. initToolBar sets that flag itself for entry "2".
        if (currentUser != null && currentUser.getPhone_number() != null) {
            mPhone.setFocusableInTouchMode(false);
            mPhone.setText(currentUser.getPhone_number());

        }

        mSendVerificationButton.setOnClickListener(v -> {
            // An empty number only marks the field; no request is sent and no countdown starts.
            if (mPhone.getText().toString().length() == 0) {
                mPhone.setError("请填写手机号");
            } else {

                mPresenter.sendVerification(mPhone.getText().toString());
                // The timer runs 30 000 ms in total and ticks every 1000 ms. At 12 400 ms left the
                // label shows 12, because millisUntilFinished / 1000 drops the fraction. The
                // button stays disabled through the ticks, and onFinish restores it.
                counter = new CountDownTimer(30 * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        mSendVerificationButton.setEnabled(false);
                        mSendVerificationButton.setAlpha(0.5f);
                        mSendVerificationButton.setText(String.format(getResources().getString(R.string.text_sending_verification_code), millisUntilFinished / 1000));
                    }

                    @Override
                    public void onFinish() {
                        mSendVerificationButton.setAlpha(1f);
                        mSendVerificationButton.setEnabled(true);
                        mSendVerificationButton.setText(R.string.action_request_verification_code);
                    }
                }.start();

            }
        });

        mSave.setOnClickListener(v -> {
            // Checks run in order: phone, code, then password. Only the first failing field gets
            // an error, and the request goes out only when all three pass.
            if (mPhone.getText().toString().isEmpty()) {
                mPhone.setError("请填写手机号");
            } else if (mVerificationCode.getText().toString().isEmpty()) {
                mVerificationCode.setError("请输入验证码");
            } else if (!Validator.isPassword(mPassword.getText().toString())) {
                mPassword.setError("请输入6-16个字母数字混合的字符");
            } else {
                // The same password text fills both password parameters of the request.
                mPresenter.verifyPhoneVerificationCode(refId, mPassword.getText().toString(),
                        mPassword.getText().toString(), mVerificationCode.getText().toString());
            }
        });
        // Each watcher recomputes its flag from the whole field after every edit, then
        // re-evaluates the save button.
        mPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (!TextUtils.isEmpty(mPassword.getText().toString())) {
                    isPassEdit = true;
                } else {
                    isPassEdit = false;
                }
                changeButtonState();

            }
        });
        mPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(mPhone.getText().toString())) {
                    isPhoneEdit = true;
                } else {
                    isPhoneEdit = false;
                }
                changeButtonState();
            }
        });
        mVerificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(mVerificationCode.getText().toString())) {
                    isVerifyCodeEdit = true;
                } else {
                    isVerifyCodeEdit = false;
                }
                changeButtonState();
            }
        });
    }

    public void changeButtonState() {
        // Save is enabled only when all three flags are true. For example, clearing the code field
        // after filling all three disables it again.
        if (isPassEdit && isPhoneEdit && isVerifyCodeEdit) {
            mSave.setEnabled(true);
        } else {
            mSave.setEnabled(false);
        }
    }

    @Override
    public void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);

        String from;

        // A missing bundle or key falls back to a single space, which matches no case and so takes
        // the default branches below.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            from = extras.getString("FROM_ACTIVITY", " ");
        } else {
            from = " ";
        }
        mToolbar.setNavigationOnClickListener(v -> {
            // "2" returns to MainActivity on tab 2; "1" and every other value open SignInActivity.
            switch (from) {
                case "2":
                    Intent mIntent = new Intent(ForgotPasswordActivity.this, MainActivity.class);
                    mIntent.putExtra("SELECTED_MAIN_ACTIVITY_TAB", 2);
                    startActivity(mIntent);
                    mToolbarTitle.setText(R.string.title_reset_password);
                    break;
                case "1":
                    startActivity(new Intent(ForgotPasswordActivity.this, SignInActivity.class));
                    mToolbarTitle.setText(R.string.title_forgot_password);
                    break;
                default:
                    startActivity(new Intent(ForgotPasswordActivity.this, SignInActivity.class));
                    mToolbarTitle.setText(R.string.title_forgot_password);
                    break;
            }
        });

        // Entry "2" sets isPhoneEdit directly, because text written to the phone field before its
        // watcher was added never set the flag.
        switch (from) {
            case "2":
                mToolbarTitle.setText(R.string.title_reset_password);
                isPhoneEdit = true;
                break;
            default:
                mToolbarTitle.setText(R.string.title_forgot_password);
                break;
        }
    }

    @Override
    public void onShowProgress() {

    }

    @Override
    public void onHideProgress() {

    }

    @Override
    public void onError(String errorMsg) {

    }

    @Override
    public void onLoadFail() {

    }

    @Override
    public void afterSuccess(ResetVerificationResponse resp) {
        // Overwrites any earlier reference, so a later code request replaces the one save will
        // send.
        this.refId = resp.getRef_id();
    }

    @Override
    public void afterError(String message) {
        Toast.makeText(ForgotPasswordActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void afterVerification() {
        Toast.makeText(ForgotPasswordActivity.this, "设置密码成功", Toast.LENGTH_LONG).show();

        // A stored user leads to MainActivity, otherwise to SignInActivity. This activity is not
        // finished here.
        User currentUser = SharedPreferenceUtil.getUserFromSharedPreference(ForgotPasswordActivity.this);
        if (currentUser != null) {
            startActivity(new Intent(ForgotPasswordActivity.this, MainActivity.class));
        } else {
            startActivity(new Intent(ForgotPasswordActivity.this, SignInActivity.class));
        }
    }

    @Override
    public void afterVerificationError(String message) {
        // Focus returns to the code field so it can be retyped.
        mVerificationCode.requestFocus();
        Toast.makeText(ForgotPasswordActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void afterLoadUserProfile(User data) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks that would otherwise touch the send button after destruction.
        // detachView then unsubscribes the pending requests.
        counter.cancel();
        mPresenter.detachView();
    }
}
