/*
 * A screen for changing the user's gender, stored as the code "1" for male and "0" for female.
 * initViews builds the presenter, pre-checks the radio button matching the cached user and
 * attaches the view. A tap on save, or on the retry button of the failed state, sends the code of
 * the checked button to the presenter. The result arrives through afterSaveGender, which updates
 * the cached user and leaves for InfoActivity, or through onLoadFail, which shows state 10004. The
 * presenter is created in initViews and detached in onDestroy, so no save can run before
 * initViews.
 */
package com.garralix.gogosuandroid.ui.setting.info;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.UserProfile.User;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;

import me.xdj.view.MultiStateView;
import me.xdj.view.SimpleMultiStateView;

public class UpdateGenderActivity extends BaseAbsActivity implements UpdateGenderMvpView {
    /**
     * Null until initViews runs, and both save paths call it without a check.
     */
    UpdateGenderPresenter mPresenter;
    /**
     * Holds the retry button from the failed-state layout; it is set only when state 10004 is
     * inflated.
     */
    Button button;
    /**
     * The view binder fills this field and the ones below it before initViews uses them.
     */
    @Bind(R.id.button_save)
    Button mSave;
    @Bind(R.id.radioGroup_gender)
    RadioGroup mGenderGroup;
    @Bind(R.id.radio_male)
    RadioButton mMale;
    @Bind(R.id.radio_female)
    RadioButton mFemal;

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.main_simple_multistate)
    SimpleMultiStateView simpleMultiStateView;


    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_info_update_gender;
    }

    @Override
    public void initToolBar() {
        mToolbar.setTitle(R.string.title_update_gender);
        mToolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        // The toolbar's back arrow goes through onNavigationClick and closes the screen without
        // saving.
        mToolbar.setNavigationOnClickListener(NavigationClickListener.create(this));
    }

    final void onNavigationClick(View v) {
        finish();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mPresenter = new UpdateGenderPresenter();
        // The initial selection comes from the stored user, not from the server.
        User mUser = SharedPreferenceUtil.getUserFromSharedPreference(this);
        String gender = mUser.getGender();
        // Any stored value other than "1" or "0" leaves both buttons unchecked, and a save then
        // sends nothing until the user picks one.
        if (gender.equals("1")) {
            mMale.setChecked(true);
        } else if (gender.equals("0")) {
            mFemal.setChecked(true);
        }
        // Attached only after the radio state is set, so the presenter starts with the screen
        // already filled in.
        mPresenter.attachView(this);
        // The retry button exists only in the inflated failed-state layout, so it has to be wired
        // on inflation rather than here.
        simpleMultiStateView.setOnInflateListener(MultiStateInflateListener.create(this));
    }

    // Wires the retry button once the loading-failed state (10004) is inflated
    final void onMultiStateInflate(int state, View view) {
        // All other states are ignored, and the button is wired again each time state 10004 is
        // inflated.
        if (state == 10004) {
            button = (Button) view.findViewById(R.id.getData);
            button.setOnClickListener(RetryClickListener.create(this));
        }
    }

    /**
     * Retry path from the failed-state button. It must send the same codes as saveGender. If no
     * button is checked, neither case matches and nothing is sent.
     */
    final void onSaveClick(View v) {
        switch (mGenderGroup.getCheckedRadioButtonId()) {
            case R.id.radio_male:
                mPresenter.saveGender("1");
                break;
            case R.id.radio_female:
                mPresenter.saveGender("0");
                break;
        }
    }

    /**
     * Reached through the debouncing listener that the view binder installs. This switch mirrors
     * onSaveClick, so a change to the codes has to be made in both.
     */
    @OnClick(R.id.button_save)
    void saveGender() {
        switch (mGenderGroup.getCheckedRadioButtonId()) {
            case R.id.radio_male:
                mPresenter.saveGender("1");
                break;
            case R.id.radio_female:
                mPresenter.saveGender("0");
                break;
        }
    }

    @Override
    public void afterSaveGender(String gender) {

        // Moves the multi-state view to state 10001, which replaces the failed state if it was
        // showing.
        simpleMultiStateView.setViewState(10001);
        // Opens a new InfoActivity; the finish call at the end then removes this editor from the
        // back stack.
        Intent intent = new Intent(UpdateGenderActivity.this, InfoActivity.class);
        startActivity(intent);
        // Reloads the cached user and changes only its gender, so the other stored fields are
        // written back unchanged.
        User mUser = SharedPreferenceUtil.getUserFromSharedPreference(this);
        mUser.setGender(gender);
        SharedPreferenceUtil.saveUserToSharedPreference(mUser, this);
        Toast toast = Toast.makeText(this, "成功修改性别", Toast.LENGTH_SHORT);
        toast.show();
        finish();
    }

    /**
     * The progress and error callbacks do nothing, so the only feedback is the failed state from
     * onLoadFail or the exit from afterSaveGender.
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
        // Skips the change when the field is null, which is the case after the binder's unbind.
        if (simpleMultiStateView != null) {
            simpleMultiStateView.setViewState(10004);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter that initViews attached.
        mPresenter.detachView();
    }

    /**
     * Forwards inflate events to onMultiStateInflate and keeps a reference to the activity for as
     * long as the multi-state view keeps the listener.
     */
    private static final class MultiStateInflateListener implements MultiStateView.OnInflateListener {
        private final UpdateGenderActivity activity;

        private MultiStateInflateListener(UpdateGenderActivity updateGenderActivity) {
            this.activity = updateGenderActivity;
        }

        private static MultiStateView.OnInflateListener get(UpdateGenderActivity updateGenderActivity) {
            return new MultiStateInflateListener(updateGenderActivity);
        }

        public static MultiStateView.OnInflateListener create(UpdateGenderActivity updateGenderActivity) {
            return new MultiStateInflateListener(updateGenderActivity);
        }

        @Override
        public void onInflate(int state, View view) {
            this.activity.onMultiStateInflate(state, view);
        }
    }

    /**
     * Turns toolbar navigation clicks into calls to onNavigationClick.
     */
    private static final class NavigationClickListener implements View.OnClickListener {
        private final UpdateGenderActivity activity;

        private NavigationClickListener(UpdateGenderActivity updateGenderActivity) {
            this.activity = updateGenderActivity;
        }

        private static View.OnClickListener get(UpdateGenderActivity updateGenderActivity) {
            return new NavigationClickListener(updateGenderActivity);
        }

        public static View.OnClickListener create(UpdateGenderActivity updateGenderActivity) {
            return new NavigationClickListener(updateGenderActivity);
        }

        @Override
        public void onClick(View view) {
            this.activity.onNavigationClick(view);
        }
    }

    /**
     * Sends retry clicks to onSaveClick, which reads the checked button at the time of the click,
     * so a choice changed after a failure is the one sent.
     */
    private static final class RetryClickListener implements View.OnClickListener {
        private final UpdateGenderActivity activity;

        private RetryClickListener(UpdateGenderActivity updateGenderActivity) {
            this.activity = updateGenderActivity;
        }

        private static View.OnClickListener get(UpdateGenderActivity updateGenderActivity) {
            return new RetryClickListener(updateGenderActivity);
        }

        public static View.OnClickListener create(UpdateGenderActivity updateGenderActivity) {
            return new RetryClickListener(updateGenderActivity);
        }

        @Override
        public void onClick(View view) {
            this.activity.onSaveClick(view);
        }
    }
}
