/*
 * Lets the user pick one preferred game from radio buttons spread over three RadioGroups, then
 * saves it through PreferGamePresenter and routes to the next screen. Picking a button clears the
 * other groups, records its numeric game id in gameId and shows the game's name on the save
 * button. On entry, the stored user's game id preselects a button. A throttled click on save
 * subscribes to that id and saves it. The PreferGameMvpView callbacks below then update stored
 * preferences and open the main screen, the account-entry screens or the coach application,
 * depending on extras in the starting intent.
 */
package com.garralix.gogosuandroid.ui.setting.info;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.garralix.gogosuandroid.App;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Game.ServerData;
import com.garralix.gogosuandroid.model.Game.UserGame;
import com.garralix.gogosuandroid.model.UserProfile.User;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.coachmanagement.applyToBeCoach.ApplyToBeCoachActivity;
import com.garralix.gogosuandroid.ui.main.MainActivity;
import com.garralix.gogosuandroid.ui.signup.KingGloryFillInfoActivity;
import com.garralix.gogosuandroid.ui.signup.SignupInfoActivity;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.google.android.gms.analytics.HitBuilders;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.Subscriber;
import rx.Subscription;

public class PreferGameActivity extends BaseAbsActivity implements PreferGameMvpView {

    @Bind(R.id.button_save)
    Button mButton;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;

    @Bind(R.id.radio_dota)
    RadioButton mDota;
    @Bind(R.id.radio_lol)
    RadioButton mLol;
    @Bind(R.id.radio_ow)
    RadioButton mOw;
    @Bind(R.id.radio_kg)
    RadioButton mKg;
    @Bind(R.id.radio_pubg)
    RadioButton mPubg;
    @Bind(R.id.radio_csgo)
    RadioButton mCsgo;
    @Bind(R.id.radio_apex)
    RadioButton mApex;
    @Bind(R.id.radio_knives_out)
    RadioButton mKnivesOut;
    @Bind(R.id.rg_hot_game)
    RadioGroup mHotGameGroup;
    @Bind(R.id.rg_all_game_first)
    RadioGroup mFirstAllGames;
    @Bind(R.id.rg_all_game_second)
    RadioGroup mSecondAllGames;

