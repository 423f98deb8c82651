/*
 * Shows the signed-in user's profile and lets them edit it. initViews reads the cached User from
 * SharedPreferenceUtil, fills the views and wires each row to an input dialog, a toggle or another
 * screen. Every edit goes to InfoPresenter. The after* callbacks then write the result into the
 * cached User, update the matching view and show a toast. For game id 4 or 8, a bottom
 * wheel-picker dialog chooses a server from a list the presenter loads asynchronously. The avatar
 * path runs GalleryFinal crop, JPEG, Base64, then changeAvatar, and afterUploadAlbumPhoto stores
 * the result. The presenter is attached in initViews and detached in onDestroy.
 */
package com.garralix.gogosuandroid.ui.setting.info;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ImageLoader;
import cn.finalteam.galleryfinal.ThemeConfig;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.afollestad.materialdialogs.MaterialDialog;
import com.aigestudio.wheelpicker.WheelPicker;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.imagepipeline.request.Postprocessor;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.event.ChangeAvatarEvent;
import com.garralix.gogosuandroid.event.ChangeServerRefreshEvent;
import com.garralix.gogosuandroid.model.Game.ServerData;
import com.garralix.gogosuandroid.model.Game.UserGame;
import com.garralix.gogosuandroid.model.UserProfile.GetSettingMainMyData;
import com.garralix.gogosuandroid.model.UserProfile.User;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.setting.album.SettingAlbumActivity;
import com.garralix.gogosuandroid.ui.signup.CustomView.WheelPickerDialog;
import com.garralix.gogosuandroid.ui.util.FrescoImageLoader;
import com.garralix.gogosuandroid.util.GameUtil;
import com.garralix.gogosuandroid.util.RxBus;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.garralix.gogosuandroid.util.URLUtil;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.fresco.processors.BlurPostprocessor;

public class InfoActivity extends BaseAbsActivity implements InfoMvpView {

    @Bind(R.id.textView_nickname)
    TextView                        mNickname;
    @Bind(R.id.textView_signature)
    TextView                        mSignature;
    @Bind(R.id.textView_intro)
    TextView                        mIntro;
    @Bind(R.id.layout_prefer_game)
    LinearLayout                    mLayoutPreferGame;
    @Bind(R.id.text_prefer_game)
    TextView                        mPreferGame;
    @Bind(R.id.textView_intro_game_id)
    TextView                        mGameAccount;
    @Bind(R.id.textView_intro_shipping_address)
    TextView                        mShippingAddress;
    @Bind(R.id.toolbar_layout)
    Toolbar                         mToolbar;
    @Bind(R.id.relativeLayout_album)
    RelativeLayout                  mRelativeLayoutAlbum;
    @Bind(R.id.simpleDraweeView_avatar)
    SimpleDraweeView                mAvatar;
    @Bind(R.id.layout_signature)
    RelativeLayout                  layoutSignature;
    @Bind(R.id.layout_intro)
    RelativeLayout                  layoutIntro;
    @Bind(R.id.layout_intro_shipping_address)
    RelativeLayout                  layoutShippingAddress;
    @Bind(R.id.layout_intro_game_id)
    RelativeLayout                  layoutGameAccount;
    @Bind(R.id.layout_user_rank_icon_switch)
    RelativeLayout                  layoutUserIcon;
    @Bind(R.id.toolbar_title)
    TextView                        mToolbarTitle;
    @Bind(R.id.sdv_selfinfo_background)
    SimpleDraweeView                mSelfBackground;
    @Bind(R.id.rb_man)
    RadioButton                     mRadioMan;
    @Bind(R.id.rb_girl)
    RadioButton                     mRadioGirl;
    @Bind(R.id.tv_change_name)
    ImageView                       mChangeName;
    @Bind(R.id.layout_intro_game_server)
    RelativeLayout                  mGameServerLayout;
    @Bind(R.id.textView_intro_game_server)
    TextView                        mGameServer;
    @Bind(R.id.rg_sex)
    RadioGroup                      mSexGroup;
    @Bind(R.id.tv_game_server)
    TextView                        mGameServerDesc;
    @Bind(R.id.user_rank_icon_switch)
    Switch                          userRankIconSwitch;
    @Bind(R.id.user_level_imageView)
    ImageView                       userLevelImageView;

