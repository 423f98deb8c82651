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

import me.xdj.view.SimpleMultiStateView;

/**
 * Edits the user's gender as a code: the male button maps to "1" and the female button to "0". The
 * cached user's gender is read back using the same codes.
 */
public class UpdateGenderActivity extends BaseAbsActivity implements UpdateGenderMvpView {
    UpdateGenderPresenter mPresenter;
    Button button;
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
        mToolbar.setNavigationOnClickListener(UpdateGenderActivity$$Lambda$2.lambdaFactory$(this));
    }

    final void onNavigationClick(View v) {
        finish();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The presenter must exist before the inflate listener is set, because the retry button
        // calls onSaveClick, which uses it.
        mPresenter = new UpdateGenderPresenter();
        User mUser = SharedPreferenceUtil.getUserFromSharedPreference(this);
        String gender = mUser.getGender();
        // Any other stored value leaves both buttons unchecked.
        if (gender.equals("1")) {
            mMale.setChecked(true);
        } else if (gender.equals("0")) {
            mFemal.setChecked(true);
        }
        // Attached here and detached in onDestroy.
        mPresenter.attachView(this);
        simpleMultiStateView.setOnInflateListener(UpdateGenderActivity$$Lambda$1.lambdaFactory$(this));
    }

    // Wires the retry button once the loading-failed state (10004) is inflated
    final void onMultiStateInflate(int state, View view) {
        if (state == 10004) {
            button = (Button) view.findViewById(R.id.getData);
            button.setOnClickListener(UpdateGenderActivity$$Lambda$3.lambdaFactory$(this));
        }
    }

    /**
     * Retry path from the failed-state button. It must send the same codes as saveSignature. If no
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
     * Save-button path. Keep its codes in step with onSaveClick.
     */
    @OnClick(R.id.button_save)
    void saveSignature() {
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

        simpleMultiStateView.setViewState(10001);
        Intent intent = new Intent(UpdateGenderActivity.this, InfoActivity.class);
        startActivity(intent);
        // Writes the new gender back into the cached user so later reads of the cache see it.
        User mUser = SharedPreferenceUtil.getUserFromSharedPreference(this);
        mUser.setGender(gender);
        SharedPreferenceUtil.saveUserToSharedPreference(mUser, this);
        Toast toast = Toast.makeText(this, "成功修改性别", Toast.LENGTH_SHORT);
        toast.show();
        finish();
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
        // Bound views are set to null on unbind, so a failure reported after that must not touch
        // them.
        if (simpleMultiStateView != null) {
            simpleMultiStateView.setViewState(10004);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in initViews.
        mPresenter.detachView();
    }
}
