/*
 * Runs the sign-in screen, which offers password login, social login through the Umeng share API
 * for WeChat, QQ and Weibo, and links to sign-up and password recovery. initViews builds a
 * SignInPresenter with this activity attached as its view, plus a progress dialog and the
 * social-auth callback. The presenter's results come back through the SignInMvpView methods below.
 * After a login, onSuccess registers a push alias and logs analytics, then either asks the
 * presenter for game info or opens phone binding. goToMainActivity and onEmpty lead on to the main
 * screen or the game-preference screen. A text-change stream keeps the sign-in button enabled only
 * while both fields hold text.
 */
package com.garralix.gogosuandroid.ui.signin;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Game.UserGame;
import com.garralix.gogosuandroid.model.UserProfile.User;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.main.MainActivity;
import com.garralix.gogosuandroid.ui.setting.info.PreferGameActivity;
import com.garralix.gogosuandroid.ui.setting.setting.BindPhoneNumberActivity;
import com.garralix.gogosuandroid.ui.signup.SignupActivity;
import com.garralix.gogosuandroid.ui.user.ForgotPasswordActivity;
import com.garralix.gogosuandroid.util.JPushUtil;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.google.android.gms.analytics.HitBuilders;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func2;

public class SignInActivity extends BaseAbsActivity implements SignInMvpView {
    @Bind(R.id.tv_signin)
    TextView mTitle;
    @Bind(R.id.signup_rules)
    TextView signupRules;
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
    @Bind(R.id.rl_btn_login)
    RelativeLayout mLogin;
    @Bind(R.id.checkbox_layout)
    LinearLayout mCheck;
    @Bind(R.id.tv_fast_registe)
    TextView mRegist;
    /**
     * Read from the intent in initViews and non-null after that. When true, goToMainActivity only
     * finishes, which returns to the caller instead of opening the main screen.
     */
    Boolean withPreviousActivity;
    SignInPresenter mSignInPresenter;
    SharedPreferences mSharedPreferences;
    private MaterialDialog dialog;
    UMAuthListener umAuthListener;
    /**
     * Holds the combined text-change subscription from initListenenr so that onDestroy can
     * unsubscribe it.
     */
    Subscription subscription;
    /**
     * Set by the first back press and cleared by a 2-second timer. A second press while it is true
     * closes the screen.
     */
    boolean isDoubleClicked = false;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands every result to the Umeng share API so that a platform login started in onClick
        // can finish and report to umAuthListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initToolBar() {
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Defaults to false when the extra is missing, so a successful login then opens the main
        // screen.
        withPreviousActivity = getIntent().getBooleanExtra("SIGNIN_WITH_PREVIOUS_ACTIVITY", false);
        mSharedPreferences = getSharedPreferences("GARRALIX", Context.MODE_PRIVATE);
        mSignInPresenter = new SignInPresenter(this);
        // Paired with detachView in onDestroy.
        mSignInPresenter.attachView(this);
        // progress(true, 0) makes an indeterminate spinner. The dialog is built once and shown or
        // dismissed again by onShowProgress and onHideProgress.
        dialog = new MaterialDialog.Builder(this)
                .content(R.string.please_wait)
                .progress(true, 0)
                .build();
        // initListenenr reads usernameEdit and passwordEdit, so those fields must already be bound
        // when initViews runs.
        initListenenr();