    /**
     * Filled by afterGetUserGameInfo and sent unchanged with every server change, both to
     * postUserGameInfo and to the cached User. It stays 0 until that callback runs.
     */
    int rankId;
    /**
     * mDialog, mPicker, cancel and confirm are created only in the game id 4/8 branch of
     * initViews; otherwise they stay null.
     */
    WheelPickerDialog mDialog;
    WheelPicker                     mPicker;
    TextView                        cancel;
    TextView                        confirm;
    /**
     * data and serverNames are parallel lists: serverNames.get(i) is data.get(i).getName(). The
     * picker position indexes both, so they must always be filled together.
     */
    List<ServerData> data;
    List<String>        serverNames;
    /**
     * Passed to GalleryFinal.openGallerySingle and handed back to the result callback.
     */
    private final int REQUEST_CODE_GALLERY = 1001;
    InfoPresenter mPresenter;
    /**
     * A snapshot read once in initViews. The after* methods update the cached User, not this
     * object, so approval and game-id checks use the values from when the screen opened.
     */
    User profile;
    /**
     * Starts from the intent extra and is replaced by afterReloadUserUserInfo.
     */
    int levelId;

    /**
     * Holds the progress dialog until an input dialog is opened, which then replaces it.
     * onShowProgress and onHideProgress act on whichever dialog it refers to at that moment.
     */
    MaterialDialog dialog;

