/*
 * Runs the phone-number signup screen: the user enters a phone number, requests a verification
 * code, types the code, agrees to the terms, and moves on to SignupSetPasswordActivity with the
 * phone, the code and a stored reference id. Two text watchers and the agreement row all feed
 * changeButtonState, which enables the commit button only when all three conditions hold.
 * SignUpPresenter is attached in initViews and detached in onDestroy. It reports back through the
 * SignUpMvpView callbacks, which show or hide a progress dialog, show errors, and save the guest
 * token and the code's reference id to shared preferences. Leaving by the toolbar arrow or the
 * back button restarts SignInActivity in a fresh task.
 */
package com.garralix.gogosuandroid.ui.signup;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.signin.SignInActivity;
import com.garralix.gogosuandroid.ui.strategy.StrategyActivity;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.garralix.gogosuandroid.util.Validator;

public class SignupActivity extends BaseAbsActivity implements SignUpMvpView {

    @Bind(R.id.edittext_signup_code)
    EditText mEditTextSignUpCode;
    @Bind(R.id.edittext_signup_phone)
    EditText mEditTextSignUpPhone;
    @Bind(R.id.signup_request_code)
    Button mSignUpRequestCode;
    @Bind(R.id.button_signup_commit)
    Button mButtonSignUpCommit;
    @Bind(R.id.checkbox_layout)
    LinearLayout checkbox_layout;
    @Bind(R.id.read_check)
    CheckBox check_read;
    @Bind(R.id.signup_rules)
    TextView mSignUpRules;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    /**
     * These flags mirror whether the phone and code fields are non-empty. The watchers keep them
     * current so changeButtonState does not need to read the fields.
     */
    boolean ISPHONEEDIT = false;
    boolean ISREQUESTCODEEDIT = false;
    private SignUpPresenter mSignUpPresenter;
    private MaterialDialog dialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_signup;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        // The presenter must be attached before any click can reach sendVerificationCode, which
        // calls it directly.
        mSignUpPresenter = new SignUpPresenter();
        mSignUpPresenter.attachView(this);
        // The dialog is built once and reused: onShowProgress and onHideProgress only show and
        // dismiss this same instance.
        dialog = new MaterialDialog.Builder(this)
                .content(R.string.coming_soon)
                .progress(true, 0)
                .canceledOnTouchOutside(false)
                .build();