        umAuthListener = new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // The dialog stays up until onSuccess dismisses it, or a failed login hides it.
                onShowProgress();
                // Each platform returns different keys: WeChat uses "access_token", QQ uses
                // "accessToken", and Weibo gives a uid and icon url without a token. A missing key
                // reaches the presenter as null.
                if (platform == SHARE_MEDIA.WEIXIN) {
                    mSignInPresenter.getAccessTokenWeiXinAuth(data.get("name"), data.get("gender"),
                            data.get("access_token"), data.get("openid"), data.get("unionid"));
                } else if (platform == SHARE_MEDIA.SINA) {
                    mSignInPresenter.getAccessTokenWeiBoAuth(data.get("name"), data.get("uid"),
                            data.get("iconurl"), data.get("gender"));
                } else if (platform == SHARE_MEDIA.QQ) {
                    mSignInPresenter.getAccessTokenQqAuth(data.get("name"), data.get("gender"),
                            data.get("accessToken"), data.get("uid"));
                }
            }

            // Errors and cancels are ignored. Nothing needs hiding here, because the progress
            // dialog is only shown in onComplete.
            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {

            }
        };
    }

    public void initListenenr() {
        // RxTextView.textChanges emits the current text as soon as it is subscribed. combineLatest
        // therefore emits once right away and sets the button state before any typing.
        final Observable observableName = RxTextView.textChanges(usernameEdit);
        Observable observablePassword = RxTextView.textChanges(passwordEdit);

        // Sign-in button is enabled only while both fields are non-empty
        subscription =
                Observable.combineLatest(observableName, observablePassword, new Func2<CharSequence, CharSequence, Boolean>() {
                    @Override
                    public Boolean call(CharSequence name, CharSequence password) {
                        // Only emptiness is checked here, while the 6 to 20 character password
                        // rule is checked on click. Example: name "bob" and password "" gives
                        // false, which disables the button.
                        return isEditextEdited(name.toString()) && isEditextEdited(password.toString());
                    }
                }).onTerminateDetach().subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean bool) {
                        // RxView.enabled returns an action that calls setEnabled on signIn with
                        // the combined flag.
                        RxView.enabled(signIn).call(bool);
                    }
                });
    }

    /**
     * True for any non-empty string, so a single space counts as edited.
     */
    public boolean isEditextEdited(String str) {
        return !TextUtils.isEmpty(str);
    }

    @Override
    public void onBackPressed() {
        // Press back twice within 2 seconds to exit
        if (isDoubleClicked) {
            finish();
        } else {
            isDoubleClicked = true;
            Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
            // The timer is never stored or cancelled; it only resets the flag after 2 seconds.
            Observable.timer(2, TimeUnit.SECONDS).subscribe(new Action1<Long>() {
                @Override
                public void call(Long aLong) {
                    isDoubleClicked = false;
                }
            });
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes attachView from initViews, then ends the text-change stream set up by
        // initListenenr.
        mSignInPresenter.detachView();
        subscription.unsubscribe();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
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

    }

    @Override
    public void onLoadFail() {
    }

    @Override
    public void onSuccess(User user) {
        // The dialog is shown only on the social path, so after a password login there may be
        // nothing to dismiss.
        if (dialog.isShowing()) {
            onHideProgress();
        }
        // Devices whose lowercased manufacturer equals "xiaomi" register the alias with MiPush,
        // and all others use JPushUtil with sequence 0. Both use user.getId() as the alias.
        if (TextUtils.equals("xiaomi", Build.MANUFACTURER.toLowerCase())) {
            MiPushClient.setAlias(this, String.valueOf(user.getId()), null);
        } else {
            JPushUtil.setAlias(this, 0, String.valueOf(user.getId()));
        }
        mSignInPresenter.loginJMessage();
        getTracker().send(new HitBuilders.EventBuilder()
                .setCategory("android_userAuth")
                .setAction("android_loginSuccess")
                .build());
        // Sends the device's ANDROID_ID string to the presenter.
        mSignInPresenter.sendPhoneInfo(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        SharedPreferenceUtil.saveIsFirstTimeUserToSharedPreference(false, this);
        // A user with a phone number moves on to the game-info lookup, which uses getUser_id and
        // getGame_id. Otherwise phone binding opens with the "FIRST_TIME_USER" origin, and this
        // activity stays in the back stack.
        if (!TextUtils.isEmpty(user.getPhone_number())) {
            mSignInPresenter.getGameInfo(String.valueOf(user.getUser_id()), String.valueOf(user.getGame_id()));
        } else {
            Intent intent = new Intent(this, BindPhoneNumberActivity.class);
            intent.putExtra("BIND_COME_FORM", "FIRST_TIME_USER");
            startActivity(intent);
        }
    }

    @Override
    public void onError() {
        // The no-argument onError shows the mismatch toast, while onError(String) above ignores
        // its message.
        Toast.makeText(this, "用户名和密码不匹配", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void goToMainActivity(UserGame userGame) {
        // Saves the game account before either branch, so it is stored even when the screen only
        // finishes.
        SharedPreferenceUtil.saveUserGameAccountToSharedPreference(userGame.getGame_account(), this);
        if (withPreviousActivity) {
            finish();
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            // NEW_TASK together with CLEAR_TASK empties the back stack, so pressing back on the
            // main screen does not return here.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onEmpty() {
        // Same task clearing as the main-screen path. SIGNUPPASSWORD true is passed to the
        // preference screen.
        Intent intent = new Intent(this, PreferGameActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("SIGNUPPASSWORD", true);
        startActivity(intent);
        finish();
    }

    @OnClick({R.id.rl_btn_login, R.id.signup_rules, R.id.sign_in, R.id.tv_forget_password, R.id.social_wechat_sigin, R.id.social_qq_sign, R.id.social_weibo_icon, R.id.tv_fast_registe})
    public void onClick(View view) {
        // Only the ids listed in @OnClick reach this switch, and each one needs a case here to do
        // anything.
        switch (view.getId()) {
            case R.id.tv_fast_registe:
                startActivity(new Intent(this, SignupActivity.class));
                break;
            case R.id.rl_btn_login:
                // Hides the login button and checkbox row and reveals the credential form. The
                // animation starts it 1000 px below its place and slides it up over 500 ms.
                mLogin.setVisibility(View.GONE);
                mCheck.setVisibility(View.GONE);
                edit.setVisibility(View.VISIBLE);
                TranslateAnimation animation = new TranslateAnimation(0, 0, 1000, 0);//创建位移动画，并设置最初位置偏移量、目标位移量
                animation.setDuration(500);//设置动画持续周期
                edit.setAnimation(animation);//为控件设置动画效果，也可在xml里面设置
                animation.startNow();
                break;
            case R.id.signup_rules:
                // Opens the same sign-up screen as tv_fast_registe.
                Intent intent = new Intent(this, SignupActivity.class);
                startActivity(intent);
                break;
            case R.id.sign_in:
                String username = usernameEdit.getText().toString();
                String password = passwordEdit.getText().toString();
                // Only the first failing field gets an error. Password length must be 6 to 20
                // inclusive: "abc12" (5) fails, "abc123" (6) passes, and 21 characters fail.
                if (TextUtils.isEmpty(username)) {
                    usernameEdit.setError("请输入手机号或用户名");
                } else if (TextUtils.isEmpty(password) || password.length() < 6 ||
                        password.length() > 20) {
                    passwordEdit.setError("密码必须多于6个字符少于20个字符");
                } else {
                    // The analytics event is sent right after the request starts, before any
                    // result is known.
                    mSignInPresenter.signIn(username, password);
                    getTracker().send(new HitBuilders.EventBuilder()
                            .setCategory("android_userAuth")
                            .setAction("android_login")
                            .build());
                }
                break;
            case R.id.tv_forget_password:
                Intent forgotPasswordIntent = new Intent(this, ForgotPasswordActivity.class);
                // Tells ForgotPasswordActivity the caller by the string "1".
                forgotPasswordIntent.putExtra("FROM_ACTIVITY", "1");
                startActivity(forgotPasswordIntent);
                break;
            case R.id.social_wechat_sigin:
                // The platform result arrives later in umAuthListener.onComplete, after
                // onActivityResult has forwarded it.
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, umAuthListener);
                break;
            case R.id.social_qq_sign:
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, umAuthListener);
                break;
            case R.id.social_weibo_icon:
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.SINA, umAuthListener);
                break;
        }
    }
}
