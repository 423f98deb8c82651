/*
 * Shows whether the user has bound an id and a game account, and opens IdAuthActivity to bind
 * whichever one is missing. initViews creates a ValidatePresenter, then takes the profile from
 * shared preferences or asks the presenter for it, and also requests the game info. The presenter
 * calls back into the afterSuccess methods, which set the two flags that enable the rows' click
 * handlers. Results returned from IdAuthActivity update the same flags, and finish stores a
 * per-game bind state when an account was confirmed.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Game.UserGame;
import com.garralix.gogosuandroid.model.UserProfile.User;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;

public class ValidateActivity extends BaseAbsActivity implements ValidateMvpView {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_id)
    TextView tvId;
    @Bind(R.id.ll_validate_id)
    LinearLayout llValidateId;
    @Bind(R.id.tv_game_name)
    TextView tvGameName;
    @Bind(R.id.ll_validate_game_name)
    LinearLayout llValidateGameName;

    /**
     * Created and attached in initViews and detached in onDestroy, so it lives as long as the
     * activity.
     */
    ValidatePresenter mPresenter;
    /**
     * True means the id is already bound and a tap on the row does nothing. It starts true, so
     * taps are ignored until the profile check sets it.
     */
    boolean showIdToast = true;
    boolean showNameToast = true;
    /**
     * Set only when a game account is known, either from the server or from a returned result;
     * finish reads it.
     */
    boolean gameNameBound = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_validate;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mPresenter = new ValidatePresenter();
        mPresenter.attachView(this);
        // A stored non-empty national id skips the network call, and the stored user is passed
        // straight to the same callback the presenter would call.
        if (!TextUtils.isEmpty(SharedPreferenceUtil.getUserFromSharedPreference(this).getNational_id())) {
            afterSuccessGetSettingMainMyData(SharedPreferenceUtil.getUserFromSharedPreference(this));
        } else
            mPresenter.getSettingMainMyData();

        // The game lookup runs in every case, alongside the profile request when that request is
        // made.
        mPresenter.getUserGameInfo(SharedPreferenceUtil.getUserFromSharedPreference(this).getUser_id(), SharedPreferenceUtil.getUserFromSharedPreference(this).getGame_id());

        // Both rows share one Intent, and each click overwrites the VALIDATE_TYPE extra just
        // before launching, so the launched screen gets the tapped row's type. Both rows use
        // request code 888.
        final Intent intent = new Intent(this, IdAuthActivity.class);
        llValidateId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!showIdToast) {
                    intent.putExtra("VALIDATE_TYPE", "实名认证");
                    startActivityForResult(intent, 888);
                }
            }
        });
        llValidateGameName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!showNameToast) {
                    intent.putExtra("VALIDATE_TYPE", "游戏昵称");
                    startActivityForResult(intent, 888);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the result code that IdAuthActivity returns. 888 marks the id as bound; 666
        // marks the game account as bound and shows the account saved in shared preferences.
        switch (resultCode) {
            case 888://实名认证
                showIdToast = true;
                tvId.setText("已绑定");
                break;
            case 666://游戏昵称
                showNameToast = true;
                gameNameBound = true;
                tvGameName.setText(SharedPreferenceUtil.getUserGameAccountFromSharedPreference(this));
                break;
        }
    }

    @Override
    public void initToolBar() {
        toolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        toolbarTitle.setText("资格认证");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onShowProgress() {

    }

    @Override
    public void onHideProgress() {

    }

    @Override
    public void onLoadFail() {

    }

    @Override
    public void onError(String errorMsg) {

    }

    @Override
    public void afterSuccessGetSettingMainMyData(User myData) {
        // TextUtils.isEmpty treats both null and "" as empty, and either one leaves the id row
        // clickable.
        if (!TextUtils.isEmpty(myData.getNational_id())) {
            showIdToast = true;
            tvId.setText("已绑定");
        } else
            showIdToast = false;
    }

    @Override
    public void afterSuccessGetUserGameInfo(UserGame account) {
        // A found account is also written to shared preferences, which the 666 result branch later
        // reads back.
        if (!TextUtils.isEmpty(account.getGame_account())) {
            showNameToast = true;
            gameNameBound = true;
            tvGameName.setText(account.getGame_account());
            SharedPreferenceUtil.saveUserGameAccountToSharedPreference(account.getGame_account(), this);
        } else
            showNameToast = false;
    }

    @Override
    public void finish() {
        // Runs after super.finish(). The bind state is saved only when a game account was confirmed.
        super.finish();
        // Game id 5 and game id 1 each save their own bind-state flag, and any other game id saves
        // nothing.
        if (gameNameBound) {
            if (SharedPreferenceUtil.getUserFromSharedPreference(this).getGame_id() == 5) {
                SharedPreferenceUtil.saveUserBindPUBGInfoState(this, true);
            } else if (SharedPreferenceUtil.getUserFromSharedPreference(this).getGame_id() == 1) {
                SharedPreferenceUtil.saveUserBindDOTAnfoState(this, true);

            }
        }
    }

    @Override
    protected void onDestroy() {
        // Detaching before super.onDestroy unsubscribes pending requests, so their callbacks do
        // not reach the destroyed activity.
        mPresenter.detachView();
        super.onDestroy();
    }

}
