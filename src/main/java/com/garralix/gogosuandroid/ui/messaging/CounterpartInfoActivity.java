/*
 * Shows details for another chat user and the actions the viewer may take on them. initViews reads
 * the counterpart and group context from the launching Intent and picks which controls to show:
 * remove and mute for a group owner, blacklist otherwise, plus coach details for coaches. It then
 * attaches a CounterpartInfoPresenter and requests the profile, the blacklist state and, when no
 * mute time was passed, the mute time. The presenter answers through the CounterpartInfoMvpView
 * callbacks, which fill the views and set the name, coachGameId, action and hasBanned fields that
 * the click listeners read later. An RxBus subscription closes the screen when a
 * DialogFinishActivityAction arrives, and onDestroy detaches the presenter and drops that
 * subscription.
 */
package com.garralix.gogosuandroid.ui.messaging;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.event.DialogFinishActivityAction;
import com.garralix.gogosuandroid.model.Chat.BlackState;
import com.garralix.gogosuandroid.model.Messaging.Thread.ThreadsBean;
import com.garralix.gogosuandroid.model.UserProfile.UserData;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.messaging.chatting.BannedWordsActivity;
import com.garralix.gogosuandroid.ui.messaging.groupChat.CancelBanWordsFragment;
import com.garralix.gogosuandroid.ui.profile.intro.UserIntroActicity;
import com.garralix.gogosuandroid.util.DateTimeUtil;
import com.garralix.gogosuandroid.util.RxBus;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CounterpartInfoActivity extends BaseAbsActivity implements CounterpartInfoMvpView {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.sdv_user_image)
    SimpleDraweeView sdvUserImage;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.game_name)
    TextView gameName;
    @Bind(R.id.black_list)
    Button blackList;
    @Bind(R.id.move_out)
    Button mMoveOut;
    @Bind(R.id.banned_words)
    RelativeLayout mBanned;
    @Bind(R.id.iv_arrow_right)
    ImageView ivArrowRight;
    @Bind(R.id.tv_coach_detail)
    TextView tvCoachDetail;
    @Bind(R.id.coach_info)
    RelativeLayout mCoachInfo;
    @Bind(R.id.tv_ban)
    TextView mBan;

    /**
     * Created in initViews after the mMoveOut listener is set; that listener only reads it when
     * tapped.
     */
    CounterpartInfoPresenter mPresenter;
    int user_id;
    boolean isGroupOwner = false;
    int mGroupId;
    boolean isCoach = false;
    /**
     * -1 means the launching Intent carried no mute time; initViews then asks the presenter for
     * it.
     */
    long muteTime;
    int threadId;
    /**
     * Set to "addBlacklist" or "removeBlacklist" by afterCheckBlackListState and passed unchanged
     * to BlackListDialogFragment.
     */
    String action;
    Subscription mSubscription;
    String name;
    int gameId;
    int coachGameId;
    /**
     * Decides whether a tap on mBanned lifts the mute or opens the mute screen; set from the
     * Intent and again by afterChecMuteTime.
     */
    boolean hasBanned = false;


    @Override
    public int getLayoutId() {
        return R.layout.activity_counterpart_info;
    }


    @Override
    public void initViews(Bundle savedInstanceState) {
        // Missing extras fall back to 0, false or -1, and those defaults are passed on to the
        // presenter as they are.
        user_id = getIntent().getIntExtra("COUNTERPART_USER_ID", 0);
        isGroupOwner = getIntent().getBooleanExtra("GROUP_OWNER", false);
        mGroupId = getIntent().getIntExtra("GROUP_ID", 0);
        isCoach = getIntent().getBooleanExtra("IS_COACH", false);
        muteTime = getIntent().getLongExtra("MUTE_TIME", -1);
        threadId = getIntent().getIntExtra("THREAD_ID", 0);
        if (isCoach) {
            ivArrowRight.setVisibility(View.VISIBLE);
            tvCoachDetail.setVisibility(View.VISIBLE);
        } else {
            ivArrowRight.setVisibility(View.GONE);
            tvCoachDetail.setVisibility(View.GONE);
        }
        // Group owners get the remove and mute controls in place of the blacklist button; everyone
        // else sees only the blacklist button.
        if (isGroupOwner) {
            mMoveOut.setVisibility(View.VISIBLE);
            blackList.setVisibility(View.GONE);
            mBanned.setVisibility(View.VISIBLE);
        } else {
            mMoveOut.setVisibility(View.GONE);
            blackList.setVisibility(View.VISIBLE);
            mBanned.setVisibility(View.GONE);
        }
        // Counts as muted only when a time was passed and GroupChatBannedTime returns a non-empty
        // string for it scaled by 1000. With muteTime -1 the call is skipped and the unmuted label
        // stays until afterChecMuteTime answers.
        if (muteTime != -1 && !TextUtils.isEmpty(DateTimeUtil.GroupChatBannedTime(muteTime * 1000))) {
            hasBanned = true;
            mBan.setText("取消禁言");
        } else {
            hasBanned = false;
            mBan.setText("禁言");
        }
        // hasBanned is read at tap time, so a later afterChecMuteTime result switches this between
        // the cancel dialog and BannedWordsActivity.
        mBanned.setOnClickListener(view -> {
            if (hasBanned) {
                CancelBanWordsFragment.newInstance(user_id, mGroupId).show(getFragmentManager(), "missiles");
            } else {
                Intent intent = new Intent(CounterpartInfoActivity.this, BannedWordsActivity.class);
                intent.putExtra("USER_ID", user_id);
                intent.putExtra("GROUP_ID", mGroupId);
                startActivity(intent);
            }

        });
        // Does nothing for non-coaches. Ids go out as strings, and name and coachGameId are still
        // null and 0 until afterGetUserProfile has filled them.
        mCoachInfo.setOnClickListener(view -> {
            if (isCoach) {
                Intent intent = new Intent(CounterpartInfoActivity.this, UserIntroActicity.class);
                intent.putExtra("KEY_DIRECTORY_USER_ID", String.valueOf(user_id));
                intent.putExtra("KEY_DIRECTORY_COACHNAME", name);
                intent.putExtra("KEY_DIRECTORY_USER_GAME_ID", String.valueOf(coachGameId));
                startActivity(intent);
            }

        });
        mMoveOut.setOnClickListener(view -> mPresenter.removeUser(mGroupId, user_id));
        mPresenter = new CounterpartInfoPresenter();
        mPresenter.attachView(this);
        mPresenter.getUserProfile(user_id);
        // Checks the logged-in user, read from shared preferences, against the counterpart.
        mPresenter.checkBlackState(SharedPreferenceUtil.getUserFromSharedPreference(this).getUser_id(), user_id);
        // action stays null until afterCheckBlackListState runs. A tap before then is ignored.
        blackList.setOnClickListener(view -> {
            if (action != null) {
                BlackListDialogFragment.newInstance(user_id, action).show(getFragmentManager(), "missiles");
            }
        });
        // The mute time is fetched only when the Intent carried none; the answer arrives in
        // afterChecMuteTime.
        if (muteTime == -1) {
            mPresenter.checkoutBanWordTime(threadId, user_id);
        }
        // Events from the shared bus are delivered on the main thread, and errors and completion
        // are ignored. Any DialogFinishActivityAction closes this screen.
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
                    public void onNext(Object o) {
                        if (o instanceof DialogFinishActivityAction) {
                            finish();
                        }
                    }
                });
    }

    @Override
    public void initToolBar() {
        toolbarTitle.setText("用户详情");
        toolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        toolbar.setNavigationOnClickListener(view -> finish());
    }


    @Override
    public void onShowProgress() {

    }

    @Override
    public void onHideProgress() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through CounterpartInfoActivity$$ViewBinder; the view fields stay
        // null until this call.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes attachView from initViews and drops the bus subscription created there.
        mPresenter.detachView();
        RxBus.getDefault().unSubscribe(mSubscription);

    }

    @Override
    public void onError(String errorMsg) {

    }

    @Override
    public void onLoadFail() {

    }

    @Override
    public void afterGetUserProfile(UserData user) {
        sdvUserImage.setImageURI(user.getUser().getProfile_pic());
        // Prefers the display name and falls back to the username only when the display name is
        // null; an empty name is kept.
        name = user.getUser().getName() != null ? user.getUser().getName() : user.getUser().getUsername();
        tvUserName.setText(name);
        String game_name = null;
        // coachGameId is sent to the coach intro screen, while gameId only picks the label below.
        coachGameId = user.getUser().getCoach_game_id();
        gameId = user.getUser().getGame_id();
        // Ids 1 to 8 each map to a fixed label. Any other id, for example 0, leaves game_name
        // null, so the text view is given null.
        switch (gameId) {
            case 1:
                game_name = "Dota2";
                break;
            case 2:
                game_name = "英雄联盟";
                break;
            case 3:
                game_name = "守望先锋";
                break;
            case 4:
                game_name = "王者荣耀";
                break;
            case 5:
                game_name = "绝地求生";
                break;
            case 6:
                game_name = "CSGO";
                break;
            case 7:
                game_name = "决战平安京";
                break;
            case 8:
                game_name = "和平精英";
                break;
        }
        gameName.setText(game_name);
    }

    @Override
    public void afterCheckBlackListState(BlackState blackState) {
        // Zero means not blacklisted and any other value means blacklisted. The button label and
        // the action later sent to the dialog are always set together.
        if (blackState.getUser_is_blacklisted() == 0) {
            blackList.setText("加入黑名单");
            action = "addBlacklist";
        } else {
            blackList.setText("解除黑名单");
            action = "removeBlacklist";
        }
    }

    @Override
    public void afterAddOrRemoveBlackList() {
        Toast.makeText(this, "操作成功", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void afterRemoveUser() {
        Toast.makeText(this, "操作成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void afterChecMuteTime(List<ThreadsBean.ParticipantsBean> participantsBean) {
        // Only the first participant's mute time is read, so the list must hold at least one
        // entry. The 1000L literal keeps the product in long arithmetic. An empty result from
        // GroupChatBannedTime means the user is not muted.
        if (!TextUtils.isEmpty(DateTimeUtil.GroupChatBannedTime(participantsBean.get(0).getMute_time() * 1000L))) {
            hasBanned = true;
            mBan.setText("取消禁言");
        } else {
            hasBanned = false;
            mBan.setText("禁言");
        }
    }
}
