/*
 * Shows the coach centre screen. It reads the coach's id, name and game id from the launching
 * intent, opens other screens from its rows, and keeps three switches (online state, colorful
 * orders, auto reply) in step with the server. For each switch a load request runs on the io
 * scheduler and its result sets the switch on the main thread. Only then is the change listener
 * attached, whether the load succeeded or failed. A toggle then sends an update request; for the
 * colorful and auto reply switches, a failed update puts the switch back with its listener
 * detached so the revert sends nothing. Request handles are kept in three Subscription fields that
 * onDestroy cancels.
 */
package com.garralix.gogosuandroid.ui.coachmanagement;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Coach.CoachOnlineData;
import com.garralix.gogosuandroid.model.Coach.NewCoachData;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.bookingmanagement.coachbookingmanagement.CoachBookingManagementActivity;
import com.garralix.gogosuandroid.ui.coachmanagement.CancelCoach.CancelCoachActivity;
import com.garralix.gogosuandroid.ui.coachmanagement.grabondemandbooking.GrabOnDemandBookingActivity;
import com.garralix.gogosuandroid.ui.main.VoiceConnectOrderListActivity;
import com.garralix.gogosuandroid.ui.profile.intro.UserIntroActicity;
import com.garralix.gogosuandroid.ui.support.ContactSupportActivity;
import com.garralix.gogosuandroid.ui.video.upLoadVideo.VideoUpLoadActivity;
import com.garralix.gogosuandroid.ui.voice.VoiceRecordActivity;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Class description: 教师管理界面
 */

