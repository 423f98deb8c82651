/*
 * Shows one of two binding forms, chosen by the VALIDATE_TYPE intent extra, and submits it through
 * IdAuthPresenter. The national-ID form enables its confirm button only while both the name and ID
 * inputs are non-empty. The game-account form enables its button only while the account input is
 * non-empty. The presenter calls back into afterPostNationId or afterSaveGameAccount, which set a
 * result code and close the screen. finish then records a per-game bound flag if an account was
 * saved.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func2;

public class IdAuthActivity extends BaseAbsActivity implements IdAuthMvpView {
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_id)
    EditText etId;
    @Bind(R.id.btn_confrim)
    Button btnConfrim;
    /**
     * Game Layout
     */
    @Bind(R.id.ll_game_layout)
    LinearLayout mGameLayout;
    @Bind(R.id.et_game_name)
    EditText mEditGameName;
    @Bind(R.id.btn_game_confirm)
    Button mConfirmName;
    /**
     * Holds the combined name and ID watcher started in initListener; onDestroy cancels it.
     */
    Subscription subscription;
    /**
     * Activity Title
     */
    String mType;
    Subscription mSubscription;

    /**
     * National Id Layout
     */
    @Bind(R.id.ll_post_national_id)
    LinearLayout mNationalIdLayout;
    @Bind(R.id.warning)
    TextView mWarning;
    MaterialDialog dialog;
    /**
     * Created and attached in initViews before initListener runs, so the click handlers always
     * find an attached presenter.
     */
    IdAuthPresenter mPpresenter;
    // Set once the matching binding request has succeeded
    boolean nationalIdBind = false;
    /**
     * Read by finish to decide whether to store the per-game bound flag.
     */
    boolean accountBind = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_id_auth;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mPpresenter = new IdAuthPresenter();
        mPpresenter.attachView(this);
        // A single indeterminate progress dialog, reused by onShowProgress and onHideProgress.
        dialog = new MaterialDialog.Builder(this).content(R.string.please_wait).progress(true, 0).build();
        mType = getIntent().getStringExtra("VALIDATE_TYPE");
        // TextUtils.equals tolerates a missing extra: a null mType falls to the else branch and
        // shows the game-account form.
        if (TextUtils.equals(mType, "实名认证")) {
            mNationalIdLayout.setVisibility(View.VISIBLE);
            mGameLayout.setVisibility(View.GONE);
            mWarning.setText("身份信息确认后不予修改");
        } else {
            mNationalIdLayout.setVisibility(View.GONE);
            mGameLayout.setVisibility(View.VISIBLE);
            // Game id 1 gets its own warning text, and every other id shares the second text.
            if(SharedPreferenceUtil.getUserFromSharedPreference(this).getGame_id()==1){
                mWarning.setText("请务必绑定正确的DOTA2数字ID，否则将导致您无法获得比赛名次和奖励，如需更改请联系客服！");
    }else {
                mWarning.setText("请务必绑定正确的游戏角色名称，否则将导致您无法获得比赛名次和奖励，如需更改请联系客服！");
            }
        }

        toolbarTitle.setText(mType);
        initListener();
    }

    public void initListener() {
        Observable<CharSequence> observableName = RxTextView.textChanges(etName);
        Observable<CharSequence> observableId = RxTextView.textChanges(etId);
        // combineLatest emits only after both inputs have produced a value. textChanges emits the
        // current text on subscribe, so the button state is set at once. Example: name "a" with an
        // empty ID gives true && false = false, which disables btnConfrim.
        subscription = Observable.combineLatest(observableName, observableId, new Func2<CharSequence, CharSequence, Boolean>() {
            @Override
            public Boolean call(CharSequence t1, CharSequence t2) {
                return isEditextEdited(t1.toString()) && isEditextEdited(t2.toString());
            }
        }).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                RxView.enabled(btnConfrim).call(aBoolean);
            }
        });
        // Sends the action name save_national_info with the cached user id, the ID text and the
        // name text, in that argument order.
        btnConfrim.setOnClickListener(v -> {
            mPpresenter.validateId("save_national_info",
                    SharedPreferenceUtil.getUserFromSharedPreference(IdAuthActivity.this).getUser_id(),
                    etId.getText().toString(),
                    etName.getText().toString());
        });

        mConfirmName.setOnClickListener(v -> {
            mPpresenter.saveGameAccount(SharedPreferenceUtil.getUserFromSharedPreference(IdAuthActivity.this).getGame_id(),
                    mEditGameName.getText().toString());
        });

        // Applies the same empty-text rule as isEditextEdited to the single game-account input.
        RxTextView.textChanges(mEditGameName).subscribe(new Subscriber<CharSequence>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(CharSequence text) {
                if(TextUtils.isEmpty(text.toString())){
                    mConfirmName.setEnabled(false);
                }else{
                    mConfirmName.setEnabled(true);
                }
            }
        });
    }

    public boolean isEditextEdited(String text) {
        return !TextUtils.isEmpty(text);
    }

    @Override
    public void initToolBar() {
        toolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        toolbar.setNavigationOnClickListener(v -> this.finish());
    }


    @Override
    public void onShowProgress() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onHideProgress() {
        dialog.dismiss();
    }

    @Override
    public void onError(String errorMessage) {

    }

    @Override
    public void onLoadFail() {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    /**
     * super.finish runs first and the flag is written afterwards. The flag is saved only for game
     * ids 5 and 1, each through its own SharedPreferenceUtil method, and other ids store nothing.
     * Toolbar back navigation also ends here, and with accountBind still false it saves nothing.
     */
    @Override
    public void finish() {
        super.finish();
        if (accountBind){
            if(SharedPreferenceUtil.getUserFromSharedPreference(this).getGame_id()==5){
                SharedPreferenceUtil.saveUserBindPUBGInfoState(this,true);
            }else if(SharedPreferenceUtil.getUserFromSharedPreference(this).getGame_id()==1){
                SharedPreferenceUtil.saveUserBindDOTAnfoState(this,true);
            }
        }
    }

    /**
     * Sets accountBind before calling finish so that finish writes the flag. Caches the account
     * string and returns result code 666 to the caller.
     */
    @Override
    public void afterSaveGameAccount(String gameAccount){
        accountBind = true;
        SharedPreferenceUtil.saveUserGameAccountToSharedPreference(gameAccount,this);
        Toast.makeText(this,"绑定成功",Toast.LENGTH_SHORT).show();
        setResult(666);
        finish();
    }

    /**
     * Returns result code 888, which differs from the game-account path, and then closes the
     * screen.
     */
    @Override
    public void afterPostNationId() {
        nationalIdBind = true;
        Toast.makeText(this,"绑定成功",Toast.LENGTH_SHORT).show();
        setResult(888);
        finish();
    }
}
