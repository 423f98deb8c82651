/*
 * Lets the user change their signature. initViews fills the text field from the user stored in
 * shared preferences and attaches an UpdateSignaturePresenter. The save button, or the retry
 * button in the multistate view's 10004 state, sends the field's text through
 * mPresenter.saveSignature. On success afterSaveSignature stores the new signature, opens
 * InfoActivity and finishes. On failure onLoadFail switches to state 10004. onDestroy detaches the
 * presenter.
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

public class UpdateSignatureActivity extends BaseAbsActivity implements UpdateSignatureMvpView{

    @Bind(R.id.editText_signature) EditText mSignature;
    @Bind(R.id.button_save) Button mSave;
    @Bind(R.id.toolbar) Toolbar mToolbar;
    UpdateSignaturePresenter mPresenter;
    @Bind(R.id.main_simple_multistate) SimpleMultiStateView simpleMultiStateView;
    /**
     * Retry button taken from the view inflated for state 10004; it stays null until that view is
     * inflated.
     */
    Button button;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_info_update_signature;
    }

    @Override
    public void initToolBar() {
        mToolbar.setTitle(R.string.title_update_signature);
        mToolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mPresenter = new UpdateSignaturePresenter();

        // A null stored signature becomes an empty string, so setText always gets a string; the
        // stored user is read twice here.
        String s = SharedPreferenceUtil.getUserFromSharedPreference(this).getSignature()==null ? "": (String) SharedPreferenceUtil.getUserFromSharedPreference(this).getSignature();
         mSignature.setText(s);
        // Attached before any click can reach saveSignature, so the presenter has a view to report
        // to.
        mPresenter.attachView(this);
        // When the failure view is inflated, its button retries the save
        simpleMultiStateView.setOnInflateListener((stateId, view) -> {
            if(stateId == 10004){
                 button = (Button)view.findViewById(R.id.getData);
                button.setOnClickListener(v -> {
                    mPresenter.saveSignature(mSignature.getText().toString());
                });
            }
        });

    }

    @OnClick(R.id.button_save)
    void saveSignature() {
        mPresenter.saveSignature(mSignature.getText().toString());
    }

    @Override
    public void onShowProgress() {
    }

    @Override
    public void onHideProgress() {
    }

    /**
     * The presenter's error text is not shown; a failed save shows only through onLoadFail's state
     * change.
     */
    @Override
    public void onError(String errorMsg) {
    }


    @Override
    public void onLoadFail() {
        // Set to 10004, which inflates the retry view wired in initViews; the null check covers a
        // call after unbind cleared the field.
        if (simpleMultiStateView != null)
            simpleMultiStateView.setViewState(10004);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the presenter stops further callbacks to this finished activity.
        mPresenter.detachView();
    }

    @Override
    public void afterSaveSignature(String signature) {
        // Sets state 10001, which also leaves 10004 when a retry led here.
        simpleMultiStateView.setViewState(10001);
        Intent intent = new Intent(this, InfoActivity.class);
        this.startActivity(intent);
        // The stored user is reread, changed and saved back, so only its signature changes, and
        // only after the save succeeded.
        User user = SharedPreferenceUtil.getUserFromSharedPreference(this);
        user.setSignature(signature);
        SharedPreferenceUtil.saveUserToSharedPreference(user,this);
        Toast toast = Toast.makeText(this, "成功修改签名", Toast.LENGTH_SHORT);
        toast.show();
        finish();
    }
}
