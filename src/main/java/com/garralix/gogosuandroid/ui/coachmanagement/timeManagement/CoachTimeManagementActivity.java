/*
 * Screen where a coach turns order taking on or off, picks how many hours to stay online, and
 * watches the time left count down. On start it asks the presenter for the latest online data,
 * which sets the hour range and starts a per-second countdown toward the server's end time.
 * Confirming an hour count sends it to the server and restarts the countdown at that length.
 * Turning the switch off stops the countdown, zeroes the display and requests going offline.
 * onDestroy cancels the countdown and detaches the presenter.
 */
package com.garralix.gogosuandroid.ui.coachmanagement.timeManagement;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Coach.CoachOnlineData;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CoachTimeManagementActivity extends BaseAbsActivity implements CoachTimeManagermentMvpView {
    @Bind(R.id.btn_confrim)
    Button btnConfrim;
    @Bind(R.id.btn_left)
    Button btnLeft;
    @Bind(R.id.btn_right)
    Button btnRight;
    @Bind(R.id.ll_timer)
    LinearLayout llTimer;
    @Bind(R.id.swc_state)
    SwitchCompat swcState;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_remain_time)
    TextView tvRemainTime;
    @Bind(R.id.tv_hours)
    TextView tvHours;
    @Bind(R.id.tv_minutes)
    TextView tvMinutes;
    @Bind(R.id.tv_secondes)
    TextView tvSecondes;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_time)
    TextView tvTime;

    /**
     * Seconds still to show; lowered by one per tick, and the countdown stops once it drops below
     * zero.
     */
    long countDownTime;
    /**
     * Seconds left when the countdown started; each tick shows terminal minus the tick index.
     */
    long terminal;
    Subscription subscription;
    String hour, minute, second;
    /**
     * Mirrors the switch; through changeState, true enables the arrow buttons and the confirm
     * button.
     */
    boolean isSwitched = true;
    long currentTime;

    /**
     * Cleared in onDestroy; a tick that sees it false cancels the countdown subscription.
     */
    boolean isVisiable = true;
    CoachTimeManagermentPresenter mPresenter;

    /**
     * Hour range from the server; hours is the value shown in tvTime and moved within this range,
     * and selectedHour is the value last confirmed.
     */
    int maxHour;
    int minHour;
    int selectedHour;
    int hours;


    @Override
    public int getLayoutId() {
        return R.layout.activity_coach_time_management;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Runs before any data arrives, so the buttons start enabled to match the initial
        // isSwitched of true.
        changeState();

        mPresenter = new CoachTimeManagermentPresenter();
        mPresenter.attachView(this);
        mPresenter.getCoachLatestOnlieTime();
        // Set before the listener is attached, so this initial state does not send an offline
        // request.
        swcState.setChecked(isSwitched);
        // Turning on only re-enables the controls and sends nothing. Turning off also stops the
        // countdown, shows 00:00:00 and requests offline for the stored user's id.
        swcState.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                isSwitched = true;
                changeState();
            } else {
                isSwitched = false;
                changeState();
                if (subscription != null) {
                    subscription.unsubscribe();
                }
                tvHours.setText("00");
                tvMinutes.setText("00");
                tvSecondes.setText("00");
                mPresenter.setOffline(SharedPreferenceUtil.getUserFromSharedPreference(this).getUser_id());
            }
        });
        btnLeft.setOnClickListener(view -> {
            // Clamps at minHour: with minHour 2, a press at 2 stays at 2, and a press at 5 shows
            // 4. btnRight mirrors this at maxHour.
            if (hours <= minHour) {
                hours = minHour;
            } else {
                hours--;
            }
            tvTime.setText(String.valueOf(hours));
        });
        btnRight.setOnClickListener(view -> {
            if (hours >= maxHour) {
                hours = maxHour;
            } else {
                hours++;
            }
            tvTime.setText(String.valueOf(hours));
        });
        btnConfrim.setOnClickListener(view -> {
            // Reads the hour count back from tvTime's text. The countdown restarts only after the
            // server confirms, in afterSetCoachOnlineTime.
            selectedHour  = Integer.valueOf(tvTime.getText().toString());
            mPresenter.setCoachOnlineTime(selectedHour);
        });
    }

    public void changeState() {
        btnLeft.setEnabled(isSwitched);
        btnRight.setEnabled(isSwitched);
        btnConfrim.setEnabled(isSwitched);
    }

    @Override
    public void initToolBar() {
        toolbar.setNavigationOnClickListener(view -> {
            finish();
        });
        toolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        toolbarTitle.setText("接单状态");
    }

    /**
     * get from net, update UI, start count time!
     *
     * @param onlineData
     */
    @Override
    public void afterGetCoachLatestOnlineTime(CoachOnlineData onlineData) {
        // Server end time minus the current time in seconds gives the seconds remaining: end 5000
        // and now 4400 give 600, a ten-minute countdown. Zero or less starts no timer.
        currentTime = System.currentTimeMillis() / 1000;
        terminal = onlineData.getLast_online_time() - currentTime;
        countDownTime = terminal;
        minHour = onlineData.getMin_online_length();
        maxHour = onlineData.getMax_online_length();
        // Starts the picker at the midpoint using integer division, so min 1 and max 8 give 4.
        hours = (minHour + maxHour)/2;
        tvTime.setText(String.valueOf(hours));
        countDownUtils(countDownTime);
    }

    public void countDownUtils(long Time) {

        countDownTime = Time;
        terminal = Time;
        if (countDownTime > 0) {
            // Emits tick 0 at once, then one tick per second. observeOn delivers the ticks on the
            // main thread, where the TextViews are updated.
            subscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Long>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Long aLong) {

                            if (!isVisiable) {
                                if (subscription != null) {
                                    subscription.unsubscribe();
                                }
                            }

                            // Ticks 0 through Time show Time down to 0, and the next tick finds
                            // countDownTime at -1 and stops. For 3725 seconds at tick 0: hours
                            // 3725 % 86400 / 3600 = 1, minutes 3725 % 3600 / 60 = 2, seconds 5.
                            // Prefixing "0" and keeping the last two characters shows 01:02:05.
                            if (countDownTime >= 0) {
                                hour = "0" + String.valueOf((terminal - aLong) % (60 * 60 * 24) / (60 * 60));
                                minute = "0" + String.valueOf((terminal - aLong) % 3600 / 60);
                                second = "0" + String.valueOf((terminal - aLong) % 60);
                                tvHours.setText(hour.substring(hour.length() - 2, hour.length()));
                                tvMinutes.setText(minute.substring(minute.length() - 2, minute.length()));
                                tvSecondes.setText(second.substring(second.length() - 2, second.length()));
                                countDownTime = countDownTime - 1;

                            } else {
                                subscription.unsubscribe();
                            }

                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Marks the screen as gone for any later tick, then stops the countdown and detaches the
        // presenter.
        isVisiable = false;
        if (subscription != null) {
            subscription.unsubscribe();
        }
        mPresenter.detachView();

    }

    /**
     * 离线成功
     */
    @Override
    public void afterSetCoachOffline() {
        Toast.makeText(this, "已离线", Toast.LENGTH_SHORT).show();
    }


    /**
     * set 接单时长
     */
    @Override
    public void afterSetCoachOnlineTime() {
        // no countdown is running when the coach was offline before
        if (subscription != null) {
            subscription.unsubscribe();
        }
        // Converts hours to seconds in long arithmetic, so 3 hours gives 10800.
        countDownUtils(selectedHour * 60L * 60);
        Toast.makeText(this, "设置成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onShowProgress() {

    }

    @Override
    public void onHideProgress() {

    }

    @Override
    public void onLoadFail() {

    }

    @Override
    public void onError(String errorMsg) {
        // Shows the message the presenter extracted from a failed request.
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }
}
