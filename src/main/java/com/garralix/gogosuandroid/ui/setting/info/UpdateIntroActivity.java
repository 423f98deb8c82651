/*
 * A screen for editing the user's intro text. initViews creates the presenter, fills the text
 * field from the cached user and attaches the view. The save button, or the retry button of the
 * failed state, sends the current text to the presenter. afterSaveIntro stores the accepted intro
 * in the cached user, opens InfoActivity and finishes, while onLoadFail switches to state 10004.
 * The presenter is detached again in onDestroy.
 */
package com.garralix.gogosuandroid.ui.setting.info;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.UserProfile.User;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;

import me.xdj.view.MultiStateView;
import me.xdj.view.SimpleMultiStateView;

/**
 * Edits the user's intro. The text field starts from the cached user's intro.
 */
public class UpdateIntroActivity extends BaseAbsActivity implements UpdateIntroMvpView {
    /**
     * Created in initViews; both save paths use it without a null check.
     */
    UpdateIntroPresenter mPresenter;
    /**
     * Set only when the failed state 10004 is inflated.
     */
    Button button;
    @Bind(R.id.button_save)
    Button mSave;
    @Bind(R.id.editText_intro)
    EditText mIntro;

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.main_simple_multistate)
    SimpleMultiStateView simpleMultiStateView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_info_update_intro;
    }

    @Override
    public void initToolBar() {
        mToolbar.setTitle(R.string.title_update_intro);
        mToolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        // Back navigation closes the screen, and unsaved edits are lost.
        mToolbar.setNavigationOnClickListener(NavigationClickListener.create(this));
    }

    final void onNavigationClick(View v) {
        finish();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mPresenter = new UpdateIntroPresenter();
        User mUser = SharedPreferenceUtil.getUserFromSharedPreference(this);
        // Shows the stored intro. Saving sends the field text exactly as edited.
        mIntro.setText(mUser.getIntro());
        // Attached after the field is filled from the cached user.
        mPresenter.attachView(this);
        // The retry button lives in the failed-state layout, so it can only be wired once that
        // layout is inflated.
        simpleMultiStateView.setOnInflateListener(MultiStateInflateListener.create(this));
    }

    // Wires the retry button once the loading-failed state (10004) is inflated
    final void onMultiStateInflate(int state, View view) {
        // Only the failed state gets a listener; other states pass through.
        if (state == 10004) {
            button = (Button) view.findViewById(R.id.getData);
            button.setOnClickListener(RetryClickListener.create(this));
        }
    }

    final void onSaveClick(View v) {
        // Reads the field at the time of the retry click, so text edited after a failure is sent.
        // A cleared field is sent as an empty string, since there is no check.
        mPresenter.saveIntro(mIntro.getText().toString());
    }

    @OnClick(R.id.button_save)
    void saveIntro() {

        // Same call as onSaveClick, so both paths send identical text.
        mPresenter.saveIntro(mIntro.getText().toString());
    }

    @Override
    public void afterSaveIntro(String intro) {

        // Moves the multi-state view to state 10001, replacing a failed state that was showing.
        simpleMultiStateView.setViewState(10001);
        Intent intent = new Intent(UpdateIntroActivity.this, InfoActivity.class);
        startActivity(intent);
        // Only the intro is replaced on the reloaded user, so the other cached fields are saved
        // back as they were.
        User mUser = SharedPreferenceUtil.getUserFromSharedPreference(this);
        mUser.setIntro(intro);
        SharedPreferenceUtil.saveUserToSharedPreference(mUser, this);
        Toast toast = Toast.makeText(this, "成功修改个人简介", Toast.LENGTH_SHORT);
        toast.show();
        // Removes the editor, so back from the new InfoActivity does not return here.
        finish();
    }

    /**
     * These callbacks are empty, so a save in progress and error messages are not shown to the
     * user.
     */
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
        // Does nothing when the view field is null, as it is after unbind.
        if (simpleMultiStateView != null) {
            simpleMultiStateView.setViewState(10004);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    /**
     * Passes inflate events to onMultiStateInflate and keeps the activity referenced while the
     * listener is held.
     */
    private static final class MultiStateInflateListener implements MultiStateView.OnInflateListener {
        private final UpdateIntroActivity activity;

        private MultiStateInflateListener(UpdateIntroActivity updateIntroActivity) {
            this.activity = updateIntroActivity;
        }

        private static MultiStateView.OnInflateListener get(UpdateIntroActivity updateIntroActivity) {
            return new MultiStateInflateListener(updateIntroActivity);
        }

        public static MultiStateView.OnInflateListener create(UpdateIntroActivity updateIntroActivity) {
            return new MultiStateInflateListener(updateIntroActivity);
        }

        @Override
        public void onInflate(int state, View view) {
            this.activity.onMultiStateInflate(state, view);
        }
    }

    /**
     * Passes toolbar navigation clicks to onNavigationClick.
     */
    private static final class NavigationClickListener implements View.OnClickListener {
        private final UpdateIntroActivity activity;

        private NavigationClickListener(UpdateIntroActivity updateIntroActivity) {
            this.activity = updateIntroActivity;
        }

        private static View.OnClickListener get(UpdateIntroActivity updateIntroActivity) {
            return new NavigationClickListener(updateIntroActivity);
        }

        public static View.OnClickListener create(UpdateIntroActivity updateIntroActivity) {
            return new NavigationClickListener(updateIntroActivity);
        }

        @Override
        public void onClick(View view) {
            this.activity.onNavigationClick(view);
        }
    }

    /**
     * Passes retry clicks to onSaveClick, which resends whatever the field currently holds.
     */
    private static final class RetryClickListener implements View.OnClickListener {
        private final UpdateIntroActivity activity;

        private RetryClickListener(UpdateIntroActivity updateIntroActivity) {
            this.activity = updateIntroActivity;
        }

        private static View.OnClickListener get(UpdateIntroActivity updateIntroActivity) {
            return new RetryClickListener(updateIntroActivity);
        }

        public static View.OnClickListener create(UpdateIntroActivity updateIntroActivity) {
            return new RetryClickListener(updateIntroActivity);
        }

        @Override
        public void onClick(View view) {
            this.activity.onSaveClick(view);
        }
    }
}
