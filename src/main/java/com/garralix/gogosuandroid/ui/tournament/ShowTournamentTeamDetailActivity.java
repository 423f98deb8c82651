/*
 * Shows one tournament team's detail screen. It reads the team id from the launching intent, asks
 * a presenter for the team, and fills the header, description, member list and buttons from the
 * returned TeamDetail. initViews wires the recycler's MultiTypeAdapter, the click handlers and the
 * presenter. afterGetMyTeam then uses the stored current user to choose between the member bar
 * (group chat) and the outsider bar (chat with captain, apply to join), and to decide whether to
 * show the captain-only invite code. mShareUrl, mCaptainUserId, mGroupThreadId and password keep
 * their defaults until afterGetMyTeam runs, so the click handlers rely on that call coming first.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.imagepipeline.request.Postprocessor;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.BookingManagement.GetCustomServiceThread;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.Tournament.Invite;
import com.garralix.gogosuandroid.model.Tournament.JoinVacantTeamTitle;
import com.garralix.gogosuandroid.model.Tournament.RecentMatch;
import com.garralix.gogosuandroid.model.Tournament.TeamDetail;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.home.coachData.HomeFillBlank;
import com.garralix.gogosuandroid.ui.home.coachData.HomeFillBlankProvider;
import com.garralix.gogosuandroid.ui.messaging.chatting.ChattingActivity;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.garralix.gogosuandroid.util.UMengShareUtil;
import com.garralix.gogosuandroid.util.URLUtil;

import jp.wasabeef.fresco.processors.BlurPostprocessor;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShowTournamentTeamDetailActivity extends BaseAbsActivity implements ShowTournamentTeamDetailMVpView {
    @Bind(R.id.sdv_create_team_background)
    SimpleDraweeView sdvCreateTeamBackground;
    @Bind(R.id.sdv_upload_team_logo)
    SimpleDraweeView sdvUploadTeamLogo;
    @Bind(R.id.tv_team_name)
    TextView tvTeamName;
    @Bind(R.id.ll_upload_team_logo)
    LinearLayout llUploadTeamLogo;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.team_recycler)
    RecyclerView teamRecycler;
    @Bind(R.id.team_desc)
    TextView teamDesc;
    @Bind(R.id.add_desc)
    TextView addDesc;
    @Bind(R.id.btn_chat)
    Button btnChat;
    @Bind(R.id.apply_join)
    Button applyJoin;
    @Bind(R.id.ll_normal_layout)
    LinearLayout llNormalLayout;
    @Bind(R.id.btn_groupchat)
    Button btnGroupchat;
    @Bind(R.id.ll_groupchat)
    LinearLayout llGroupchat;
    @Bind(R.id.team_password)
    TextView mPassword;
    @Bind(R.id.ll_password)
    RelativeLayout mLlPassword;

    /**
     * Backing list shared with multiTypeAdapter; afterGetMyTeam appends rows to it and then hands
     * it to the adapter again.
     */
    Items items;
    MultiTypeAdapter multiTypeAdapter;
    LinearLayoutManager manager;
    ShowTournamentTeamDetailPresenter mPresenter;
    /**
     * Read from the TEAM_ID extra; it is 0 when the extra is missing.
     */
    int teamId;
    MaterialDialog dialog;
    JoinedTeamMemberBinder mTeammemberBinder;
    int mGroupThreadId;
    /**
     * Set when any member's user_id matches the stored user. It chooses between the group chat bar
     * and the chat/apply bar.
     */
    boolean isFromMine;
    int mCaptainUserId;
    ClipboardManager clipboardManager;
    /**
     * Invite code, filled only for the captain. The long-press handler copies whatever this holds
     * at that moment.
     */
    String password;

    static final String mTitle = "高手赛事";
    static final String desc = "邀请您加入他的战队。参加高手赛事，拿冠军，赢奖金";
    /**
     * Invitation URL from the team detail; it is null until afterGetMyTeam runs, and is passed as
     * null to the share call before then.
     */
    String mShareUrl;


    public ShowTournamentTeamDetailActivity() {
        isFromMine = false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_show_tournament_team_detail;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Indeterminate progress dialog, shown by onShowProgress and dismissed by onHideProgress.
        dialog = new MaterialDialog.Builder(this)
                .content(R.string.please_wait)
                .progress(true, 0)
                .build();

        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        teamId = getIntent().getIntExtra("TEAM_ID", 0);

        items = new Items();
        multiTypeAdapter = new MultiTypeAdapter(items);
        // Binders for the fixed row types are registered here. The member binder needs the captain
        // id, so it is registered later in afterGetMyTeam, before the list is filled.
        multiTypeAdapter.register(HomeFillBlank.class, new HomeFillBlankProvider());
        multiTypeAdapter.register(JoinVacantTeamTitle.class, new JoinVacantTeamTitleViewBinder());
        multiTypeAdapter.register(RecentMatch.class, new RecentMatchBinder());
        InviteToJoinBinder inviteToJoinBinder = new InviteToJoinBinder();
        // Tapping the invite row shares mShareUrl, with the stored username prepended to the fixed
        // invitation text.
        inviteToJoinBinder.setOnInviteClcik(() -> {
            UMengShareUtil.shareWebpage(this, mShareUrl, mTitle, SharedPreferenceUtil
                    .getUserFromSharedPreference(this).getUsername() + "邀请您加入他的战队。参加高手赛事，拿冠军，赢奖金");
        });
        multiTypeAdapter.register(Invite.class, inviteToJoinBinder);

        manager = new LinearLayoutManager(this);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        teamRecycler.setLayoutManager(manager);
        teamRecycler.setAdapter(multiTypeAdapter);
        teamRecycler.setHasFixedSize(true);
        teamRecycler.setNestedScrollingEnabled(false);

        // The presenter is attached before the request so that it has a view to report progress
        // and the result to.
        mPresenter = new ShowTournamentTeamDetailPresenter();
        mPresenter.attachView(this);
        mPresenter.getTeamDetail(teamId);

        // Long-press copies the invite code under the label team_password and shows a toast.
        // Returning false reports the long click as not consumed.
        mLlPassword.setOnLongClickListener(view -> {
            ClipData clipData = ClipData.newPlainText("team_password", password);
            clipboardManager.setPrimaryClip(clipData);
            Toast.makeText(ShowTournamentTeamDetailActivity.this, "复制成功", Toast.LENGTH_SHORT).show();
            return false;
        });

        // mGroupThreadId comes from afterGetMyTeam and is 0 before that.
        btnGroupchat.setOnClickListener(view -> {
            Intent intent = new Intent(this, ChattingActivity.class);
            intent.putExtra("CHATTING_HISTORY_THREAD_ID", mGroupThreadId);
            startActivity(intent);
        });

        applyJoin.setOnClickListener(v -> {
            ApplyJoinTeamDialog.newInstance("team").show(getSupportFragmentManager(), "missile");
        });

        // Asks the server for a thread with the captain; mCaptainUserId is 0 until the detail
        // loads. The call runs on the io scheduler and delivers on the main thread, so the toast
        // and startActivity run on the UI thread.
        btnChat.setOnClickListener(view -> {
            // get thread id
            Network.getGarralixAuthApi().getCoachThread(String.valueOf(mCaptainUserId))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<GarralixResourceApiResponse<GetCustomServiceThread>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            // Shows the message extracted from the HTTP error body.
                            Toast.makeText(ShowTournamentTeamDetailActivity.this, HttpExceptionMessageBodyUtil.getErrorMessage(e), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onNext(GarralixResourceApiResponse<GetCustomServiceThread> threadResponse) {
                            Intent intent = new Intent(ShowTournamentTeamDetailActivity.this, ChattingActivity.class);
                            // Opens the chat screen on the thread id returned for the captain.
                            intent.putExtra("CHATTING_HISTORY_THREAD_ID", threadResponse.getData().getThread_id());
                            startActivity(intent);
                        }
                    });
        });
    }

    @Override
    public void initToolBar() {
        toolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        toolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    public void onLoadFail() {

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
    public void afterGetMyTeam(TeamDetail teamDetail) {
        mShareUrl = teamDetail.getInvitation_url();
        // A match anywhere in the member list sets isFromMine; nothing in this method resets it to
        // false.
        for (TeamDetail.MembersBean membersBean : teamDetail.getMembers()) {
            if (membersBean.getUser_id() == SharedPreferenceUtil.getUserFromSharedPreference(this).getUser_id()) {
                isFromMine = true;
            }
        }
        if (isFromMine) {
            llNormalLayout.setVisibility(View.GONE);
            llGroupchat.setVisibility(View.VISIBLE);
        } else {
            llGroupchat.setVisibility(View.GONE);
            llNormalLayout.setVisibility(View.VISIBLE);
        }

        mGroupThreadId = teamDetail.getThread_id();
        // With no members, the chat-with-captain button is disabled.
        if (teamDetail.getMembers().size() == 0) {
            btnChat.setEnabled(false);
        }

        mCaptainUserId = teamDetail.getCaptain_user_id();

        mTeammemberBinder = new JoinedTeamMemberBinder(SharedPreferenceUtil.getUserFromSharedPreference(this).getUser_id());
        mTeammemberBinder.setmCaptainId(teamDetail.getCaptain_user_id());

        // use blur image as background
        Postprocessor blurPostprocessor = new BlurPostprocessor(this, 10);
        // The background is the team image run through a blur postprocessor with radius 10. The
        // logo view below loads the same URI without blur.
        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(URLUtil.getImageCDNURI(teamDetail.getImg()))
                .setPostprocessor(blurPostprocessor)
                .build();
        // Passing the old controller lets Fresco reuse it when the background image is set again.
        PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(sdvCreateTeamBackground.getController())
                .build();
        sdvCreateTeamBackground.setController(controller);

        multiTypeAdapter.register(TeamDetail.MembersBean.class, mTeammemberBinder);
        sdvUploadTeamLogo.setImageURI(URLUtil.getImageCDNURI(teamDetail.getImg()));
        teamDesc.setText("战队宣言：" + teamDetail.getDesc());
        tvTeamName.setText(teamDetail.getName());
        // The status suffix is shown only when battle_status exists and its status is non-empty;
        // otherwise addDesc keeps its layout text.
        if (teamDetail.getBattle_status() != null) {
            if (!TextUtils.isEmpty(teamDetail.getBattle_status().getStatus())) {
                addDesc.setText("(" + teamDetail.getBattle_status().getStatus() + ")");
            }
        }

        // Row order is: spacer, title, one row per member, an Invite row for the captain only,
        // then a spacer. For example, a captain viewing three members gets 7 rows and a
        // non-captain gets 6. Rows are appended to the existing list, not replacing it.
        items.add(new HomeFillBlank());
        if (isFromMine) {
            // Members get the full title form with team id, member list and captain id; others get
            // the title text only.
            items.add(new JoinVacantTeamTitle("show", "战队成员", teamId, teamDetail.getMembers(), mCaptainUserId));
        } else {
            items.add(new JoinVacantTeamTitle("战队成员"));
        }
        items.addAll(teamDetail.getMembers());

        // Only the captain sees the invite code box and the Invite row.
        if (SharedPreferenceUtil.getUserFromSharedPreference(this).getUser_id() == mCaptainUserId) {
            mLlPassword.setVisibility(View.VISIBLE);
            password = teamDetail.getPassword();
            mPassword.setText("邀请码：" + password);
            items.add(new Invite());
        }
        items.add(new HomeFillBlank());

        // The whole list is redrawn once, after all rows have been added.
        multiTypeAdapter.setItems(items);
        multiTypeAdapter.notifyDataSetChanged();
    }
}
