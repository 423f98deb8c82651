/*
 * Shows a team's tournament entry and lets its captain confirm or cancel participation, pick a
 * side or ban-pick preference, and enter the live match. initViews builds a progress dialog, a
 * bottom two-wheel picker dialog and a mixed-type list, attaches ChooseSidePresenter and asks it
 * for the option lists using the TOURNAMENT_TEAM_ID extra. The presenter answers through
 * afterGetDota2BpSideOptions, afterGetData and the other after* callbacks. The fields kind,
 * result, mChoose and teamId carry the current choice between the picker, the list row and the
 * presenter. btnSetting derives the action button's label and enabled state from
 * tournamentDetail's status and timestamps, and it is re-run after every status change.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.afollestad.materialdialogs.MaterialDialog;
import com.aigestudio.wheelpicker.WheelPicker;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Tournament.Dota2BpSideOptions;
import com.garralix.gogosuandroid.model.Tournament.JoinVacantTeamTitle;
import com.garralix.gogosuandroid.model.Tournament.MyTournamentDetail;
import com.garralix.gogosuandroid.model.Tournament.Priority;
import com.garralix.gogosuandroid.model.Tournament.TeamDetail;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.home.coachData.HomeFillBlank;
import com.garralix.gogosuandroid.ui.home.coachData.HomeFillBlankProvider;
import com.garralix.gogosuandroid.ui.signup.CustomView.WheelPickerDialog;
import com.garralix.gogosuandroid.util.DateTimeUtil;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.garralix.gogosuandroid.util.URLUtil;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class ChooseSideActivity extends BaseAbsActivity implements ChooseSideMvpView {
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.sdv_tournament_bg)
    SimpleDraweeView sdvTournamentBg;
    @Bind(R.id.against_info)
    LinearLayout againstInfo;
    @Bind(R.id.sdv_team1)
    SimpleDraweeView sdvTeam1;
    @Bind(R.id.tv_team1)
    TextView tvTeam1;
    @Bind(R.id.sdv_team2)
    SimpleDraweeView sdvTeam2;
    @Bind(R.id.tv_team2)
    TextView tvTeam2;
    @Bind(R.id.tv_start_time)
    TextView tvStartTime;
    @Bind(R.id.tv_against_table)
    TextView tvAgainstTable;
    @Bind(R.id.rv_team_game)
    RecyclerView rvTeamGame;
    @Bind(R.id.btn_join_game)
    Button btnJoinGame;
    @Bind(R.id.ll_groupchat)
    LinearLayout llGroupchat;
    /**
     * Blocking "please wait" spinner shown and hidden by the presenter through onShowProgress and
     * onHideProgress.
     */
    MaterialDialog dialog;
    Items items;
    Dialog mPickerDialog;
    WheelPicker mLeftPicker, mRightPicker;
    TextView cancel, confirm;
    /**
     * mData holds the left-wheel categories, with the side name at index 0 and the ban-pick name
     * at index 1. mSide and mBp hold the right-wheel options. afterGetDota2BpSideOptions appends
     * to all three.
     */
    List<String> mSide = new ArrayList<>();
    List<String> mBp = new ArrayList<>();
    List<String> mData = new ArrayList<String>();
    LinearLayoutManager linearLayoutManager;
    int mPosition;
    JoinedTeamMemberBinder teammemberBinder;
    PriorityChooseBinder chooseBinder;
    MultiTypeAdapter multiTypeAdapter;
    /**
     * True only when the loaded detail's captain id equals the signed-in user's id. It gates the
     * picker and the confirm and cancel buttons.
     */
    boolean isCaptain = false;
    ChooseSidePresenter mPresenter;
    String mChoose;
    /**
     * kind is the category label and result is the chosen option's name. Both feed the Priority
     * row.
     */
    String kind, result;
    Dota2BpSideOptions.SideBean sideBean;
    Dota2BpSideOptions.BpBean bpBean;
    @Bind(R.id.tv_round_info)
    TextView mRoundBottom;
    @Bind(R.id.tv_round)
    TextView mRoundTop;
    MyTournamentDetail tournamentDetail;
    /**
     * One-based index of the chosen right-wheel option, as sent to the server.
     */
    int chooseChild;
    /**
     * Read from the launching intent, with 0 when the extra is absent. It is used for the option
     * request and for confirming.
     */
    int tournamentTeamId;
    /**
     * Taken from the loaded detail's tournament team. It is the id sent with a side or ban-pick
     * choice.
     */
    int teamId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_team_joined_tournament;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        dialog = new MaterialDialog.Builder(this)
                .content(R.string.please_wait)
                .progress(true, 0)
                .build();
        // Inflated without a parent and then set as the picker dialog's content, so the lookups
        // below search this view rather than the activity layout.
        final View v = LayoutInflater.from(this).inflate(R.layout.item_side_wheelpicker_dialog, null);
        mPickerDialog = new WheelPickerDialog(this);
        mPickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mPickerDialog.setContentView(v);
        mLeftPicker = (WheelPicker) v.findViewById(R.id.picker_left);
        mRightPicker = (WheelPicker) v.findViewById(R.id.picker_right);
        cancel = (TextView) v.findViewById(R.id.picker_cancle);
        confirm = (TextView) v.findViewById(R.id.picker_confirm);
        // Anchors the picker to the bottom of the screen at full width and content height.
        Window dialogWindow = mPickerDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        // Receives the signed-in user's id. The captain id is given later in afterGetData.
        teammemberBinder = new JoinedTeamMemberBinder(SharedPreferenceUtil.getUserFromSharedPreference(this).getUser_id());
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPickerDialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The left wheel's text is both stored as kind and matched against the two literal
                // labels. When it matches neither, mChoose and result keep their previous values.
                kind = mData.get(mLeftPicker.getCurrentItemPosition());
                switch (mData.get(mLeftPicker.getCurrentItemPosition())) {
                    case "选边":
                        mChoose = "side";
                        result = mSide.get(mRightPicker.getCurrentItemPosition());
                        break;
                    case "扳选":
                        result = mBp.get(mRightPicker.getCurrentItemPosition());
                        mChoose = "bp";
                        break;
                }
                // Converts the zero-based wheel index to the one-based value the server receives.
                // For example, right-wheel index 2 is sent as 3.
                chooseChild = mRightPicker.getCurrentItemPosition() + 1;
                mPresenter.postSideOrBpInfo(mChoose, chooseChild, teamId);
                mPickerDialog.dismiss();
            }
        });
        items = new Items();
        multiTypeAdapter = new MultiTypeAdapter(items);
        // Each model class maps to one row binder, so items can mix spacers, titles, the team
        // card, the priority row and members.
        multiTypeAdapter.register(MyTournamentDetail.TournamentTeamBean.class, new MyTeamBinder());
        multiTypeAdapter.register(HomeFillBlank.class, new HomeFillBlankProvider());
        multiTypeAdapter.register(JoinVacantTeamTitle.class, new JoinVacantTeamTitleViewBinder());
        chooseBinder = new PriorityChooseBinder();
        chooseBinder.setOnItemClickListener(new PriorityChooseBinder.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Only the captain can open the picker. Taps by other members do nothing.
                if (isCaptain) {
                    mPickerDialog.show();
                    mPosition = position;
                }
            }
        });
        multiTypeAdapter.register(Priority.class, chooseBinder);
        multiTypeAdapter.register(TeamDetail.MembersBean.class, teammemberBinder);
        mPresenter = new ChooseSidePresenter();
        mPresenter.attachView(this);
        linearLayoutManager = new LinearLayoutManager(this);
        // Auto-measure lets the list size itself to its rows inside the scrolling layout. Nested
        // scrolling is turned off below for the same layout.
        linearLayoutManager.setAutoMeasureEnabled(true);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        rvTeamGame.setAdapter(multiTypeAdapter);
        rvTeamGame.setLayoutManager(linearLayoutManager);
        rvTeamGame.setNestedScrollingEnabled(false);
        rvTeamGame.setHasFixedSize(true);
        tournamentTeamId = getIntent().getIntExtra("TOURNAMENT_TEAM_ID", 0);
        // Option lists are requested here. afterGetData later indexes into mSide and mBp using the
        // saved choice.
        mPresenter.getDota2BpSideOPtions(tournamentTeamId);
        btnJoinGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is recomputed first, because time may have passed since the last
                // update. The branch below follows the label text, and entering the game also
                // needs the button to be enabled.
                btnSetting(tournamentDetail);
                //确认参赛
                if (TextUtils.equals(btnJoinGame.getText().toString(), "确认参赛")) {
                    // Confirmation is blocked only when a choose setting exists but holds an empty
                    // choice. A null setting goes straight to confirmation.
                    if (tournamentDetail.getTournament_team().getChoose_setting()!=null&&TextUtils.isEmpty(tournamentDetail.getTournament_team().getChoose_setting().getChoose())) {
                        Toast.makeText(ChooseSideActivity.this, "请先进行参数设置", Toast.LENGTH_SHORT).show();
                    }else {
                       mPresenter.confirmAsTeam(tournamentTeamId);
                    }
                } else if (TextUtils.equals(btnJoinGame.getText().toString(), "取消参赛")) {
                    // Cancelling uses the id from the loaded detail rather than the intent extra.
                    mPresenter.cancelAsTeam(tournamentDetail.getTournament_team().getId());
                } else if (btnJoinGame.isEnabled()) {
                    //进入比赛
                    Intent it = new Intent(ChooseSideActivity.this, TeamJoinedTournamentActivity.class);
                    // The match id is passed under PASS_JSON_VALUE to the match screen.
                    it.putExtra("PASS_JSON_VALUE", tournamentDetail.getMatch().getMatch_id());
                    startActivity(it);
                }
            }
        });
    }


    @Override
    public void initToolBar() {
        // Fixed title text, with a back arrow that closes the screen.
        toolbarTitle.setText("赛事");
        toolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the requests still running, so their results do not reach the closed screen.
        mPresenter.detachView();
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
        Toast.makeText(ChooseSideActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoadFail() {

    }

    /**
     * Three outcomes follow. Status "applied" before the start time gives the confirm label.
     * Status "waiting_match_allocation" before the start time gives the cancel label. Both are
     * enabled only for the captain. Anything else gives the enter label, enabled only inside the
     * live-game window.
     */
    public void btnSetting(MyTournamentDetail myTournamentDetail) {
        String btnTitle;
        // Times are compared in whole seconds, since currentTimeMillis is divided by 1000 to match
        // the server timestamps.
        if (TextUtils.equals(myTournamentDetail.getStatus(), "applied") && ((System.currentTimeMillis() / 1000) < myTournamentDetail.getTournament_start_timestamp())) {
            btnTitle = "确认参赛";
            if (isCaptain)
                btnJoinGame.setEnabled(true);
            else btnJoinGame.setEnabled(false);
        } else if (TextUtils.equals(myTournamentDetail.getStatus(), "waiting_match_allocation") && ((System.currentTimeMillis() / 1000) < myTournamentDetail.getTournament_start_timestamp())) {
            btnTitle = "取消参赛";
            if (isCaptain)
                btnJoinGame.setEnabled(true);
            else btnJoinGame.setEnabled(false);
        } else {
            // The enter button is enabled when there is an active game, the tournament has
            // started, the status is not "finished", and at most 15 whole minutes have passed
            // since the game began. Integer division makes 959 seconds count as 15 minutes
            // (enabled) and 960 seconds count as 16 (disabled).
            if (myTournamentDetail.getMatch()!=null&&myTournamentDetail.getMatch().getActive_game() != null && ((((System.currentTimeMillis() / 1000) - myTournamentDetail.getTournament_start_timestamp())) >= 0 && !TextUtils.equals(myTournamentDetail.getStatus(), "finished")) && (((System.currentTimeMillis() / 1000) - myTournamentDetail.getMatch().getActive_game().getStart_timestamp()) / 60 <= 15L)) {
                btnTitle = "进入比赛";
                btnJoinGame.setEnabled(true);
            } else {
                btnTitle = "进入比赛";
                btnJoinGame.setEnabled(false);
            }
        }
        btnJoinGame.setText(btnTitle);
    }

    @Override
    public void afterGetData(MyTournamentDetail myTournamentDetail) {
        tournamentDetail = myTournamentDetail;
        // Captain status is recomputed on every load, so it follows the latest detail.
        if (myTournamentDetail.getCaptain_user_id() == SharedPreferenceUtil.getUserFromSharedPreference(this).getUser_id()) {
            isCaptain = true;
        } else {
            isCaptain = false;
        }
        btnSetting(myTournamentDetail);
        sdvTournamentBg.setImageURI(URLUtil.getImageCDNURI(tournamentDetail.getTournament_img()));
        sdvTeam1.setImageURI(URLUtil.getImageCDNURI(tournamentDetail.getTournament_team().getImg()));
        tvTeam1.setText(tournamentDetail.getTournament_team().getName());
        // With no opponent assigned yet, only the name text changes and the second team image
        // keeps what it had.
        if (tournamentDetail.getMatch_team() != null) {
            tvTeam2.setText(tournamentDetail.getMatch_team().getTeam_name());
            sdvTeam2.setImageURI(URLUtil.getImageCDNURI(tournamentDetail.getMatch_team().getTeam_img()));
        } else {
            //等待比赛
            tvTeam2.setText("等待系统分配中");
        }
        if (tournamentDetail.getNext_game() != null) {
            tvStartTime.setText(DateTimeUtil.convertUnixTimeStampToChineseTime(Long.valueOf(tournamentDetail.getNext_game().getStart_timestamp())));
        }
        // The member binder needs the captain id so it can single out the captain's row.
        teammemberBinder.setmCaptainId(tournamentDetail.getCaptain_user_id());
        if (tournamentDetail.getMatch() != null) {
            mRoundBottom.setText(tournamentDetail.getMatch().getGroup_name() + " " + tournamentDetail.getMatch().getDisplay_name());
            mRoundTop.setText(tournamentDetail.getMatch().getGroup_name() + " " + tournamentDetail.getMatch().getDisplay_name());
        }
        // A saved choice maps back to its labels. The one-based chooseChild minus 1 indexes mBp or
        // mSide, so a saved "1" with "bp" gives mBp.get(0). This needs afterGetDota2BpSideOptions
        // to have filled those lists first.
        if (myTournamentDetail.getTournament_team().getChoose_setting() != null&&!TextUtils.isEmpty(myTournamentDetail.getTournament_team().getChoose_setting().getChoose())) {
            switch (myTournamentDetail.getTournament_team().getChoose_setting().getChoose()) {
                case "bp":
                    kind = "扳选";
                    result = mBp.get(Integer.valueOf(myTournamentDetail.getTournament_team().getChoose_setting().getChooseChild())-1);
                    break;
                case "side":
                    result = mSide.get(Integer.valueOf(myTournamentDetail.getTournament_team().getChoose_setting().getChooseChild())-1);
                    kind = "选边";
                    break;
            }

        }
        teamId = tournamentDetail.getTournament_team().getId();
        // The rows are appended in this order: spacer, team title, team card, spacer, then the
        // optional settings block, the member title and the members.
        items.add(new HomeFillBlank());
        items.add(new JoinVacantTeamTitle("战队信息"));
        items.add(myTournamentDetail.getTournament_team());
        items.add(new HomeFillBlank());
        // The settings block appears when a choice already exists, or for the captain even without
        // one, so the captain can set it.
        if ((tournamentDetail.getTournament_team().getChoose_setting() != null && !TextUtils.isEmpty(tournamentDetail.getTournament_team().getChoose_setting().getChoose()))||isCaptain) {
            items.add(new JoinVacantTeamTitle("参数设置"));
            items.add(new Priority(kind, result));
            items.add(new HomeFillBlank());
        }
        items.add(new JoinVacantTeamTitle("show", "战队成员", myTournamentDetail.getTournament_team().getId(), myTournamentDetail.getTeam_members(), myTournamentDetail.getCaptain_user_id()));
        items.addAll(myTournamentDetail.getTeam_members());
        // The same items instance is handed back to the adapter before the full refresh.
        multiTypeAdapter.setItems(items);
        multiTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void afterGetDota2BpSideOptions(Dota2BpSideOptions dota2BpSideOptions) {
        // The order fixes the index meaning: 0 is side and 1 is ban-pick. The wheel listener below
        // depends on this.
        mData.add(dota2BpSideOptions.getSide().getName());
        mData.add(dota2BpSideOptions.getBp().getName());
        for (Dota2BpSideOptions.SideBean.DataBean dataBean : dota2BpSideOptions.getSide().getData()) {
            mSide.add(dataBean.getName());
        }
        for (Dota2BpSideOptions.BpBean.DataBeanX dataBeanX : dota2BpSideOptions.getBp().getData()) {
            mBp.add(dataBeanX.getName());
        }
        mLeftPicker.setData(mData);
        // The right wheel starts on the side options to match the left wheel's initial index 0.
        mRightPicker.setData(mSide);
        mLeftPicker.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void onWheelScrolled(int offset) {

            }

            @Override
            public void onWheelSelected(int position) {
                // Swaps the right wheel's options whenever the left category changes: index 0
                // shows side options and any other index shows ban-pick options.
                if (position == 0) {
                    mRightPicker.setData(mSide);
                } else {
                    mRightPicker.setData(mBp);
                }
            }

            @Override
            public void onWheelScrollStateChanged(int state) {

            }
        });
        bpBean = dota2BpSideOptions.getBp();
        sideBean = dota2BpSideOptions.getSide();

    }

    @Override
    public void afterPostSideOrBpInfo() {
        // Runs after the server accepts the choice. It refreshes the priority row with the stored
        // labels and records the choice on the local detail so the confirm check sees a non-empty
        // value.
        chooseBinder.setData(kind, result);
        if (tournamentDetail.getTournament_team().getChoose_setting() != null) {
            tournamentDetail.getTournament_team().getChoose_setting().setChoose(kind);
        }
    }

    @Override
    public void afterSuccessConfrimJoinTournament() {
        // The local status is advanced after a successful confirmation, without reloading, so
        // btnSetting switches the button to cancel.
        tournamentDetail.setStatus("waiting_match_allocation");
        btnSetting(tournamentDetail);
    }

    @Override
    public void afterSuccessQuitTournament() {
        // The status is reverted to "applied" after a successful withdrawal, so the button offers
        // confirmation again.
        tournamentDetail.setStatus("applied");
        btnSetting(tournamentDetail);
    }
}
