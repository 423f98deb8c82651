/*
 * Lets a user choose how long a group member is banned from speaking, then sends the time the ban
 * ends through a presenter. initViews creates the presenter, reads the group and user ids from the
 * intent, and hooks up each radio button so that checking it stores its duration. The confirm
 * button adds that duration to the current Unix time in seconds and passes the total to the
 * presenter. The presenter answers through afterSetBanTime, which shows a toast and closes the
 * screen, or through onError, which shows the error message.
 */
package com.garralix.gogosuandroid.ui.messaging.chatting;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;

public class BannedWordsActivity extends BaseAbsActivity implements BannedWordsMvpView {

    @Bind(R.id.rb_ten_minute)
    RadioButton rbTenMinute;
    @Bind(R.id.rb_one_hour)
    RadioButton rbOneHour;
    @Bind(R.id.rb_twelve_hour)
    RadioButton rbTwelveHour;
    @Bind(R.id.rb_one_day)
    RadioButton rbOneDay;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rb_three_day)
    RadioButton rbThreeDay;
    @Bind(R.id.rb_forver)
    RadioButton rbForver;
    @Bind(R.id.rg_ban_time)
    RadioGroup rgBanTime;
    @Bind(R.id.btn_confrim)
    Button btnConfrim;

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Length of the chosen ban in seconds. It stays null until a radio button is checked, and
     * while it is null the confirm button does nothing.
     */
    Long mBanTime;
    BannedWorsdPresenter mPresenter;
    int groupId;
    int userId;
    @Override
    public int getLayoutId() {
        return R.layout.activity_banned_words;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mPresenter = new BannedWorsdPresenter();
        mPresenter.attachView(this);
        // If an extra is missing, its id defaults to 0, and that 0 is sent on as it is.
        groupId = getIntent().getIntExtra("GROUP_ID", 0);
        userId = getIntent().getIntExtra("USER_ID", 0);

        // Ban durations in seconds
        rbTenMinute.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // 600 seconds is 10 × 60.
            setBanTime(isChecked, 600L);
        });
        rbOneHour.setOnCheckedChangeListener((buttonView, isChecked) -> {
            setBanTime(isChecked, 3600L);
        });
        rbTwelveHour.setOnCheckedChangeListener((buttonView, isChecked) -> {
            setBanTime(isChecked, 43200L);
        });
        rbOneDay.setOnCheckedChangeListener((buttonView, isChecked) -> {
            setBanTime(isChecked, 86400L);
        });
        rbThreeDay.setOnCheckedChangeListener((buttonView, isChecked) -> {
            setBanTime(isChecked, 259200L);
        });
        rbForver.setOnCheckedChangeListener((buttonView, isChecked) -> {
            setBanTime(isChecked, 3079296000L);
        });
        btnConfrim.setOnClickListener(v -> {
            if (mBanTime == null) {
                return;
            }
            // Dividing currentTimeMillis by 1000 gives Unix seconds, so the value sent is the time
            // the ban ends. For example, if now is 1,000,000 s and one hour is checked, 1,003,600
            // is sent.
            mPresenter.setBanTime(groupId, userId, System.currentTimeMillis() / 1000 + mBanTime);
        });
    }

    /**
     * Only a check event updates mBanTime. The uncheck event that fires when another button in the
     * group takes the check is ignored, so the last button checked decides the duration.
     */
    public void setBanTime(boolean isCheck, long time) {
        if (isCheck) {
            mBanTime = time;
        }
    }


    @Override
    public void initToolBar() {
        toolbarTitle.setText("禁言时长");
        toolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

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

    /**
     * Called by the presenter after the ban is set. It confirms success with a toast and closes
     * the screen.
     */
    @Override
    public void afterSetBanTime() {
        Toast.makeText(this, "禁言成功", Toast.LENGTH_SHORT).show();
        finish();
    }
}
