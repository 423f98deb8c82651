/*
 * Runs the settings screen, wiring each action straight to a view listener. The rows open the
 * change-password, bind-phone and blacklist screens, and the bind-phone row appears only while the
 * stored user has no phone number. Logout goes through a confirmation dialog that clears stored
 * data, detaches push and messaging, logs an event and restarts sign-in as a fresh task. The
 * notification switch mirrors whether JPush is stopped. initViews and initToolBar read the @Bind
 * fields, so the generated binder must have filled them first.
 */
package com.garralix.gogosuandroid.ui.setting.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.UserProfile.User;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.messaging.getthread.BlackListActivity;
import com.garralix.gogosuandroid.ui.signin.SignInActivity;
import com.garralix.gogosuandroid.ui.user.ForgotPasswordActivity;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.google.android.gms.analytics.HitBuilders;
import com.umeng.analytics.MobclickAgent;

public class SettingActivity extends BaseAbsActivity implements SettingMvpView {
    private static final String APP_CACAHE_DIRNAME = "/data/data/com.garralix.gogosuandroid/cache/webviewCache";

    @Bind(R.id.relativeLayout_setting_change_password)
    RelativeLayout mRelativeLayoutChangePassword;
    @Bind(R.id.relativeLayout_setting_log_out)
    RelativeLayout mRelativeLayoutLogout;
    @Bind(R.id.relativeLayout_bind_phone)
    RelativeLayout mRelativeLayoutBindPhone;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.notification_switch)
    SwitchCompat notificationSwitch;
    /**
     * Built once in initViews and reused by every tap on the logout row.
     */
    MaterialDialog dialog;

    /********************
     * --------------Lifecycle Methods------------
     ********************/
    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mRelativeLayoutChangePassword.setOnClickListener(v -> {
                    Intent intent = new Intent(getApplicationContext(), ForgotPasswordActivity.class);
                    intent.putExtra("FROM_ACTIVITY", "2");
                    startActivity(intent);
                }
        );

        // Read once from shared preferences; the phone-number check below uses this snapshot, so a
        // number bound later changes the row only when initViews runs again.
        User currentUser = SharedPreferenceUtil.getUserFromSharedPreference(this);

        //setup alertdialog
        dialog = new MaterialDialog.Builder(this)
                .content("确认要退出吗?")
                .canceledOnTouchOutside(false)
                .positiveText("取消")
                .negativeText("确认")
                .onPositive((dialog1, which) -> dialog1.dismiss())
                .onNegative((dialog, which) -> {
                    // Preferences are cleared before the sign-in screen starts, so it finds no
                    // stored user. The JPush alias is then deleted with sequence 0 and the
                    // JMessage session ends, detaching this device from the account.
                    SharedPreferenceUtil.clearSharedPreference(SettingActivity.this);
                    JPushInterface.deleteAlias(this, 0);
                    JMessageClient.logout();
                    getTracker().send(new HitBuilders.EventBuilder()
                            .setCategory("android_userAuth")
                            .setAction("android_logout")
                            .build());
                    Intent intent = new Intent(SettingActivity.this, SignInActivity.class);
                    // NEW_TASK with CLEAR_TASK removes every activity in the task, so Back from
                    // sign-in cannot return to these screens; finish() below also ends this one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                }).negativeColorRes(R.color.grey_600)
                .build();

        mRelativeLayoutLogout.setOnClickListener(view -> dialog.show());

        // A checked switch means push is stopped: checking calls stopPush and sets JMessage
        // notification mode 0, and unchecking resumes push with mode 1.
        notificationSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                JPushInterface.stopPush(getApplicationContext());
                JMessageClient.setNotificationMode(0);
            } else {
                JPushInterface.resumePush(getApplicationContext());
                JMessageClient.setNotificationMode(1);
            }
        });

        // The listener is already attached, so setChecked fires it whenever the state changes,
        // re-applying the push state just read from JPush.
        if (JPushInterface.isPushStopped(getApplicationContext())) {
            notificationSwitch.setChecked(true);
        } else {
            notificationSwitch.setChecked(false);
        }

        //offer phone binding only when the user has no phone number yet
        if (TextUtils.isEmpty(currentUser.getPhone_number())) {
            mRelativeLayoutBindPhone.setVisibility(View.VISIBLE);
        } else {
            mRelativeLayoutBindPhone.setVisibility(View.GONE);
        }

        mRelativeLayoutBindPhone.setOnClickListener(view -> {
            Intent intent = new Intent(SettingActivity.this, BindPhoneNumberActivity.class);
            intent.putExtra("BIND_COME_FORM", "FILL_PHONE_INFO");
            startActivity(intent);
        });


    }

    /**
     * Called through the generated binder's debouncing listener; it logs the blackList menu event
     * to the analytics agent before opening the blacklist screen.
     */
    @OnClick(R.id.relativeLayout_blacklist)
    void onBlackListClick() {
        MobclickAgent.onEvent(getApplicationContext(), "kMineClickedMenu", "blackList");
        startActivity(new Intent(this, BlackListActivity.class));
    }


    /**
     * The built-in title is hidden and the text goes into the custom toolbar_title view instead;
     * the navigation arrow closes this activity.
     */
    @Override
    public void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        mToolbar.setNavigationOnClickListener(v -> finish());
        mToolbarTitle.setText("设置");
    }


    /**
     * The progress and load-failure callbacks are left empty; only onError gives feedback, as a
     * short toast.
     */
    @Override
    public void onShowProgress() {

    }

    @Override
    public void onHideProgress() {

    }

    @Override
    public void onError(String errorMsg) {
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoadFail() {

    }
}