public class CoachManagementActivity extends BaseAbsActivity {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.relativeLayout_coach_booking_management)
    RelativeLayout mRelativeLayoutCoachBookingManagement;
    @Bind(R.id.relativeLayout_grab_ondemand_booking)
    RelativeLayout mRelativeLayoutGrabOndemandBooking;
    @Bind(R.id.relativeLayout_post_voice)
    RelativeLayout mRelativeLayoutPostVoice;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.sw_online_state)
    Switch mStateSwitch;
    /**
     * Set once in initViews from the launch extras. coachId drives the colorful order load, and
     * all three are forwarded to the profile screen.
     */
    private String coachId;
    private String coachName;
    private String coachPerfermGameId;
    /**
     * Shared by the colorful order load and update, setOffline and setCoachOnlineTime. Each new
     * request overwrites the handle of the previous one.
     */
    Subscription mSubscription;
    /**
     * Holds the latest auto reply request: the initial load, a turn off, or a turn on from the
     * dialog.
     */
    Subscription mAutoReplySubscription;
    /**
     * Used only by the online state load, so onDestroy can cancel that load on its own.
     */
    private Subscription mOnlineSubscription;

    @Bind(R.id.relativeLayout_cancel_coach)
    RelativeLayout mRelativeCancelCoach;
    @Bind(R.id.relativeLayout_post_video)
    RelativeLayout mRelativeVideo;

    @Bind(R.id.colorfull_order_state)
    Switch colorfullOrderSwitch;
    @Bind(R.id.auto_reply)
    Switch autoReply;

    @Override
    public int getLayoutId() {
        return R.layout.activity_coach_management;
    }

    @Override
    public void initViews(final Bundle savedInstanceState) {
        // Requires the launching intent to carry extras, because getExtras returns null otherwise
        // and the getString calls would throw. A missing key just leaves its field null.
        Bundle bundle = getIntent().getExtras();
        coachId = bundle.getString("COACH_USER_ID");
        coachName = bundle.getString("COACH_NAME");
        coachPerfermGameId = bundle.getString("GAME_ID");

        // The three loads start together and may finish in any order. Each attaches its own switch
        // listener when it ends, so tapping a switch before its load returns does not call the
        // server.
        reloadCoachAutoReplyState();
        getCoachLatestOnlieTime();
        reloadCoachColorfullOrderState();


        //进入教练的订单管理界面
        mRelativeLayoutCoachBookingManagement.setOnClickListener(view -> {
            Intent intent = new Intent(CoachManagementActivity.this, CoachBookingManagementActivity.class);
            startActivity(intent);
        });
        //进入抢陪练订单的界面
        mRelativeLayoutGrabOndemandBooking.setOnClickListener(view -> {
            Intent intent = new Intent(CoachManagementActivity.this, GrabOnDemandBookingActivity.class);
            startActivity(intent);
        });

        //进入发表声音的界面
        mRelativeLayoutPostVoice.setOnClickListener(view -> {
            Intent intent = new Intent(CoachManagementActivity.this, VoiceRecordActivity.class);
            startActivity(intent);
        });

        //点击进入取消接单的界面
        mRelativeCancelCoach.setOnClickListener(view -> {
            Intent intent = new Intent(CoachManagementActivity.this, CancelCoachActivity.class);
            // Request code 666. onActivityResult checks the result code, not this request code,
            // for that same value.
            startActivityForResult(intent, 666);
        });

        //发表视频
        mRelativeVideo.setOnClickListener(view -> {
            Intent intent = new Intent(CoachManagementActivity.this, VideoUpLoadActivity.class);
            startActivity(intent);
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 666 from any child screen is passed back to this screen's caller and
        // this screen closes, so a cancellation made in CancelCoachActivity closes this screen
        // too. Any other code is ignored.
        switch (resultCode) {
            case 666:
                setResult(666);
                finish();
                break;
        }
    }

    @Override
    public void initToolBar() {
        // setSupportActionBar must come first, since getSupportActionBar returns null until a
        // toolbar is set. The built-in title is hidden so only mToolbarTitle shows a title.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        //设置toolbar上Navigation Button的icon
        mToolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        //设置toolbar上Navigation Button的点击事件
        mToolbar.setNavigationOnClickListener(view -> finish());
        //设置toolbar title
        mToolbarTitle.setText("教练中心");
    }

    /**
     * 获取教练的状态
     */
    public void getCoachLatestOnlieTime() {
        mOnlineSubscription = Network.getGarralixAuthApi()
                .getCoachLatestOnlineTime()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<CoachOnlineData>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(final Throwable e) {
                        e.printStackTrace();
                        showToast(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                        // On failure the switch keeps its layout state, but it still gets its
                        // listener so the coach can set the state by hand.
                        changeOnlineStateHandel();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<CoachOnlineData> response) {
                        // last_online_time is compared in seconds against the current time divided
                        // by 1000. With now at 1700 s and a last online time of 1600 s, the coach
                        // counts as offline; an equal value still counts as online.
                        if (System.currentTimeMillis() / 1000 > response.getData().getLast_online_time()) {
                            mStateSwitch.setChecked(false);
                        } else {
                            mStateSwitch.setChecked(true);
                        }

                        // Attached only after the load settles, so the setChecked above does not
                        // call the server.
                        changeOnlineStateHandel();
                    }
                });
    }

    /**
     * Replaces any earlier listener on mStateSwitch. Unchecking sends an offline request with the
     * user id stored in shared preferences. Checking calls setCoachOnlineTime with the fixed value
     * 4.
     */
    void changeOnlineStateHandel() {
        mStateSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                if (!isChecked) {
                    setOffline(SharedPreferenceUtil
                            .getUserFromSharedPreference(CoachManagementActivity.this)
                            .getUser_id());
                } else {
                    setCoachOnlineTime(4);
                }
            }
        });
    }

    public void reloadCoachColorfullOrderState() {

        // Reuses mSubscription, so a later toggle, offline or online request overwrites this
        // handle.
        mSubscription = Network.getGarralixAuthApi()
                .getNewCoachData(coachId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<NewCoachData>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(final Throwable throwable) {
                        showToast(HttpExceptionMessageBodyUtil.getErrorMessage(throwable));
                        // Failure leaves the switch in its layout state, but the listener is still
                        // attached so the coach can toggle it.
                        changeColorFullCourseStateHandel();
                    }

                    @Override
                    public void onNext(final GarralixResourceApiResponse<NewCoachData> newCoachDataGarralixResourceApiResponse) {
                        NewCoachData newCoachData = newCoachDataGarralixResourceApiResponse.getData();
                        // The switch is on only when the coach has at least one crown booking and
                        // a crown level above zero. Two bookings at level 0, or level 3 with no
                        // bookings, both show off.
                        if (newCoachData.getCrown_bookings().size() > 0 && newCoachData.getCrown_level() > 0) {
                            colorfullOrderSwitch.setChecked(true);
                        } else {
                            colorfullOrderSwitch.setChecked(false);
                        }

                        changeColorFullCourseStateHandel();
                    }
                });
    }

    /**
     * Sends "1" when checked and "0" when unchecked. Each toggle starts its own request and stores
     * it in mSubscription.
     */
    void changeColorFullCourseStateHandel() {
        colorfullOrderSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                int state = 0;
                if (isChecked) {
                    state = 1;
                }
                mSubscription = Network.getGarralixAuthApi().updateCoachRewardBookingState(String.valueOf(state)).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<GarralixResourceApiResponse<Object>>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(final Throwable throwable) {
                                showToast(HttpExceptionMessageBodyUtil.getErrorMessage(throwable));
                                // The listener is removed before setChecked(!isChecked) and then
                                // put back, so the revert does not start another update. Without
                                // this, a failed request would send the opposite state to the
                                // server.
                                colorfullOrderSwitch.setOnCheckedChangeListener(null);
                                colorfullOrderSwitch.setChecked(!isChecked);
                                changeColorFullCourseStateHandel();
                            }

                            @Override
                            public void onNext(final GarralixResourceApiResponse<Object> objectGarralixResourceApiResponse) {
                                showToast("彩虹单状态更新成功");
                            }
                        });
            }
        });
    }

    /**
     * Holds the text typed in the dialog while its turn on request is pending. It is cleared when
     * that request ends or when the dialog is dismissed.
     */
    private String inputReplyText;
    /**
     * Taken from the load response's message, not its data, and replaced by the typed text after a
     * successful turn on. It prefills the dialog input.
     */
    private String autoReplyMessage;
    // Whether the server last reported or accepted auto reply as on.
    private boolean autoReplyActive;

    public void reloadCoachAutoReplyState() {

        mAutoReplySubscription = Network.getGarralixAuthApi()
                .getCoachAutoReplyMessage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<NewCoachData.CoachAutoReplyMessage>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(final Throwable throwable) {
                        showToast(HttpExceptionMessageBodyUtil.getErrorMessage(throwable));
                        // The error text is shown. The listener is attached
                        // anyway, so the switch still works.
                        changeAutoReplyStateHandel();
                    }

                    @Override
                    public void onNext(final GarralixResourceApiResponse<NewCoachData.CoachAutoReplyMessage> coachAutoReplyMessageGarralixResourceApiResponse) {
                        autoReplyMessage = coachAutoReplyMessageGarralixResourceApiResponse.getMessage();
                        // An is_active of 1 means on and any other value means off. A failed turn
                        // off restores the switch to this flag.
                        autoReplyActive = coachAutoReplyMessageGarralixResourceApiResponse.getData().getIs_active() == 1;
                        if (autoReplyActive) {
                            autoReply.setChecked(true);
                        } else {
                            autoReply.setChecked(false);
                        }
                        changeAutoReplyStateHandel();
                    }
                });
    }

    void changeAutoReplyStateHandel() {

        // Unchecking sends a turn off request at once. Checking sends nothing yet and opens the
        // text dialog, whose confirmation makes the turn on request.
        autoReply.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                int state = 0;
                if (isChecked) {
                    state = 1;
                }
                if (state == 0) {
                    //关闭自动回复
                    mAutoReplySubscription = Network.getGarralixAuthApi()
                            .turnOffCoachAutoReplyMessage()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<GarralixResourceApiResponse<Object>>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(final Throwable throwable) {
                                    showToast(HttpExceptionMessageBodyUtil.getErrorMessage(throwable));
                                    // Detach, restore the last state the server confirmed, then
                                    // reattach, so the restore itself sends no request.
                                    autoReply.setOnCheckedChangeListener(null);
                                    autoReply.setChecked(autoReplyActive);
                                    changeAutoReplyStateHandel();
                                }

                                @Override
                                public void onNext(final GarralixResourceApiResponse<Object> objectGarralixResourceApiResponse) {
                                    // Recorded so that a later failed turn off restores the switch
                                    // to off.
                                    autoReplyActive = false;
                                    showToast("自动回复关闭成功");
                                }
                            });
                } else {
                    turnOnCoachAutoReply();
                }
            }
        });
    }


    void turnOnCoachAutoReply() {
        // The dialog input starts with autoReplyMessage, which is null until the load succeeds.
        // The typed text reaches onInput when the coach confirms. The negative button, or a cancel
        // by back press or outside tap, instead sets the switch to off.
        new MaterialDialog.Builder(this)
                .title("自动回复")
                .inputType(InputType.TYPE_CLASS_TEXT)
                .input("请输入自动回复内容", autoReplyMessage, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull final MaterialDialog dialog, final CharSequence input) {
                        // input.toString() gives a non-null string, possibly empty, so empty reply
                        // text is still sent to the server.
                        inputReplyText = input.toString();
                        if (inputReplyText != null) {
                            mAutoReplySubscription = Network.getGarralixAuthApi()
                                    .turnOnCoachAutoReplyMessage(inputReplyText)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Subscriber<GarralixResourceApiResponse<Object>>() {
                                        @Override
                                        public void onCompleted() {

                                        }

                                        @Override
                                        public void onError(final Throwable throwable) {
                                            /**
                                             * 更新消息失败时，状态切换回关闭状态
                                             * */
                                            inputReplyText = null;
                                            // The listener stays attached here, so this uncheck
                                            // runs the turn off branch of
                                            // changeAutoReplyStateHandel and sends a turn off
                                            // request.
                                            autoReply.setChecked(false);
                                        }

                                        @Override
                                        public void onNext(final GarralixResourceApiResponse<Object> objectGarralixResourceApiResponse) {

                                            showToast("自动回复消息更新成功");
                                            // Only a confirmed turn on marks auto reply active and
                                            // keeps the typed text as the next dialog prefill.
                                            autoReplyActive = true;
                                            autoReplyMessage = inputReplyText;
                                            inputReplyText = null;
                                        }
                                    });
                        }
                    }
                })
                .positiveText("确认")
                .positiveColor(R.drawable.btn_primary)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull final MaterialDialog dialog, @NonNull final DialogAction which) {
                    }
                })
                .negativeText("取消").onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull final MaterialDialog dialog, @NonNull final DialogAction which) {
                /**
                 * 用户不更新自动回复消息时，状态切换回关闭状态
                 * */
                inputReplyText = null;
                // As with a failed turn on, the attached listener turns this uncheck into a turn
                // off request.
                autoReply.setChecked(false);
            }
        }).cancelListener(dialog -> {
            inputReplyText = null;
            // Same path as the negative button: clearing the pending text and unchecking sends a
            // turn off request through the listener.
            autoReply.setChecked(false);
        }).show();
    }

    @OnClick(R.id.relativeLayout_normal_question)
    void onNormalQuestionClicked() {
        Intent intent = new Intent(CoachManagementActivity.this, ContactSupportActivity.class);
        // IS_COACH is passed as the int 1, so the receiving screen must read it as an int.
        intent.putExtra("IS_COACH", 1);
        startActivity(intent);
    }

    @OnClick(R.id.relativeLayout_grab_soulmate_ondemand_booking)
    void onSoulmateOndemandClicked() {
        Intent intent = new Intent(CoachManagementActivity.this, VoiceConnectOrderListActivity.class);
        startActivity(intent);
    }

    //教练自定义主页
    @OnClick(R.id.coachprofile_detail)
    void coachProfileClicked() {
        Intent intent = new Intent(CoachManagementActivity.this, UserIntroActicity.class);
        intent.putExtra("KEY_DIRECTORY_USER_ID", coachId);
        intent.putExtra("KEY_DIRECTORY_COACHNAME", coachName);
        intent.putExtra("KEY_DIRECTORY_USER_GAME_ID", coachPerfermGameId);
        // setFlags replaces the intent's flags rather than adding to them, so
        // FLAG_ACTIVITY_NEW_TASK is the only flag on this intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * id comes from the user stored in shared preferences, not from coachId. Success and failure
     * only show a toast; the switch is left as it is.
     */
    public void setOffline(int id) {
        mSubscription = Network.getGarralixAuthApi()
                .setCoachOffline(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<String>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(final Throwable e) {
                        e.printStackTrace();
                        showToast(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<String> stringGarralixResourceApiResponse) {
                        showToast("设置成功！");
                    }
                });
    }

    /**
     * In this screen it is called only with 4, from the online switch. The returned online data is
     * not read; only a toast is shown.
     */
    public void setCoachOnlineTime(int showHour) {

        mSubscription = Network.getGarralixAuthApi()
                .setCoachOnlineTime(showHour)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<CoachOnlineData>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(final Throwable e) {
                        showToast(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<CoachOnlineData> response) {
                        showToast("设置成功！");
                    }
                });
    }

    /**
     * Called from subscriber callbacks, which observeOn(mainThread) keeps on the UI thread that
     * Toast needs.
     */
    public void showToast(String str) {
        Toast.makeText(CoachManagementActivity.this, str, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // mSubscription and mAutoReplySubscription each hold only the last request assigned to them.
        // Earlier requests stored in the same field are not cancelled here.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        if (mAutoReplySubscription != null && !mAutoReplySubscription.isUnsubscribed()) {
            mAutoReplySubscription.unsubscribe();
        }
        if (mOnlineSubscription != null && !mOnlineSubscription.isUnsubscribed()) {
            mOnlineSubscription.unsubscribe();
        }
        // The requests are cancelled before the activity is torn down, so their callbacks no
        // longer run after destruction.
        super.onDestroy();
    }
}