    @Override
    public void initViews(Bundle savedInstanceState) {
        profile = SharedPreferenceUtil.getUserFromSharedPreference(this);
        // Needs an Intent with extras, since getExtras() is dereferenced directly. If the key is
        // missing, getInt gives 0.
        levelId = getIntent().getExtras().getInt("USER_LEVEL_ID");
        mPresenter = new InfoPresenter();
        // Attached before any presenter call below, because getServerData is issued during this
        // same method.
        mPresenter.attachView(this);

        mNickname.setText(profile.getName());
        mSignature.setText((String) profile.getSignature());
        // Gender "1" checks the man button and "0" the girl button; any other value leaves both
        // unchecked. The save listeners are attached only later, so these setChecked calls do not
        // trigger saveGender.
        mRadioMan.setChecked(profile.getGender().equals("1"));
        mRadioGirl.setChecked(profile.getGender().equals("0"));
        mIntro.setText(profile.getSanitizedIntro());
        mAvatar.setImageURI(profile.getProfile_pic());
        Log.e("EEEEE", "---++++--" + profile.getProfile_pic());
        //教练不可修改游戏大区信息
        if (!(profile.getApproved() == "1")){
            // For any other game id, the server row keeps its layout visibility, and the picker
            // fields and both lists stay null.
            if(profile.getGame_id() == 4 || profile.getGame_id() == 8 ){
                data = new ArrayList<>();
                serverNames = new ArrayList<>();
                // Inflated without a parent because the dialog's setContentView supplies the
                // window it lives in.
                final View dialogView = LayoutInflater.from(this).inflate(R.layout.wheel_picker_dialog_layout, null);
                mGameServerLayout.setVisibility(View.VISIBLE);
                // Only game id 8 replaces the server label text; for game id 4 the layout's text
                // stays.
                if (8 == profile.getGame_id()){
                    mGameServerDesc.setText("和平精英");
                }
                mDialog = new WheelPickerDialog(this);
                // Android requires window features to be requested before content is set, so this
                // call must come before setContentView.
                mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                mDialog.setContentView(dialogView);
                mPicker = (WheelPicker) dialogView.findViewById(R.id.normal_picker);
                cancel = (TextView) dialogView.findViewById(R.id.picker_cancle);
                confirm = (TextView) dialogView.findViewById(R.id.picker_confirm);

                // Docks the picker dialog at the bottom of the screen at full width.
                setDialog(mDialog);

                // The server list loads asynchronously. The confirm handler indexes serverNames
                // and data by picker position, so before afterGetServerData has filled both it
                // only closes the dialog.
                mPresenter.getServerData(profile.getGame_id(),String.valueOf(profile.getUser_id()));
                // Re-checks approval with TextUtils.equals before opening the picker. Otherwise it
                // shows a toast.
                mGameServerLayout.setOnClickListener(v -> {
                    if (!TextUtils.equals(profile.getApproved(), "1")){
                        mDialog.show();
                    } else {
                        Toast.makeText(InfoActivity.this,"教练无法修改大区信息",Toast.LENGTH_SHORT).show();
                    }
                });
                // Example: with the picker at position 2, the row shows serverNames.get(2). The
                // name is saved under the preference for the current game id, data.get(2).getId()
                // is posted with the cached game account and rankId, and the cached User gets the
                // same rankId and server id. The view and cache change here without waiting for
                // the post to finish.
                confirm.setOnClickListener(v -> {
                    if (serverNames.isEmpty()) {
                        mDialog.dismiss();
                        return;
                    }
                    mGameServer.setText(serverNames.get(mPicker.getCurrentItemPosition()));
                    if(profile.getGame_id() == 4){
                        SharedPreferenceUtil.saveKgServerName(this, serverNames.get(mPicker.getCurrentItemPosition()));
                    }else if(profile.getGame_id() == 8){
                        SharedPreferenceUtil.saveMobilePubgServerName(this, serverNames.get(mPicker.getCurrentItemPosition()));
                    }
                    // On success, afterPostGameInfo reads the picker position again, so it
                    // broadcasts the name selected at that moment.
                    mPresenter.postUserGameInfo(data.get(mPicker.getCurrentItemPosition()).getId(), profile.getGame_id(), SharedPreferenceUtil.getUserGameAccountFromSharedPreference(this),rankId);
                    mDialog.dismiss();

                    User currentUser = SharedPreferenceUtil.getUserFromSharedPreference(InfoActivity.this);
                    currentUser.setRankId(rankId);
                    currentUser.setServersId(data.get(mPicker.getCurrentItemPosition()).getId());
                    SharedPreferenceUtil.saveUserToSharedPreference(currentUser,InfoActivity.this);
                });
                cancel.setOnClickListener(v -> mDialog.dismiss());
            }
        }
        // The header background loads the same profile picture through Fresco with a blur
        // postprocessor. Passing the old controller lets Fresco reuse it instead of building
        // another.
        Postprocessor postprocessor = new BlurPostprocessor(this, 10);
        ImageRequest imageRequest = ImageRequestBuilder
                .newBuilderWithSource(profile.getProfile_pic())
                .setPostprocessor(postprocessor)
                .build();
        PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                .setImageRequest(imageRequest)
                .setOldController(mSelfBackground.getController())
                .build();
        mSelfBackground.setController(controller);
        mPreferGame.setText(GameUtil.getGameNameById(profile.getGame_id()));
        mShippingAddress.setText(profile.getAddress());
        // Only the newly selected button saves, the one being unchecked is ignored
        mRadioGirl.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mPresenter.saveGender(String.valueOf("0"));
            }
        });
        mRadioMan.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mPresenter.saveGender(String.valueOf("1"));
            }
        });

        // An indeterminate, non-dismissable progress dialog; progress(true, 0) selects the
        // indeterminate style.
        dialog = new MaterialDialog.Builder(this)
                .content("更新中")
                .progress(true, 0)
                .canceledOnTouchOutside(false)
                .build();

        mAvatar.setOnClickListener(v -> {
            jump();
        });
        // The hint is read from the cached User at click time, so it shows edits already saved on
        // this screen. Input is limited to 1 to 40 characters.
        layoutSignature.setOnClickListener(v -> {
            String hint = (String) SharedPreferenceUtil.getUserFromSharedPreference(this).getSignature();
            dialog = new MaterialDialog.Builder(this)
                    .content("个性签名")
                    .inputRangeRes(1, 40, R.color.primary_text)
                    .inputType(InputType.TYPE_CLASS_TEXT |
                            InputType.TYPE_TEXT_FLAG_MULTI_LINE)
                    .input(hint, "", (dialog1, input) -> {
                        mPresenter.saveSignature(input.toString());
                    }).build();

            // Must come after build(), because the input EditText exists only then. It lets the
            // text wrap over several lines.
            dialog.getInputEditText().setSingleLine(false);
            dialog.show();
        });
        // Same pattern as the signature dialog, with a range of 1 to 200 characters. The confirmed
        // text goes to saveIntro.
        layoutIntro.setOnClickListener(v -> {
            String hint = SharedPreferenceUtil.getUserFromSharedPreference(this).getSanitizedIntro();
            dialog = new MaterialDialog.Builder(this)
                    .content("个人简介")
                    .inputRangeRes(1, 200, R.color.primary_text)
                    .inputType(InputType.TYPE_CLASS_TEXT |
                            InputType.TYPE_TEXT_FLAG_MULTI_LINE)
                    .input(hint, "", (materialDialog, input) -> {
                        mPresenter.saveIntro(input.toString());
                    }).build();

            dialog.getInputEditText().setSingleLine(false);
            dialog.show();
        });
        mRelativeLayoutAlbum.setOnClickListener(v -> {
            startActivity(new Intent(this, SettingAlbumActivity.class));
        });
        mLayoutPreferGame.setOnClickListener(v -> {
            startActivity(new Intent(this, PreferGameActivity.class));
        });
        // Unlike the other input dialogs, this one is shown directly and never stored in dialog.
        // The game id is read from the cached User when the input is confirmed.
        layoutGameAccount.setOnClickListener(view -> {
            String hint = SharedPreferenceUtil.getUserGameAccountFromSharedPreference(this);
            new MaterialDialog.Builder(this)
                    .content("游戏ID")
                    .inputRangeRes(1, 20, R.color.primary_text)
                    .inputType(InputType.TYPE_CLASS_TEXT)
                    .input(hint, "", (materialDialog, input) -> {
                        int gameId = SharedPreferenceUtil.getUserFromSharedPreference(this).getGame_id();
                        mPresenter.saveGameAccount(gameId, input.toString());
                    }).show();
        });
        // Same pattern again, with a range of 1 to 50 characters. The confirmed address goes to
        // saveShippingAddress.
        layoutShippingAddress.setOnClickListener(view -> {
            String hint = SharedPreferenceUtil.getUserFromSharedPreference(this).getAddress();
            dialog = new MaterialDialog.Builder(this)
                    .content("收货地址")
                    .inputRangeRes(1, 50, R.color.primary_text)
                    .inputType(InputType.TYPE_CLASS_TEXT |
                            InputType.TYPE_TEXT_FLAG_MULTI_LINE)
                    .input(hint, "", (materialDialog, input) -> {
                        mPresenter.saveShippingAddress(input.toString());
                    }).build();

            dialog.getInputEditText().setSingleLine(false);
            dialog.show();
        });

        // Approved users ("1") get an INVISIBLE gender group, which keeps its space in the layout.
        // The rank-icon row below uses GONE instead.
        if (!TextUtils.equals(profile.getApproved(),"1")) {
            mSexGroup.setVisibility(View.VISIBLE);
        } else {
            mSexGroup.setVisibility(View.INVISIBLE);
        }

        updateUserLevelImageWithLevelId(levelId);
        // Example: levelId 0 hides the level image but still checks the switch, because only
        // values of -1 or below leave it off. The switch is set before its listener is attached,
        // so this initial state does not reach the presenter.
        if (levelId > -1) {
            userRankIconSwitch.setChecked(true);
        } else {
            userRankIconSwitch.setChecked(false);
        }

        userRankIconSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The toggle calls the presenter with the user id as a string and the game id.
                // Only user changes reach here, since the listener is added after the initial
                // setChecked.
                if (isChecked) {
                    mPresenter.openUserIconSwitch(String.valueOf(profile.getUser_id()), profile.getGame_id());
                } else {
                    mPresenter.closeUserIconSwitch(String.valueOf(profile.getUser_id()), profile.getGame_id());
                }
            }
        });

        if (TextUtils.equals(profile.getApproved(),"1")) { // 是教练就不显示
            layoutUserIcon.setVisibility(View.GONE);
        } else {
            layoutUserIcon.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Works on any Dialog: it anchors the window to the bottom, spans the full width and wraps the
     * height to the content.
     */
    public void setDialog(Dialog dialog) {
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度
        dialogWindow.setAttributes(lp);
    }

    /**
     * Level ids are 1-based: ids 1 to 7 map to user_level_1 through user_level_7. Example: 3 uses
     * index 2, giving user_level_3. An id of 8 gives index 7, which fails the size check, so the
     * image is hidden, as it is for 0 or negative ids.
     */
    public void updateUserLevelImageWithLevelId(int levelId) {

        if (levelId > 0) {
            ArrayList<Integer> imageArrays = new ArrayList<Integer>();
            imageArrays.add(R.drawable.user_level_1);
            imageArrays.add(R.drawable.user_level_2);
            imageArrays.add(R.drawable.user_level_3);
            imageArrays.add(R.drawable.user_level_4);
            imageArrays.add(R.drawable.user_level_5);
            imageArrays.add(R.drawable.user_level_6);
            imageArrays.add(R.drawable.user_level_7);
            if ( (levelId - 1) < imageArrays.size()) {
                userLevelImageView.setImageResource(imageArrays.get(levelId - 1));
                userLevelImageView.setVisibility(View.VISIBLE);
            } else {
                userLevelImageView.setVisibility(View.GONE);
            }
        } else {
            userLevelImageView.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterReloadUserUserInfo(GetSettingMainMyData mainDataBean) {
        levelId = mainDataBean.getUser_profile().getLevel_id();
        updateUserLevelImageWithLevelId(mainDataBean.getUser_profile().getLevel_id());
        // 通知其他地方更新
        RxBus.getDefault().send(mainDataBean);
    }

    @OnClick(R.id.tv_change_name)
    void onClickName() {
        changeName();
    }

    /**
     * Approval is checked against the profile snapshot. Approved users get a toast; others get a
     * nickname dialog of 1 to 40 characters whose result goes to saveNickname.
     */
    public void changeName() {
        if (!TextUtils.equals(profile.getApproved(), "1")) {
            String hint = SharedPreferenceUtil.getUserFromSharedPreference(this).getName();
            dialog = new MaterialDialog.Builder(this)
                    .content("昵称")
                    .inputRangeRes(1, 40, R.color.primary_text)
                    .inputType(InputType.TYPE_CLASS_TEXT |
                            InputType.TYPE_TEXT_FLAG_MULTI_LINE)
                    .input(hint, "", (materialDialog, charSequence) -> {
                        mPresenter.saveNickname(charSequence.toString());
                    }).build();
            dialog.getInputEditText().setSingleLine(false);
            dialog.show();
        } else {
            Toast.makeText(InfoActivity.this, "教练无法修改昵称", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.textView_nickname)
    void onClickChangeName() {
        changeName();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_info;
    }

    @Override
    public void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbarTitle.setText(R.string.title_personal_info);
        mToolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public void onShowProgress() {
        dialog.show();
    }

    @Override
    public void onHideProgress() {
        dialog.dismiss();
    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void afterUploadAlbumPhoto(String url) {
        mAvatar.setImageURI(URLUtil.getImageCDNURI(url));
        User currentUser = SharedPreferenceUtil.getUserFromSharedPreference(this);
        currentUser.setProfile_pic(url);
        Log.e("EEEEEE","----"+url);
        SharedPreferenceUtil.saveUserToSharedPreference(currentUser,InfoActivity.this);
        RxBus.getDefault().send(new ChangeAvatarEvent());
    }

    @Override
    public void afterSaveNickname(String name) {
        User user = SharedPreferenceUtil.getUserFromSharedPreference(this);
        user.setName(name);
        SharedPreferenceUtil.saveUserToSharedPreference(user, this);
        mNickname.setText(name);
        Toast.makeText(this, "成功修改昵称", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void afterSaveGame(int game_id) {
        User currentUser = SharedPreferenceUtil.getUserFromSharedPreference(this);
        currentUser.setGame_id(game_id);
        mPreferGame.setText(GameUtil.getGameNameById(game_id));
        SharedPreferenceUtil.saveUserToSharedPreference(currentUser, this);
        Toast.makeText(this, "保存成功", Toast.LENGTH_LONG).show();
    }

    @Override
    public void afterSaveSignature(String signature) {
        User user = SharedPreferenceUtil.getUserFromSharedPreference(this);
        user.setSignature(signature);
        mSignature.setText(signature);
        SharedPreferenceUtil.saveUserToSharedPreference(user, this);
        Toast.makeText(this, "成功修改签名", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void afterSaveIntro(String intro) {
        User user = SharedPreferenceUtil.getUserFromSharedPreference(this);
        user.setIntro(intro);
        mIntro.setText(intro);
        SharedPreferenceUtil.saveUserToSharedPreference(user, this);
        Toast.makeText(this, "成功修改个人简介", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void afterSaveGender(String gender) {
        User user = SharedPreferenceUtil.getUserFromSharedPreference(this);
        user.setGender(gender);
        SharedPreferenceUtil.saveUserToSharedPreference(user, this);
        Toast.makeText(this, "成功修改性别", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void afterSaveGameAccount(String gameAccount) {
        mGameAccount.setText(gameAccount);
        SharedPreferenceUtil.saveUserGameAccountToSharedPreference(gameAccount, this);
        Toast.makeText(this, "成功修改游戏ID", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void afterSaveShippingAddress(String address) {
        User user = SharedPreferenceUtil.getUserFromSharedPreference(this);
        user.setAddress(address);
        mShippingAddress.setText(address);
        SharedPreferenceUtil.saveUserToSharedPreference(user, this);
        Toast.makeText(this, "成功修改收货地址", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void afterGetServerData(List<ServerData> serverDatas) {
        data.addAll(serverDatas);
        for(ServerData serverData : serverDatas){
            serverNames.add(serverData.getName());
        }
        mPicker.setData(serverNames);
    }

    @Override
    public void afterGetUserGameInfo(UserGame userGame) {
        rankId = userGame.getRank_id();
        mGameAccount.setText(userGame.getGame_account());
        if(userGame.getServers() != null && userGame.getServers().size() > 0){
            if (!TextUtils.isEmpty(userGame.getServers().get(0).getName())){
                mGameServer.setText(userGame.getServers().get(0).getName());
                if(profile.getGame_id() == 4){
                    SharedPreferenceUtil.saveKgServerName(this, userGame.getServers().get(0).getName());
                }else {
                    SharedPreferenceUtil.saveMobilePubgServerName(this, userGame.getServers().get(0).getName());
                }
            }
        }
    }

    @Override
    public void afterPostGameInfo() {
        if(profile.getGame_id() == 8 || profile.getGame_id() == 4){
            RxBus.getDefault().send(new ChangeServerRefreshEvent(serverNames.get(mPicker.getCurrentItemPosition())));
        }
    }

    @Override
    public void afterSuccessGetUserGameInfo(String gameAccount) {
        mGameAccount.setText(gameAccount);
        SharedPreferenceUtil.saveUserGameAccountToSharedPreference(gameAccount, this);
    }

    @Override
    public void onLoadFail() {

    }

    /**
     * Rebuilds the GalleryFinal theme and configuration on every avatar tap, initializes the
     * library and opens single-image selection. Cropping is forced to a 440 by 440 square, and the
     * result goes to mOnHandlerResultCallback.
     */
    public void jump() {
        ThemeConfig theme = new ThemeConfig.Builder()
                .setTitleBarBgColor(getResources().getColor(R.color.header_bg))
                .setTitleBarTextColor(getResources().getColor(R.color.header_text))
                .setTitleBarIconColor(Color.WHITE)
                .setFabNornalColor(Color.RED)
                .setFabPressedColor(Color.BLUE)
                .setCheckNornalColor(Color.WHITE)
                .setIconBack(R.drawable.ic_new_arrow_left)
                .setIconCamera(R.drawable.ic_camera_alt_white_24dp)
                .build();
        final FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableEdit(true)
                .setEnableCrop(true)
                .setForceCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setCropHeight(440)
                .setCropWidth(440)
                .setEnablePreview(true)
                .build();
        ImageLoader imageloader = new FrescoImageLoader(this);
        CoreConfig coreConfig = new CoreConfig.Builder(this, imageloader, theme)
                .setFunctionConfig(functionConfig)
                .build();
        GalleryFinal.init(coreConfig);
        GalleryFinal.openGallerySingle(REQUEST_CODE_GALLERY, functionConfig, mOnHandlerResultCallback);
    }

    private GalleryFinal.OnHanlderResultCallback mOnHandlerResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // Each returned photo is decoded from its file path, re-encoded as JPEG at quality 100
            // and Base64-encoded. Base64.DEFAULT inserts line breaks into the string.
            if (resultList != null && resultList.size() != 0) {
                for (PhotoInfo photo : resultList) {
                    // 转成bitmap再转字符串
                    Bitmap bm = BitmapFactory.decodeFile(photo.getPhotoPath());
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    byte[] b = baos.toByteArray();
                    String encodedImage = Base64.encodeToString(b, Base64.DEFAULT);

                    // Uploads only while the presenter still has this view attached. An empty
                    // encoding or a detached view shows a toast instead.
                    if (!TextUtils.isEmpty(encodedImage) && mPresenter.isViewAttached()) {
                        mPresenter.changeAvatar(encodedImage);
                    } else {
                        Toast.makeText(InfoActivity.this, "无法上传图片,请稍后再试", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // Shows the library's own error message.
            Toast.makeText(InfoActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void onDestroy() {
        // Detaches the presenter after the base teardown, so later presenter results no longer
        // reach this activity's views.
        super.onDestroy();
        mPresenter.detachView();
    }
}
