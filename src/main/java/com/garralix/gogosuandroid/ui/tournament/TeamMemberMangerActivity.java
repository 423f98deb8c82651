/*
 * Screen for managing a team's members: it lists them, kicks a member out after confirmation,
 * changes a member's slot, and lets the user leave or dissolve the team. initViews reads the
 * captain and team ids from the intent, builds a bottom wheel-picker dialog and a centred confirm
 * dialog, and wires the row binder's callbacks to them. It then asks the presenter for the team
 * detail. The presenter answers through the after... callbacks, which update the shared items list
 * using row positions and ids stored in fields when a dialog was opened.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.afollestad.materialdialogs.MaterialDialog;
import com.aigestudio.wheelpicker.WheelPicker;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Tournament.TeamDetail;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.signup.CustomView.NormalDialog;
import com.garralix.gogosuandroid.ui.signup.CustomView.WheelPickerDialog;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class TeamMemberMangerActivity extends BaseAbsActivity implements TeamMemberMangerMvpView {

    TeamMemberMangerPresenter mPresenter;

    @Bind(R.id.rv_member) RecyclerView rvMember;

    @Bind(R.id.btn_quit) Button btnQuit;

    @Bind(R.id.toolbar_title) TextView toolbarTitle;
    @Bind(R.id.toolbar) Toolbar toolbar;

    MultiTypeAdapter multiTypeAdapter;

    Items items;

    MaterialDialog mdialog;
    WheelPicker normalPicker; //位置滚轮
    WheelPickerDialog dialog;//位置选择器
    TextView cancel;
    TextView confirm;


    TextView mCancel;
    TextView mConfirm;
    NormalDialog normalDialog;//删除队员时的二次确认

    JoinedTeamMemberBinder memberBinder;
    /**
     * True only when the stored user's id equals captainUserId. It picks the quit button's label
     * and the mode passed to TeamMangerDialog.
     */
    boolean isCaptain;
    int teamId;

    /**
     * removePosition and removeUserId are set by a kick click, then read by the confirm button and
     * by afterKickOutMember.
     */
    int removePosition;
    int removeUserId;
    /**
     * 1-based slot number last confirmed in the picker. afterChangePosition writes this stored
     * value, not its argument.
     */
    int rolePosition;
    int userId;
    int adapterPosition;
    /**
     * Separate read of the same TEAM_ID extra as teamId. Only the quit request uses it.
     */
    int tid;

    /**
     * Defaults to 0 when the intent carries no CAPTAIN_ID.
     */
    int captainUserId;//返回的队长id

    /**
     * Five slot labels. Picker index i stands for slot i + 1.
     */
    List<String> positions = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_team_member_manger;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        positions.add("1号位");
        positions.add("2号位");
        positions.add("3号位");
        positions.add("4号位");
        positions.add("5号位");

        // Both ids fall back to 0 if the extras are absent.
        captainUserId = getIntent().getIntExtra("CAPTAIN_ID", 0);

        teamId = getIntent().getIntExtra("TEAM_ID", 0);

        mdialog = new MaterialDialog.Builder(this)
                .content(R.string.please_wait)
                .progress(true, 0)
                .build();
        memberBinder = new JoinedTeamMemberBinder(true, SharedPreferenceUtil.getUserFromSharedPreference(this).getUser_id());
        memberBinder.setmCaptainId(captainUserId);

        //根据id是否与队长id匹配来显示解散战队或者离队
        if (SharedPreferenceUtil.getUserFromSharedPreference(this).getUser_id() == captainUserId) {
            btnQuit.setText("解散战队");
            isCaptain = true;
        } else {
            btnQuit.setText("我要离队");
        }

        //位置选择器
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with no parent. Size and gravity are applied through the dialog window below.
        View layout = inflater.inflate(R.layout.wheel_picker_dialog_layout, null);
        dialog = new WheelPickerDialog(this);
        // Android requires window features to be requested before content is set, so this comes
        // ahead of setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(layout);

        //设置wheel picker显示数据
        normalPicker = (WheelPicker) layout
                .findViewById(R.id.normal_picker);
        cancel = (TextView) layout
                .findViewById(R.id.picker_cancle);
        confirm = (TextView) layout
                .findViewById(R.id.picker_confirm);

        // Anchors the picker to the bottom edge at full screen width, with height wrapping its
        // content.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值

        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        //删除队员二次确认dialog
        View knickOutDialog = inflater.inflate(R.layout.item_dialog_cancel_or_confirm, null);
        normalDialog = new NormalDialog(this);

        normalDialog.setContentView(knickOutDialog);

        //初始化两个按钮:
        mCancel = (TextView) knickOutDialog.findViewById(R.id.tv_dialog_cancel);
        mConfirm = (TextView) knickOutDialog.findViewById(R.id.tv_dialog_confirm);

        // Confirm dialog is centred and also stretched to full width.
        Window window = normalDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes(); // 获取对话框当前的参数值
        params.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        //踢人事件
        memberBinder.setOnItemClickListener(new JoinedTeamMemberBinder.OnItemClickListener() {
            @Override
            public void getUsrId(int userId, int position) {
                // The row and user are stored here because the dialog's confirm handler and the
                // later success callback have no other way to know which member was chosen.
                removePosition = position;
                removeUserId = userId;
                normalDialog.show();
            }
        });

        //改变位置区域功能
        //wheel picker
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is 0-based and slots are 1-based. Choosing the third label (index 2)
                // sends 3. userId is the one stored by the last onSelect.
                rolePosition = normalPicker.getCurrentItemPosition() + 1;
                mPresenter.changeMemberPosition(userId, rolePosition, teamId);

                dialog.dismiss();
            }
        });

        //确认踢人
        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the request starts, so the progress dialog is not shown
                // under it.
                normalDialog.dismiss();
                mPresenter.kickOutMember(teamId, removeUserId);
            }
        });

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                normalDialog.dismiss();
            }
        });

        //改变位置
        memberBinder.setOnSelectPosition(new JoinedTeamMemberBinder.OnSelectPosition() {
            @Override
            public void onSelect(int userId, int position) {
                // The same five labels are set again each time the picker opens.
                normalPicker.setData(positions);
                dialog.show();
                adapterPosition = position;
                // Qualified because the callback parameter has the same name as the field.
                TeamMemberMangerActivity.this.userId = userId;
            }
        });

        // The adapter shares this items list. Entries of type TeamDetail.MembersBean are drawn by
        // memberBinder.
        items = new Items();
        multiTypeAdapter = new MultiTypeAdapter(items);
        multiTypeAdapter.register(TeamDetail.MembersBean.class, memberBinder);
        rvMember.setAdapter(multiTypeAdapter);
        rvMember.setLayoutManager(new LinearLayoutManager(this));

        mPresenter = new TeamMemberMangerPresenter();
        mPresenter.attachView(this);

        tid = getIntent().getIntExtra("TEAM_ID", 0);
        // The member list arrives later through afterGetMyTeam.
        mPresenter.getTeamDetail(teamId);


        btnQuit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local dialog hides the picker field of the same name. quitTeam runs for any
                // item click, whatever mode string comes back.
                TeamMangerDialog dialog = TeamMangerDialog.newInstance(isCaptain);
                dialog.setOnItemClick(new TeamMangerDialog.OnItemClick() {
                    @Override
                    public void onClck(String mode) {
                        mPresenter.quitTeam(tid);
                        dialog.dismiss();
                    }
                });
                dialog.show(getSupportFragmentManager(), "missile");
            }
        });
    }

    @Override
    public void initToolBar() {
        toolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbarTitle.setText("组员管理");
    }

    @Override
    public void afterQuitTeam() {
        Toast.makeText(this, "退出队伍成功", Toast.LENGTH_SHORT).show();
        // Reopens the team screen with MODE set to team. finish removes this screen so Back does
        // not return to a team the user has left.
        Intent intent = new Intent(this, TeamAndTournamentActivity.class);
        intent.putExtra("MODE", "team");
        startActivity(intent);
        finish();
    }

    @Override
    public void afterKickOutMember() {
        Toast.makeText(this, "移除队员成功", Toast.LENGTH_SHORT).show();
        // Removes by the row stored at click time, then redraws the whole list.
        items.remove(removePosition);
        multiTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void afterChangePosition(String position) {
        // The cast holds because only member beans are ever added to items. A rolePosition of 3 is
        // stored as "3", and only the changed row is redrawn.
        TeamDetail.MembersBean memberBean = (TeamDetail.MembersBean) items.get(adapterPosition);
        memberBean.setPosition_id(String.valueOf(rolePosition));
        multiTypeAdapter.notifyItemChanged(adapterPosition);
    }

    @Override
    public void onShowProgress() {
        mdialog.show();
    }

    @Override
    public void onHideProgress() {
        mdialog.dismiss();
    }

    @Override
    public void onError(String errorMsg) {

    }

    @Override
    public void onLoadFail() {

    }

    @Override
    public void afterGetMyTeam(TeamDetail myTeam) {
        // New members are appended to the existing list. setItems hands the adapter the same list
        // instance before the full redraw.
        items.addAll(myTeam.getMembers());
        multiTypeAdapter.setItems(items);
        multiTypeAdapter.notifyDataSetChanged();
    }
}
