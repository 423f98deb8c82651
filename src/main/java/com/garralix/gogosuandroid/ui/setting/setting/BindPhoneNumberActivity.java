/*
 * Lets the user request an SMS code for a phone number and then bind the number with that code.
 * The send button validates the number, remembers it in refPhone, asks the presenter for a code
 * and locks itself behind a 30-second countdown. The presenter's reply stores refId, which the
 * bind button sends together with the typed code. After a successful bind, the cached user gets
 * the new number before the screen routes onward. onDestroy cancels the countdown and detaches the
 * presenter.
 */
package com.garralix.gogosuandroid.ui.setting.setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.UserProfile.User;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.setting.info.PreferGameActivity;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.garralix.gogosuandroid.util.Validator;

/**
 * Binds a phone number to the signed-in user by SMS code. BIND_COME_FORM tells where to go next:
 * a first-time user goes on to the game choice, a coach applicant to the game choice of the
 * application, any other caller gets its screen back.
 */
public class BindPhoneNumberActivity extends BaseAbsActivity implements BindPhoneNumberMvpView {
    Toolbar mToolbar;
    TextView mToolbarTitle;
    EditText mPhone;
    EditText mVerificationCode;
    Button mSendVerificationButton;
    Button mBind;

    BindPhoneNumberPresenter mPresenter;
    MaterialDialog dialog;
    CountDownTimer counter;
    /**
     * Set by afterSendVerificationCode from the code request's reply and sent back with the typed
     * code in bindPhone.
     */
    String refId = "";
    /**
     * The number the code was sent to. afterBindPhone stores this one, not the current field text,
     * so editing the field after sending does not change what is saved.
     */
    String refPhone = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone_number;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        mPhone = (EditText) findViewById(R.id.text_phone_number);
        mVerificationCode = (EditText) findViewById(R.id.text_verification_code);
        mSendVerificationButton = (Button) findViewById(R.id.send_verification_code);
        mBind = (Button) findViewById(R.id.button_save);
        // Attached here, before any click can reach the presenter, and detached in onDestroy.
        mPresenter = new BindPhoneNumberPresenter();
        mPresenter.attachView(this);
        dialog = new MaterialDialog.Builder(this)
                .content(R.string.please_wait)
                .progress(true, 0)
                .build();

        mSendVerificationButton.setOnClickListener(v -> {
            String phone = mPhone.getText().toString();
            if (!Validator.isMobile(phone)) {
                mPhone.setError("请输入正确的手机号");
                return;
            }
            refPhone = phone;
            mPresenter.sendVerificationCode(phone);
            // Starts right after the request, whether or not it succeeds. It ticks once a second
            // for 30 seconds, keeping the button disabled and showing the whole seconds left; for
            // example, 29500 ms remaining shows 29.
            counter = new CountDownTimer(30 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    mSendVerificationButton.setEnabled(false);
                    mSendVerificationButton.setText(String.format(getResources().getString(R.string.text_sending_verification_code), millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    mSendVerificationButton.setEnabled(true);
                    mSendVerificationButton.setText(R.string.action_request_verification_code);
                }
            }.start();
        });

        mBind.setOnClickListener(v -> {
            if (!Validator.isMobile(mPhone.getText().toString())) {
                mPhone.setError("请输入正确的手机号");
            } else if (mVerificationCode.getText().toString().isEmpty()) {
                mVerificationCode.setError("请输入验证码");
            } else {
                // The phone field is checked but not sent; the request carries refId from the code
                // reply and the typed code.
                mPresenter.bindPhone(refId, mVerificationCode.getText().toString());
            }
        });
    }

    @Override
    public void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbarTitle.setText("绑定手机号");
        mToolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    public void afterSendVerificationCode(String refId) {
        this.refId = refId;
    }

    @Override
    public void afterBindPhone() {
        // The cached user is updated with refPhone, so screens that read it from SharedPreferences
        // see the bound number.
        User user = SharedPreferenceUtil.getUserFromSharedPreference(this);
        user.setPhone_number(refPhone);
        SharedPreferenceUtil.saveUserToSharedPreference(user, this);
        Toast.makeText(this, "绑定成功", Toast.LENGTH_SHORT).show();

        // String.valueOf turns a missing extra into the text "null", so the comparisons below need
        // no null check and fall through to a plain finish.
        String from = String.valueOf(getIntent().getStringExtra("BIND_COME_FORM"));
        if (from.equals("FIRST_TIME_USER")) {
            Intent intent = new Intent(this, PreferGameActivity.class);
            intent.putExtra("SIGNUPPASSWORD", true);
            // NEW_TASK together with CLEAR_TASK empties the back stack, so the game picker becomes
            // the only screen and back cannot return to this or earlier screens.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else if (from.equals("FROM_APPLY_COACH_CHECK_PHONE")) {
            Intent intent = new Intent(this, PreferGameActivity.class);
            intent.putExtra("APPLY_TO_BE_COACH_TITLE", getIntent().getStringExtra("APPLY_TO_BE_COACH_TITLE"));
            // The extra's value is the literal text BIND_COME_FORM; the title is passed through
            // unchanged from this screen's intent.
            intent.putExtra("GO_TO_APPLY_TO_BE_COACH", "BIND_COME_FORM");
            startActivity(intent);
        }
        finish();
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
    public void onError(String errorMsg) {
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoadFail() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer keeps ticks from touching this activity's views after it is
        // destroyed; detaching unsubscribes any pending requests.
        if (counter != null) counter.cancel();
        mPresenter.detachView();
    }
}
