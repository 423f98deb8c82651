/*
 * Shows the daily check-in screen. Setup creates a presenter, attaches this view to it and asks it
 * to load the user's check-in data. When the data arrives, the screen counts the checked-in days,
 * rebuilds the day strip with that count and routes a tap on the strip back to the presenter as a
 * check-in request. A successful check-in sets a flag, and finish then posts a refresh event on
 * RxBus. A failed check-in redraws the strip from the last loaded data.
 */
package com.garralix.gogosuandroid.ui.setting.attendance;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.event.InfoFragmentAutoRefreshEvent;
import com.garralix.gogosuandroid.model.attendance.UserAttendanceData;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.util.RxBus;

public class AttendanceActivity extends BaseAbsActivity implements AttendanceMvpView {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;


    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.ll_bg_rules)
    LinearLayout llBgRules;

    @Bind(R.id.attenance_view)
    LinearLayout attenanceView;

    @Bind(R.id.tv_rules)
    TextView mRules;


    /**
     * True when the loaded data has a reward for today. It decides whether the strip offers a
     * clickable day.
     */
    boolean hasAttendancedToday;
    /**
     * Days shown as checked in: the history count, plus one when today is already done.
     */
    int days;
    AttendancePresenter mPresnter;
    /**
     * Set only after a check-in succeeds, and read in finish to decide whether to post the refresh
     * event.
     */
    boolean isAttendanced = false;
    /**
     * Last loaded data, kept so that onLoadFail can rebuild the strip without another request.
     */
    UserAttendanceData attendanceData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_attendance;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mPresnter = new AttendancePresenter();
        mPresnter.attachView(this);
        mPresnter.getAttendanceData();
    }

    @Override
    public void initToolBar() {
        toolbarTitle.setText("签到");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Detaching cancels any request still in flight, through the presenter's stored
        // subscription.
        mPresnter.detachView();
        super.onDestroy();
    }

    @Override
    public void afterGetAttendanceData(UserAttendanceData data) {
        attendanceData = data;
        mRules.setText(data.getRules());
        hasAttendancedToday = data.getUser_current_day_reward() != null;
        // A missing history list counts as zero days rather than being read.
        if (data.getUser_history_reward() == null) {
            days = 0;
        } else {
            days = data.getUser_history_reward().size();
        }
        // Example: three history rewards plus a reward for today give days = 4. The strip then
        // marks four days and offers none to click.
        if(hasAttendancedToday) {
            days += 1;
        }

        // The view is built only once the data arrives, because its day count and clickable day
        // are fixed in its constructor. A strip built before is replaced.
        CustomAttendaceView customAttendaceView = new CustomAttendaceView(this, days, hasAttendancedToday);
        attenanceView.removeAllViews();
        attenanceView.addView(customAttendaceView);
        customAttendaceView.setOnAttendaceClicked(new CustomAttendaceView.onAttendaceClicked() {
            @Override
            public void onAttendaceClicked() {
                // The view has already marked the day as checked in before this request is sent.
                // If it fails, onLoadFail builds the strip again from the loaded data.
                mPresnter.makeAttendance();
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // The event is sent after super.finish, and only when a check-in succeeded while this
        // screen was open.
        if(isAttendanced) {
            RxBus.getDefault().send(new InfoFragmentAutoRefreshEvent());
        }
    }

    @Override
    public void afterAttendanced() {
        isAttendanced = true;
        Toast.makeText(this, "签到成功!", Toast.LENGTH_SHORT).show();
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
        // Only a failed check-in calls this, after the data has loaded.
        afterGetAttendanceData(attendanceData);
    }
}
