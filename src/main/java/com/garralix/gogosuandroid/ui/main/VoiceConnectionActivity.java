/*
 * Runs a timed one-to-one voice call between a user and a coach for a match id passed in the
 * intent. initViews fetches the match through the presenter; when it comes back active, the screen
 * fills the profile views and joins the Agora channel named by its channel id, and the remote
 * party joining starts a one-second countdown over connectTime. Ending the call goes through the
 * presenter's complete calls, and the callbacks then leave the channel and close the screen or
 * offer a chat thread; RxBus events can also close it. Audio needs the RECORD_AUDIO permission,
 * and the engine is created only once that permission is granted.
 */
package com.garralix.gogosuandroid.ui.main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Directory.RecommendCoachData;
import com.garralix.gogosuandroid.model.Home.SoulmateMatchDetail;
import com.garralix.gogosuandroid.model.Soulmate.SoulmateMatchResult;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.messaging.chatting.ChattingActivity;
import com.garralix.gogosuandroid.util.RxBus;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.garralix.gogosuandroid.util.URLUtil;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

import java.util.Timer;
import java.util.TimerTask;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VoiceConnectionActivity extends BaseAbsActivity implements VoiceConnectionMvpView {

    /**
     * Request code sent with the RECORD_AUDIO request and matched again in
     * onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQ_ID = 22;
    private static final String LOG_TAG = VoiceConnectionActivity.class.getSimpleName();

    @Bind(R.id.coach_icon_small)
    SimpleDraweeView coachSmallIcon;
    @Bind(R.id.coach_name_small)
    TextView coachSmallName;
    @Bind(R.id.coach_collect)
    ImageView collectCoachImageView;
    @Bind(R.id.coach_location)
    TextView coachLocation;
    @Bind(R.id.month_sales)
    TextView monthSales;
    @Bind(R.id.recommond_ticket)
    TextView recommondTicket;


    @Bind(R.id.coach_icon)
    SimpleDraweeView coachIcon;
    @Bind(R.id.coach_icon_border)
    SimpleDraweeView coachBorderIcon;
    @Bind(R.id.coach_name)
    TextView coachName;
    @Bind(R.id.user_icon)
    SimpleDraweeView userIcon;
    @Bind(R.id.user_icon_border)
    SimpleDraweeView userBOrderIcon;
    @Bind(R.id.user_name)
    TextView userName;
    @Bind(R.id.connect_status)
    TextView voiceConnectStatus;
    @Bind(R.id.connect_remain_time)
    TextView voiceConnectRemainTime;
    @Bind(R.id.disable_voice)
    ImageView disableVoiceImageView;
    @Bind(R.id.hang_up)
    ImageView hangUpImageView;
    @Bind(R.id.hands_free)
    ImageView handsFreeImageView;

    /**
     * Opened in initViews and released in onDestroy, so bus events stop reaching a destroyed
     * screen.
     */
    Subscription mSubscription;
    /**
     * Created in initViews and bound to that thread's looper; timer ticks post runnableTimerAction
     * here so the countdown runs off the Timer thread.
     */
    Handler handler;
    Runnable runnableTimerAction;
    MaterialDialog userExistDialog;
    /**
     * Seconds left in the call: set from the match length, then lowered by one on every tick, and
     * never left below 0.
     */
    private int connectTime;
    /**
     * Nulled by stopTimer, because a cancelled Timer cannot schedule again; startTimer then builds
     * a new one.
     */
    private Timer connectTimer;
    TimerTask task;
    /**
     * Loading dialog that the presenter's progress callbacks show and dismiss.
     */
    MaterialDialog dialog;

    VoiceConnectPresenter presenter;
    /**
     * Null until an active match loads; the click and back handlers check for null, while the
     * engine callbacks and the tick read it directly.
     */
    SoulmateMatchDetail matchDetailInfo;

    private int matchId;

    private RtcEngine mRtcEngine;

    /**
     * Agora delivers these callbacks on its own thread, so each one moves its view work onto the
     * UI thread with runOnUiThread.
     */
    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {

        @Override
        public void onUserOffline(final int uid, final int reason) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only the coach side reacts to a departure; see onRemoteUserLeft.
                    onRemoteUserLeft(uid, reason);
                }
            });
        }

        @Override
        public void onUserMuteAudio(final int uid, final boolean muted) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            super.onUserJoined(uid, elapsed);

            // The countdown starts when the other party joins, not when the local join succeeds.
            // The timer is started from the SDK thread, while each tick is posted to the handler.
            startTimer();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    currentUserJoinSuccessUpdateUI();
                }
            });
        }

        @Override
        public void onJoinChannelSuccess(String channel, final int uid, int elapsed) {
            super.onJoinChannelSuccess(channel, uid, elapsed);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The uid here is the local uid that joinChannel passes in, so this hides
                    // hang-up when the local user is the coach. The coach then can leave only
                    // through onBackPressed.
                    if (uid == matchDetailInfo.getCoach_user_profile().getUser_id()) {
                        hangUpImageView.setVisibility(View.GONE);
                    }
                }
            });
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQ_ID: {
                // Only one permission is requested, so grantResults[0] is its result. On grant,
                // the engine is built and the match is loaded again, creating the presenter first
                // if it does not exist yet. On denial the screen closes.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    initializeAgoraEngine();
                    if(presenter == null) {
                        presenter = new VoiceConnectPresenter();
                        presenter.attachView(this);
                    }
                    presenter.reloadCurrentMatchData(matchId);
                } else {
                    finish();
                }
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // When the permission is missing, the request is sent and false comes back, so the engine
        // is created later in onRequestPermissionsResult.
        if (checkSelfPermission(Manifest.permission.RECORD_AUDIO, PERMISSION_REQ_ID)) {
            initializeAgoraEngine();
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        // The extras must be present; if PASS_MATCH_ID is absent, Bundle.getInt gives 0.
        matchId = getIntent().getExtras().getInt("PASS_MATCH_ID");
        handler = new Handler();
        dialog = new MaterialDialog.Builder(this)
                .customView(R.layout.item_loading, true)
                .build();
        // Hang-up starts visible and is hidden only on the coach's own join.
        hangUpImageView.setVisibility(View.VISIBLE);
        presenter = new VoiceConnectPresenter();
        presenter.attachView(this);
        presenter.reloadCurrentMatchData(matchId);

        // Level border, coach border, mute and speaker stay hidden until
        // currentUserJoinSuccessUpdateUI shows the call controls, or until a user level of 1 or
        // more shows the border.
        userBOrderIcon.setVisibility(View.GONE);
        coachBorderIcon.setVisibility(View.GONE);
        disableVoiceImageView.setVisibility(View.GONE);
        handsFreeImageView.setVisibility(View.GONE);

        collectCoachImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request is the opposite of the cached state: if is_follow is 1, false
                // (unfollow) is sent and the plain icon shown; otherwise true is sent and the
                // selected icon shown. afterCollectCoach flips the cached flag afterwards.
                boolean followCoach = false;
                if (matchDetailInfo == null) {
                    return;
                }
                if (matchDetailInfo.getCoach_user_profile().getIs_follow() == 1) {
                    followCoach = false;
                    collectCoachImageView.setImageResource(R.drawable.ggs_voiceconnection_collection);
                } else {
                    followCoach = true;
                    collectCoachImageView.setImageResource(R.drawable.ggs_voiceconnection_collection_selected);
                }
                presenter.collectCoachAction(followCoach, matchDetailInfo.getCoach_user_profile().getUser_id());
            }
        });

        disableVoiceImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The view's selected state holds the mute state. The first tap selects it, which
                // mutes; the next tap unmutes.
                boolean muted = !disableVoiceImageView.isSelected();
                disableVoiceImageView.setSelected(muted);
                if (muted) {
                    disableVoiceImageView.setImageResource(R.drawable.ggs_voiceconnection_disablevoice_selected);
                } else {
                    disableVoiceImageView.setImageResource(R.drawable.ggs_voiceconnection_disablevoice_unselected);
                }

                // Needs mRtcEngine, which exists only after the permission was granted.
                mRtcEngine.muteLocalAudioStream(muted);
            }
        });

        handsFreeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same toggle as mute, with the selected state meaning the speakerphone is on.
                boolean speakerOn = !handsFreeImageView.isSelected();
                handsFreeImageView.setSelected(speakerOn);
                if (speakerOn) {
                    handsFreeImageView.setImageResource(R.drawable.ggs_voiceconnection_handsfree_selected);
                } else {
                    handsFreeImageView.setImageResource(R.drawable.ggs_voiceconnection_handsfree_unselected);
                }

                mRtcEngine.setEnableSpeakerphone(speakerOn);
            }
        });
        hangUpImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //弹出提示对话框
                if (userExistDialog != null) {
                    userExistDialog.show();
                }
            }
        });

        //如果用户用户点击退出提示框
        userExistDialog = new MaterialDialog.Builder(this)
                .content("是否退出当前频道？")
                .positiveText("确认")
                .positiveColor(R.drawable.btn_primary)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Asks the presenter to complete the match and stops the countdown, so no
                        // tick reaches the time-up branch in the meantime.
                        presenter.compeleteSoulmateMatch(matchId);
                        stopTimer();
                    }
                })
                .negativeText("取消")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    }
                })
                .build();

        // Each tick lowers connectTime first. Starting from 3, the ticks show 2, 1 and 0; the next
        // tick reaches -1, clamps it to 0, leaves the channel, stops the timer and branches on the
        // role.
        runnableTimerAction = new Runnable() {
            @Override
            public void run() {
                connectTime--;
                if(connectTime < 0) {
                    connectTime = 0;
                    leaveChannel();
                    stopTimer();
                    // The role comes from comparing the stored logged-in user id with the match's
                    // user id and coach id. If the current user is neither, time-up only leaves
                    // the channel.
                    if (SharedPreferenceUtil.getUserFromSharedPreference(getApplicationContext()).getUser_id()
                            == matchDetailInfo.getUser_profile().getUser_id()) {
                        showUserConnectVoiceTimeToEndDialog();
                    } else if(SharedPreferenceUtil.getUserFromSharedPreference(getApplicationContext()).getUser_id()
                            == matchDetailInfo.getCoach_user_profile().getUser_id()) {
                        completeMatchAsCoach();
                    }
                }else {
                    updateConnectVoiceRemainTime(connectTime);
                }
            }
        };


        // Subscription work runs on io while events are delivered on the main thread, so finish
        // and the teardown run there.
        mSubscription = RxBus.getDefault().toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object event) {
                        // The first event type just closes the screen; the second runs the same
                        // teardown as a completed match.
                        if(event instanceof SoulmateMatchResult.SoulmateMatchVoiceConnectionBack){
                            finish();
                        }else if(event instanceof SoulmateMatchResult.SoulmateMatchVoiceConnectionUserBack){
                            afterCompeleteSoulmateMatch();
                        }
                    }
                });
    }


    /**
     * Returns true only when the permission is already granted. Otherwise it sends the request and
     * returns false, and the answer arrives in onRequestPermissionsResult.
     */
    public boolean checkSelfPermission(String permission, int requestCode) {
        Log.i(LOG_TAG, "checkSelfPermission " + permission + " " + requestCode);
        if (ContextCompat.checkSelfPermission(this,
                permission)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{permission},
                    requestCode);
            return false;
        }
        return true;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_voice_connection;
    }

    @Override
    public void initToolBar() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling the timer stops new ticks, and removeCallbacks drops ticks already queued on
        // the handler, so none run after teardown.
        stopTimer();
        handler.removeCallbacks(runnableTimerAction);

        leaveChannel();

        // The engine is destroyed only after leaving the channel, and the field is cleared so
        // joinChannel and leaveChannel skip it.
        RtcEngine.destroy();
        mRtcEngine = null;
        mSubscription.unsubscribe();

    }

    private void initializeAgoraEngine() {
        try {
            // A creation failure is logged and rethrown as RuntimeException, so the screen never
            // continues without an engine.
            mRtcEngine = RtcEngine.create(getBaseContext(), "YOUR_AGORA_APP_ID", mRtcEventHandler);
        } catch (Exception e) {
            Log.e(LOG_TAG, Log.getStackTraceString(e));
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }

        mRtcEngine.enableAudio();

        mRtcEngine.enableLocalAudio(true);

        // The local stream starts muted, with speakerphone on, before any channel is joined.
        mRtcEngine.muteLocalAudioStream(true);

        mRtcEngine.setEnableSpeakerphone(true);

        mRtcEngine.adjustRecordingSignalVolume(60);

        mRtcEngine.adjustPlaybackSignalVolume(60);

        mRtcEngine.setChannelProfile(0);

        mRtcEngine.setAudioProfile(1, 5);
    }

    private void currentUserJoinSuccessUpdateUI() {
        // Runs when the remote party joins: it shows the remaining time and the speaker and mute
        // controls.
        voiceConnectStatus.setText("语音中");
        voiceConnectRemainTime.setVisibility(View.VISIBLE);
        handsFreeImageView.setVisibility(View.VISIBLE);
        disableVoiceImageView.setVisibility(View.VISIBLE);
    }

    private void joinChannel(int channelId) {
        // The local uid is the logged-in user's id, and the channel name is the decimal text of
        // the channel id. When the engine has not been created, nothing is joined.
        int currentUserId = SharedPreferenceUtil.getUserFromSharedPreference(this).getUser_id();
        if (mRtcEngine == null) {
            return;
        }
        mRtcEngine.joinChannel(null, String.valueOf(channelId), null, currentUserId);
    }

    private void leaveChannel() {
        if (mRtcEngine != null) {
            mRtcEngine.leaveChannel();
        }
    }

    private void onRemoteUserLeft(int uid, int reason) {
        // Acts only when the party who left is the match's user and the current user is the coach;
        // then the coach side completes the match.
        if (uid == matchDetailInfo.getUser_profile().getUser_id() && SharedPreferenceUtil.getUserFromSharedPreference(this).getUser_id() == matchDetailInfo.getCoach_user_profile().getUser_id()) {
            presenter.coachCompeleteSoulmateMatch(matchId);
        }
    }

    private void startTimer() {
        // The same Timer is reused while it exists, and any earlier task is cancelled, so a
        // repeated join does not produce two ticks per second.
        if (connectTimer == null) {

            connectTimer = new Timer();
        }

        if (task != null) {
            task.cancel();
        }
        task = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's thread, so it only posts the tick to the handler.
                handler.post(runnableTimerAction);
            }
        };

        //立即执行，之后每1000ms执行一次
        connectTimer.schedule(task, 0,
                1000);
    }

    private void stopTimer() {
        if (connectTimer != null) {
            connectTimer.cancel();
        }
        connectTimer = null;
    }

    private void showUserConnectVoiceTimeToEndDialog() {
        // Shown to the user when time runs out. Confirm sends the coach profile over RxBus and
        // closes the screen; cancel asks the presenter to complete the match.
        new MaterialDialog.Builder(this)
                .content("是否前往教练主页看看？")
                .positiveText("确认")
                .positiveColor(R.drawable.btn_primary)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        pushToCoachInfoDetailActivity();
                        dialog.dismiss();
                    }
                })
                .negativeText("取消")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        presenter.compeleteSoulmateMatch(matchId);
                    }
                })
                .show();
    }

    private void completeMatchAsCoach() {
        presenter.coachCompeleteSoulmateMatch(matchId);
    }

    private void updateConnectVoiceRemainTime(int time) {
        if (voiceConnectRemainTime != null) {
            voiceConnectRemainTime.setText(showTimeString(time));
        }
    }

    private void pushToCoachInfoDetailActivity() {
        RecommendCoachData coachInfo = matchDetailInfo.getCoach_user_profile();
        RxBus.getDefault().send(coachInfo);
        finish();
    }

    /**
     * Splits seconds into minutes and seconds, each two digits, and adds a label prefix. For
     * example, 125 gives 02:05 and 45 gives 00:45.
     */
    private String showTimeString(int time) {
        String min, second, otherString = new String();
        if (time >= 60) {
            min = String.format("%02d:", time/60);
            otherString = min;
            second = String.format("%02d", time % 60);
            otherString += second;
        } else {
            otherString = "00:";
            second = String.format("%02d", time);
            otherString += second;
        }

        otherString = "剩余时间  " + otherString;

        if (TextUtils.isEmpty(otherString)) {
            otherString = "剩余时间 00:00";
        }
        return otherString;
    }

    private void pushToChattingActivity(SoulmateMatchDetail.SoulmateThreadInfo threadInfo) {
        // Opens the chat for the match thread by its id and closes this screen.
        Intent intent = new Intent(this, ChattingActivity.class);
        intent.putExtra("CHATTING_HISTORY_THREAD_ID", threadInfo.getThread_id());
        startActivity(intent);
        finish();
    }

    @Override
    public void afterReloadSoulmateMatchDetail(SoulmateMatchDetail matchDetail) {

        // Only a status of exactly "active" continues; any other status closes the screen with a
        // toast.
        if (TextUtils.equals(matchDetail.getSoulmate_match().getStatus(), "active")) {
            Log.e("夹在完成", "ddddddddd");
            // The detail is stored before the join, so the engine callbacks that read
            // matchDetailInfo find it set.
            matchDetailInfo = matchDetail;
            joinChannel(matchDetailInfo.getChannel_id());
            coachSmallIcon.setImageURI(URLUtil.getImageCDNURI(matchDetail.getCoach_user_profile().getProfile_pic()));
            coachSmallName.setText(matchDetail.getCoach_user_profile().getName());
            coachLocation.setText(matchDetail.getCoach_user_profile().getCity());
            monthSales.setText("月销" + matchDetail.getCoach_user_profile().getMonthly_sales());
            recommondTicket.setText("" + matchDetail.getCoach_user_profile().getCoach_index());
            userIcon.setImageURI(matchDetail.getUser_profile().getProfile_pic());
            // A level below 1 hides the border. Levels 1 to 7 pick their drawable, and a higher
            // level leaves the border visible without setting a new image.
            if (matchDetail.getUser_profile().getLevel_id() < 1) {
                userBOrderIcon.setVisibility(View.GONE);
            } else {
                userBOrderIcon.setVisibility(View.VISIBLE);
                switch (matchDetail.getUser_profile().getLevel_id()) {
                    case 1:
                        userBOrderIcon.setImageResource(R.drawable.user_level_1);
                        break;
                    case 2:
                        userBOrderIcon.setImageResource(R.drawable.user_level_2);
                        break;
                    case 3:
                        userBOrderIcon.setImageResource(R.drawable.user_level_3);
                        break;
                    case 4:
                        userBOrderIcon.setImageResource(R.drawable.user_level_4);
                        break;
                    case 5:
                        userBOrderIcon.setImageResource(R.drawable.user_level_5);
                        break;
                    case 6:
                        userBOrderIcon.setImageResource(R.drawable.user_level_6);
                        break;
                    case 7:
                        userBOrderIcon.setImageResource(R.drawable.user_level_7);
                        break;
                }
            }
            userName.setText(matchDetail.getUser_profile().getName());
            coachIcon.setImageURI(URLUtil.getImageCDNURI(matchDetail.getCoach_user_profile().getProfile_pic()));
            coachName.setText(matchDetail.getCoach_user_profile().getName());

            // The countdown starts from the match length, but the remaining time stays hidden
            // until the remote party joins.
            connectTime = matchDetail.getSoulmate_match_length();
            voiceConnectRemainTime.setVisibility(View.GONE);
            voiceConnectRemainTime.setText(showTimeString(connectTime));
        } else {
            finish();
            Toast.makeText(this, "连麦失败，当前连麦房间不存在", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void afterCompeleteSoulmateMatch() {
        // Leaves the channel, broadcasts a SoulmateMatch over RxBus, and closes. The second RxBus
        // event type runs this too.
        leaveChannel();
        SoulmateMatchResult.SoulmateMatch match = new SoulmateMatchResult.SoulmateMatch();
        RxBus.getDefault().send(match);
        finish();
    }

    @Override
    public void afterCoachCompeleteSoulmateMatch(final SoulmateMatchDetail.SoulmateThreadInfo threadInfo) {
        // The content text is the thread title. Chat opens the thread; leave only closes. Either
        // way the screen finishes.
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .content(threadInfo.getTitle())
                .positiveText("聊天")
                .positiveColor(R.drawable.btn_primary)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        pushToChattingActivity(threadInfo);
                        dialog.dismiss();
                        finish();
                    }
                })
                .negativeText("离开")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        finish();
                    }
                })
                .build();
        dialog.show();
    }

    @Override
    public void afterCollectCoach() {
        // Flips the cached is_follow flag, so the next tap on collect sends the opposite request
        // and shows the matching icon.
        if (matchDetailInfo.getCoach_user_profile().getIs_follow() == 1) {
            matchDetailInfo.getCoach_user_profile().setIs_follow(0);
        } else {
            matchDetailInfo.getCoach_user_profile().setIs_follow(1);
        }
    }

    @Override
    public void onShowProgress() {
        // This is the loading dialog built in initViews.
        dialog.show();
    }

    @Override
    public void onHideProgress() {
        dialog.dismiss();
    }

    @Override
    public void onError(String errorMsg) {
        // The message is logged and also shown to the user as a long toast.
        Log.e("error", errorMsg);
        Toast.makeText(this,
                errorMsg,
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void onLoadFail() {
    }

    @Override
    public void onBackPressed() {
        // The user always gets the exit prompt. The coach can leave only once connectTime has
        // reached 0, and otherwise back does nothing. Before the match detail has loaded, back
        // leaves the screen.
        if (matchDetailInfo == null) {
            super.onBackPressed();
            return;
        }
        if(SharedPreferenceUtil.getUserFromSharedPreference(this).getUser_id() != matchDetailInfo.getCoach_user_profile().getUser_id()) {
            userExistDialog.show();
        }else {
            // A coach with time left gets no response. Once the countdown is at 0, back leaves the
            // channel and completes the match as coach.
            if(connectTime <= 0) {
                leaveChannel();
                presenter.coachCompeleteSoulmateMatch(matchId);
            }
        }
    }
}
