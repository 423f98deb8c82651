/*
 * The settings screen for a group chat thread. Its thread id comes from the intent, and every
 * presenter request uses it. initViews creates and attaches the presenter, asks for the thread's
 * info and wires the row and button clicks. afterGetThreadData then sets the do-not-disturb switch
 * and installs its listener. Leaving through find-record, clear-record or a successful exit posts
 * an event on RxBus before the activity finishes.
 */
package com.garralix.gogosuandroid.ui.messaging.groupChat;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Bind;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.event.ClearChatHistory;
import com.garralix.gogosuandroid.event.ExitGroupChat;
import com.garralix.gogosuandroid.model.JPushExtra.GetSingleThreadData;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.messaging.chatting.ChattingActivity;
import com.garralix.gogosuandroid.util.RxBus;

public class GroupChatSettingActivity extends BaseAbsActivity implements GroupChatSettingMvpView {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;

    @Bind(R.id.sw_no_disturb)
    Switch swNoDisturb;

    @Bind(R.id.rl_find_record)
    RelativeLayout rlFindRecord;

    @Bind(R.id.rl_clear_record)
    RelativeLayout rlClearRecord;

    @Bind(R.id.btn_exit_group_chat)
    Button exit_group_chat;

    int thread_id;

    GroupChatSettingPresenter mPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_chat_setting;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // If the extra is missing, the id is 0, and 0 is then sent in every presenter call.
        thread_id = getIntent().getIntExtra("CHATTING_HISTORY_THREAD_ID", 0);
        mPresenter = new GroupChatSettingPresenter();
        mPresenter.attachView(this);
        mPresenter.getThreadInfo(thread_id);
        // Opens the chat with the same thread id, then sends the same ExitGroupChat event that
        // afterExitGroupChat sends, and closes this screen.
        rlFindRecord.setOnClickListener(v -> {
            startActivity(new Intent(GroupChatSettingActivity.this, ChattingActivity.class).putExtra("CHATTING_HISTORY_THREAD_ID", thread_id));
            RxBus.getDefault().send(new ExitGroupChat());
            finish();
        });
        // The ClearChatHistory event is sent and the screen finishes right away, without waiting
        // for the presenter's result.
        rlClearRecord.setOnClickListener(v -> {
            mPresenter.clearChattingRecord(thread_id);
            RxBus.getDefault().send(new ClearChatHistory());
            finish();
        });
        // Unlike the two rows, this button does not finish here; the screen closes only when
        // afterExitGroupChat is called.
        exit_group_chat.setOnClickListener(v -> mPresenter.exitGroupChat(thread_id));
    }

    @Override
    public void initToolBar() {
        mToolbarTitle.setText("群设置");
        mToolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public void onShowProgress() {

    }

    @Override
    public void onHideProgress() {

    }

    @Override
    public void onError(String errorMsg) {

    }

    @Override
    public void onLoadFail() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This ends the attachment made in initViews.
        mPresenter.detachView();
    }

    @Override
    public void afterExitGroupChat() {
        RxBus.getDefault().send(new ExitGroupChat());
        finish();
    }

    @Override
    public void afterGetThreadData(GetSingleThreadData data) {
        // The switch is set before its listener is installed, so showing the loaded state does not
        // trigger a noDisturb or turnOffDisturb request.
        if (data.isThread_blacklisted()) {
            swNoDisturb.setChecked(true);
        } else {
            swNoDisturb.setChecked(false);
        }
        // Each call replaces the previous listener. From then on, checking the switch calls
        // noDisturb and unchecking it calls turnOffDisturb for this thread.
        swNoDisturb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mPresenter.noDisturb(thread_id);
            } else {
                mPresenter.turnOffDisturb(thread_id);
            }
        });
    }
}
