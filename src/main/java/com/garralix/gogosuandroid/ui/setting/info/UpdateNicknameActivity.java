/*
 * Lets the user change their nickname. initViews fills the text field from the user stored in
 * shared preferences and attaches an UpdateNicknamePresenter. The save button, or the retry button
 * shown in the multistate view's 10004 state, sends the field's text through
 * mPresenter.saveNickname. On success the presenter calls afterSaveNickname, which writes the name
 * into the stored user, opens InfoActivity and finishes. On failure it calls onError, then
 * onLoadFail. onDestroy detaches the presenter.
 */
package com.garralix.gogosuandroid.ui.setting.info;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.UserProfile.User;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;

import me.xdj.view.SimpleMultiStateView;

public class UpdateNicknameActivity extends BaseAbsActivity implements UpdateNicknameMvpView{

    @Bind(R.id.editText_nickname) EditText mNickname;
    @Bind(R.id.button_save) Button mSave;
    @Bind(R.id.toolbar) Toolbar mToolbar;
    @Bind(R.id.main_simple_multistate) SimpleMultiStateView simpleMultiStateView;
    /**
     * Retry button taken from the view inflated for state 10004; it stays null until that view is
     * inflated.
     */
    Button button;

    UpdateNicknamePresenter mPresenter;


    @Override
    public void initViews(Bundle savedInstanceState) {

        mPresenter = new UpdateNicknamePresenter();

        // The field starts with the stored name, so saving unchanged text resends the current
        // name.
        mNickname.setText(SharedPreferenceUtil.getUserFromSharedPreference(this).getName().toString());
        // Attached before any click can reach saveNickname, whose checkViewAttached needs an
        // attached view.
        mPresenter.attachView(this);
        // When the failure view is inflated, its button retries the save
        simpleMultiStateView.setOnInflateListener((stateId, view) -> {
            if(stateId == 10004){
                button = (Button)view.findViewById(R.id.getData);
                button.setOnClickListener(v -> {
                    mPresenter.saveNickname(mNickname.getText().toString());
                });
            }
        });

    }

    @OnClick(R.id.button_save)
    void saveNickname(){
        mPresenter.saveNickname(mNickname.getText().toString());
    }

    @Override
    public void afterSaveNickname(String nickname) {
        simpleMultiStateView.setViewState(10001);
        Intent intent = new Intent(this, InfoActivity.class);
        this.startActivity(intent);
        // The stored user is reread, changed and saved back, so only its name changes, and only
        // after the server reported success.
        User user = SharedPreferenceUtil.getUserFromSharedPreference(this);
        user.setName(nickname);
        SharedPreferenceUtil.saveUserToSharedPreference(user,this);
        Toast toast = Toast.makeText(this, "成功修改昵称", Toast.LENGTH_SHORT);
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
        Toast toast = Toast.makeText(this, errorMsg, Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * Set to 10004 after a failed save, which inflates the retry view wired in initViews; the null
     * check covers a call after unbind cleared the field.
     */
    public void onLoadFail() {
        if (simpleMultiStateView != null)
            simpleMultiStateView.setViewState(10004);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // detachView also unsubscribes the latest save, so its callbacks do not reach this
        // finished activity.
        mPresenter.detachView();
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_info_update_nickname;
    }

    @Override
    public void initToolBar() {
        mToolbar.setTitle(R.string.title_update_nickname);
        mToolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        mToolbar.setNavigationOnClickListener(v -> finish());
    }
}