    /**
     * Kept so onDestroy can stop the save-button click stream.
     */
    Subscription subscription;
    PreferGamePresenter mPresenter;
    /**
     * Game id of the current pick. 0 means nothing is picked, and the save click then shows a
     * prompt instead of saving. The listeners here set 1 to 6, 8 or 11.
     */
    int gameId = 0;
    /**
     * Starting intent, kept for its extras (GO_TO_APPLY_TO_BE_COACH, NEW_USER, SIGNUPPASSWORD,
     * coach title and approval), which decide where the callbacks navigate.
     */
    Intent preIntent;
    /**
     * Gate for afterSaveGame's jump to MainActivity. It stays false until the save click or the
     * account branch of goToMainActivity sets it.
     */
    boolean userGameInfoExisted = false;
    @Override
    public int getLayoutId() {
        return R.layout.activity_prefergame_new;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The presenter is attached before any listener is registered, because the click handler
        // and the callbacks call into it.
        mPresenter = new PreferGamePresenter();
        mPresenter.attachView(this);
        preIntent = getIntent();

        //防抖，500毫秒内只响应第一次点击
        subscription = RxView.clicks(mButton)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {
                        //尚未选择游戏
                        if (gameId == 0){
                            Toast.makeText(PreferGameActivity.this,"请选择你喜欢的游戏",Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Set before saving so that afterSaveGame, when reached, goes on to
                        // MainActivity.
                        userGameInfoExisted = true;
                        // Both calls pass the same id: subscribe gets the int and savePreGame its
                        // decimal string, so a pick of 5 becomes "5".
                        mPresenter.subscribe(gameId);
                        mPresenter.savePreGame(String.valueOf(gameId));
                    }
                });

        // Each listener acts only when its button becomes checked. It clears the other two
        // RadioGroups, because a RadioGroup keeps only its own buttons exclusive, then records
        // this button's id and label.
        mPubg.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mFirstAllGames.clearCheck();
                mSecondAllGames.clearCheck();
                changeButtonStyle(R.drawable.btn_prefer_pubg, "绝地求生", 5);
            }
        });

        mCsgo.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mHotGameGroup.clearCheck();
                mSecondAllGames.clearCheck();
                changeButtonStyle(R.drawable.btn_prefer_csgo, "CSGO", 6);
            }
        });

        mDota.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                mHotGameGroup.clearCheck();
                mSecondAllGames.clearCheck();
                changeButtonStyle(R.drawable.btn_prefer_dota, "Dota2", 1);
            }
        });

        mLol.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                mHotGameGroup.clearCheck();
                mSecondAllGames.clearCheck();
                changeButtonStyle(R.drawable.btn_prefer_lol, "英雄联盟", 2);
            }
        });

        mOw.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                mHotGameGroup.clearCheck();
                mSecondAllGames.clearCheck();
                changeButtonStyle(R.drawable.btn_prefer_ow, "守望先锋", 3);
            }
        });

        mKg.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                mFirstAllGames.clearCheck();
                mSecondAllGames.clearCheck();
                changeButtonStyle(R.drawable.btn_prefer_kg, "王者荣耀", 4);
            }
        });

        mKnivesOut.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mFirstAllGames.clearCheck();
                mSecondAllGames.clearCheck();
                changeButtonStyle(R.drawable.btn_prefer_knives_out, "和平精英", 8);
            }
        });

        mApex.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mFirstAllGames.clearCheck();
                mSecondAllGames.clearCheck();
                changeButtonStyle(R.drawable.btn_prefer_knives_out, "APEX", 11);
            }
        });

        // Runs after the listeners are registered, so setChecked fires the matching listener and
        // fills gameId and the button label. For example, a stored id of 6 checks mCsgo, clears
        // mHotGameGroup and mSecondAllGames, and sets gameId to 6. An id with no case leaves
        // gameId at 0.
        switch (SharedPreferenceUtil.getUserFromSharedPreference(this).getGame_id()) {
            case 1:
                mDota.setChecked(true);
                break;
            case 2:
                mLol.setChecked(true);
                break;
            case 3:
                mOw.setChecked(true);
                break;
            case 4:
                mKg.setChecked(true);
                break;
            case 5:
                mPubg.setChecked(true);
                break;
            case 6:
                mCsgo.setChecked(true);
                break;
            case 8:
                mKnivesOut.setChecked(true);
                break;
            case 11:
                mApex.setChecked(true);
                break;
            default:
                break;
        }

        // Sent on every entry with no label; afterSaveGame sends the same category labelled with
        // the saved id.
        App.getINSTANCE().getDefaultTracker().send(new HitBuilders.EventBuilder()
                .setCategory("android_clickChangeGame")
                .build());
    }


    /**
     * Sets the save button's label to the game name and stores the id read by the save click and
     * the navigation callbacks.
     */
    public void changeButtonStyle(int bg, String text, int gameId) {
        mButton.setText(text);
        this.gameId = gameId;
    }

    @Override
    public void initToolBar() {
        setSupportActionBar(mToolbar);
        // The built-in title is hidden so that only mToolbarTitle shows the screen title.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbarTitle.setText(R.string.title_prefer_game);
        mToolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        mToolbar.setNavigationOnClickListener(view -> {
            finish();
        });
    }

    @Override
    public void onShowProgress() {

    }

    @Override
    public void onHideProgress() {

    }

    @Override
    public void onError(String errorMsg) {
        Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onLoadFail() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is detached first; unsubscribing then removes the click stream so later
        // clicks no longer reach it.
        mPresenter.detachView();

        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void afterSaveGame(int gameId) {
        // Reads the stored user, changes only game_id and writes it back, so the rest of the
        // stored profile is kept.
        User currentUser = SharedPreferenceUtil.getUserFromSharedPreference(this);
        currentUser.setGame_id(gameId);

        //把用户信息更新到Sp中
        SharedPreferenceUtil.saveUserToSharedPreference(currentUser, this);
        App.getINSTANCE().getDefaultTracker().send(new HitBuilders.EventBuilder()
                .setCategory("android_clickChangeGame")
                .setLabel(String.valueOf(gameId))
                .build());

        //判断逻辑思路，如果从申请成为教练进入该activity
        if (!TextUtils.isEmpty(preIntent.getStringExtra("GO_TO_APPLY_TO_BE_COACH"))) {
            // In the coach flow the id goes to the presenter as a string, and this method opens no
            // screen itself.
            mPresenter.upDateCoachGameId(String.valueOf(gameId));
        } else {
            if (userGameInfoExisted) {     //并且如果已经存在过账号信息
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("SELECTED_MAIN_ACTIVITY_TAB", 2);
                if (preIntent.getBooleanExtra("NEW_USER", false)) {
                    intent.putExtra("HAS_MADE_FIRST_ORDER", false);
                }
                // NEW_TASK together with CLEAR_TASK replaces the current task, so pressing back in
                // MainActivity, opened on tab 2, does not return here. When userGameInfoExisted is
                // false, nothing opens and this screen stays.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        }
    }

    //跳转至填写用户游戏输入界面
    @Override
    public void goToSaveGameInfo() {
        // Saves the pick again, then opens an info screen: gameId 4 goes to
        // KingGloryFillInfoActivity and any other id to SignupInfoActivity with GAME_ID. With
        // SIGNUPPASSWORD set, neither screen gets FILL_GAME_INFO; otherwise both carry it. This
        // screen is not finished.
        Intent intent = new Intent();
        intent.putExtra("GAME_ID", gameId);
        intent.setClass(this, SignupInfoActivity.class);
        mPresenter.savePreGame(String.valueOf(gameId));
        if (preIntent.getBooleanExtra("SIGNUPPASSWORD", false)) {
            if (gameId == 4) {
                startActivity(new Intent(this, KingGloryFillInfoActivity.class));
            } else {
                startActivity(intent);
            }
        } else {
            if (gameId == 4) {
                Intent kingGloryIntent = new Intent(this, KingGloryFillInfoActivity.class);
                kingGloryIntent.putExtra("FILL_GAME_INFO", "FILL_GAME_INFO");
                startActivity(kingGloryIntent);
            } else {
                intent.putExtra("FILL_GAME_INFO", "FILL_GAME_INFO");
                startActivity(intent);
            }
        }
    }

    @Override
    public void goToMainActivity(UserGame userGame) {
        //判断用户是否已经有了GameAccount，如果有，则存入并保存偏好游戏，如果没有，则跳转至添加账号信息页面
        if (TextUtils.isEmpty(userGame.getGame_account())) {
            // TextUtils.isEmpty treats a null account the same as an empty one, so both lead to
            // SignupInfoActivity.
            Intent intent = new Intent();
            intent.putExtra("GAME_ID", gameId);
            intent.setClass(this, SignupInfoActivity.class);
            // SERVERID takes the id of the last server whose game_id is 4. If none matches, no
            // SERVERID is sent.
            for (ServerData serversBean : userGame.getServers()) {
                if (serversBean.getGame_id() == 4) {
                    intent.putExtra("SERVERID", serversBean.getId());
                }
            }
            intent.putExtra("FILL_GAME_INFO", "FILL_GAME_INFO");
            startActivity(intent);
        } else {
            // Marks the account as present so that the jump to MainActivity in afterSaveGame is
            // allowed, stores the account, then saves the pick.
            userGameInfoExisted = true;
            SharedPreferenceUtil.saveUserGameAccountToSharedPreference(userGame.getGame_account(), this);
            mPresenter.savePreGame(String.valueOf(gameId));
        }
    }

    @Override
    public void afterSubscribeSuccess() {
        // Only records that a subscription has succeeded; nothing on screen changes.
        SharedPreferenceUtil.saveFirstSubscription(this, true);
    }

    @Override
    public void afterUpdateCoachGameId() {
        // Forwards the coach title and approval flag from the starting intent, plus the saved
        // gameId, then closes this screen. A missing title is passed on as null, and approval
        // defaults to false.
        Intent intent = new Intent(this, ApplyToBeCoachActivity.class);
        intent.putExtra("APPLY_TO_BE_COACH_TITLE", preIntent.getStringExtra("APPLY_TO_BE_COACH_TITLE"));
        intent.putExtra("HAS_APPROVED_COACH",preIntent.getBooleanExtra("HAS_APPROVED_COACH",false));
        intent.putExtra("GAME_ID", gameId);
        startActivity(intent);
        finish();
    }
}