        // Because agreement starts ticked, enabling the commit button depends only on the two
        // fields being filled, until the user unticks the box.
        check_read.setChecked(true);
        initListener();

    }

    public void initListener() {
        mEditTextSignUpCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only emptiness is checked here, so a single typed digit sets the flag. The phone
                // format is checked later, at click time, by Validator.isMobile.
                if (!TextUtils.isEmpty(mEditTextSignUpCode.getText().toString())) {
                    ISREQUESTCODEEDIT = true;
                } else {
                    ISREQUESTCODEEDIT = false;
                }
                changeButtonState();
            }
        });
        mEditTextSignUpPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(mEditTextSignUpPhone.getText().toString())) {
                    ISPHONEEDIT = true;
                } else {
                    ISPHONEEDIT = false;
                }
                changeButtonState();
            }
        });
    }

    @OnClick(R.id.checkbox_layout)
    void onCheckboxLayoutClick() {
        // The whole row toggles the box, so the button state is re-evaluated after each toggle.
        check_read.setChecked(!check_read.isChecked());
        changeButtonState();
    }

    @OnClick(R.id.signup_rules)
    void onRulesClicked() {
        Intent intent = new Intent(this, StrategyActivity.class);
        intent.putExtra("WEBVIEW_URL_ADDRESS", "http://www.signup-app.example/app_terms_and_service");
        startActivity(intent);
    }

    public void changeButtonState() {
        // For example, with the phone filled, the code empty and the box ticked, ISREQUESTCODEEDIT
        // is false and the button stays disabled.
        if (check_read.isChecked() && ISPHONEEDIT && ISREQUESTCODEEDIT) {
            mButtonSignUpCommit.setEnabled(true);
        } else {
            mButtonSignUpCommit.setEnabled(false);
        }
    }

    @Override
    public void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
        mToolbarTitle.setText("注册");
        mToolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBackToSignIn();
            }
        });
    }

    public void goBackToSignIn() {
        Intent intent = new Intent(this, SignInActivity.class);
        // NEW_TASK combined with CLEAR_TASK wipes the existing back stack, so after finish the
        // sign-in screen is the only activity left.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.signup_request_code)
    void sendVerificationCode() {
        // The phone is validated before any timer starts, so an invalid number only shows a field
        // error and sends nothing.
        String phone = mEditTextSignUpPhone.getText().toString();
        if (!Validator.isMobile(phone))
            mEditTextSignUpPhone.setError("请输入正确的手机号");
        else {
            // Disable the request button for 30 seconds while showing the remaining time
            counter = new CountDownTimer(30000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    mSignUpRequestCode.setEnabled(false);
                    mSignUpRequestCode.setAlpha(0.5f);
                    // The seconds shown are millisUntilFinished / 1000 with truncation, so 12500
                    // ms left shows 12. The button stays disabled and dimmed until onFinish
                    // restores it and its label.
                    mSignUpRequestCode.setText(String.format(getResources()
                            .getString(R.string.text_sending_verification_code),
                            millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    mSignUpRequestCode.setAlpha(1.0f);
                    mSignUpRequestCode.setEnabled(true);
                    mSignUpRequestCode.setText(R.string.action_request_verification_code);
                }
            }.start();
            // The request is sent right after the countdown starts, so the button stays locked
            // even if the request fails. The reference id arrives later through
            // onSuccessSendVerificationCode.
            mSignUpPresenter.sendVerificationCode(phone);

        }
    }

    /**
     * This initial timer is never started. It gives onDestroy a non-null object to cancel when no
     * code was requested, and sendVerificationCode replaces it with the running 30-second timer.
     */
    CountDownTimer counter = new CountDownTimer(1000, 3000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
        }
    };

    @OnClick(R.id.button_signup_commit)
    void signUpCommit() {
        mSignUpRequestCode.clearFocus();
        // Agreement is checked again here because this handler shows a toast when the box is not
        // ticked.
        if (check_read.isChecked()) {
            String phone = mEditTextSignUpPhone.getText().toString();
            String code = mEditTextSignUpCode.getText().toString();
            // refId is whatever onSuccessSendVerificationCode last saved. The code is not checked
            // on this screen; it is passed on with the phone to the next activity.
            String refId = SharedPreferenceUtil.getPhoneCodeRefIdfromSharedPreference(this);
            if (!Validator.isMobile(phone))
                mEditTextSignUpPhone.setError("请输入正确的手机号");
            else {
                Intent intent = new Intent();
                intent.setClass(this, SignupSetPasswordActivity.class);
                intent.putExtra("SIGNUP_PHONE", phone);
                intent.putExtra("SIGNUP_REQUEST_CODE", code);
                intent.putExtra("REFID", refId);
                startActivity(intent);
            }
        } else {
            Toast.makeText(this, "请同意注册协议", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onShowProgress() {
        dialog.show();
    }

    @Override
    public void onHideProgress() {
        dialog.dismiss();
    }

    @Override
    public void onLoadFail() {
    }

    @Override
    public void onSuccessGetAuthGuest(String token) {
        SharedPreferenceUtil.saveAccessTokenGuestStringToSharedPreference(token, this);
    }

    @Override
    public void onSuccessSendVerificationCode(String refid) {
        // The id is stored in shared preferences, and signUpCommit reads it back from there when
        // building the next intent.
        SharedPreferenceUtil.savePhoneCodeRefIdToSharedPreference(refid, this);
    }

    @Override
    public void onError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        // Back behaves like the toolbar arrow, restarting sign-in instead of returning to whatever
        // activity was below.
        goBackToSignIn();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a running countdown from touching the button after the activity is
        // gone. Detaching then drops the presenter's reference to this view.
        counter.cancel();
        mSignUpPresenter.detachView();
    }
}
