/*
 * Runs the signup step that collects a game account, server and rank and, unless the intent asks
 * only for game info, also a nickname, gender and avatar. initViews hides rows by game id, sets up
 * one bottom wheel dialog and asks the presenter for server and rank lists. The presenter's
 * afterGetServerID and afterGetRankID callbacks fill parallel name and entity lists. Picker
 * confirmations store positions into those lists, and ClickFinish turns the positions into ids
 * before posting through the presenter. The after* callbacks write the results into the stored
 * user, and navigation waits until both the user and the game callbacks have arrived.
 */
package com.garralix.gogosuandroid.ui.signup;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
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

import com.aigestudio.wheelpicker.WheelPicker;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Game.GameRank;
import com.garralix.gogosuandroid.model.Game.ServerData;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.UserProfile.User;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.main.MainActivity;
import com.garralix.gogosuandroid.ui.signup.CustomView.WheelPickerDialog;
import com.garralix.gogosuandroid.ui.util.FrescoImageLoader;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view: the presenter delivers its results by calling the after*, onError
 * and progress methods below.
 */
public class SignupInfoActivity extends BaseAbsActivity implements SignupInfoMvpView{
    SignupInfoPresenter infoPresenter;
    @Bind(R.id.gameName) EditText gameName;
    @Bind(R.id.user_icon) SimpleDraweeView mAvatar;
    @Bind(R.id.exchange) ImageView exchange;
    @Bind(R.id.signinFinish) Button finish;
    @Bind(R.id.gameServer) TextView gameServer;
    @Bind(R.id.gameRank) TextView gameRank;
    @Bind(R.id.jumpOver) RelativeLayout jumpOver;
    @Bind(R.id.gameServerLayout) LinearLayout gameServerLayout;
    @Bind(R.id.userNickName) EditText userNickName;

    @Bind(R.id.segment) SegmentedGroup segmentgroup;
    @Bind(R.id.sex_man) RadioButton sex_man;
    @Bind(R.id.sex_women) RadioButton sex_women;
    /**
     * The server and rank rows share one wheel, so this flag tells the confirm button which list
     * the wheel is showing.
     */
    boolean isPickingRank = false;
    WheelPicker normalPicker;
    TextView cancel;
    TextView confirm;
    WheelPickerDialog dialog;
    /**
     * Positions are indexes into both the name list and the entity list of the same kind. They
     * stay 0 until the user confirms a pick.
     */
    int serverPosition = 0;
    int rankPosition = 0;
    int serverID = 0;
    int rankID = 0;
    /**
     * 1 while the man option is checked and 0 for the woman option, as set by the segment
     * listener.
     */
    int Gender = 1;
    String nickName = null;
    String GameAccount = null;
    /**
     * Base64 JPEG of the last photo picked in the gallery. It stays null when no photo was chosen,
     * and ClickFinish then skips the avatar upload.
     */
    String encodedImage;
    private final int REQUEST_CODE_GALLERY = 1001;

    int GAMEID = 1;
    String from;
    /**
     * Set by afterPostUserInfo and afterPostGameInfo respectively. finishActivity moves on only
     * once both are true.
     */
    boolean userInfoTAG = false;
    boolean gameInfoTAG = false;
    boolean isGameInfoBlank = false;
    /**
     * serverName[i] is the display name of serverId[i], and rankName relates to rankId the same
     * way. The wheel shows names while ClickFinish reads ids at the same position.
     */
    List<String> serverName;
    List<String> rankName;
    List<GameRank> rankId;
    List<ServerData> serverId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_signup_info;
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        infoPresenter = new SignupInfoPresenter();
        // Attached before the server and rank requests below so their callbacks can reach this
        // view. onDestroy detaches it.
        infoPresenter.attachView(this);

        String fillBlank = getIntent().getStringExtra("FILL_GAME_INFO");
        // Only an extra equal to the exact string "FILL_GAME_INFO" selects game-info-only mode.
        // This mode hides the avatar, gender and nickname inputs, and later skips the user and
        // avatar posts.
        if ("FILL_GAME_INFO".equals(fillBlank)){
            isGameInfoBlank = true;
        }
        if (isGameInfoBlank){
            mAvatar.setVisibility(View.GONE);
            segmentgroup.setVisibility(View.GONE);
            userNickName.setVisibility(View.GONE);
        }

        // One dialog and one wheel serve both pickers. Each row's click handler loads its own list
        // into the wheel before showing it.
        View layout = LayoutInflater.from(this).inflate(R.layout.wheel_picker_dialog_layout, null);
        dialog = new WheelPickerDialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        normalPicker = (WheelPicker) layout.findViewById(R.id.normal_picker);
        cancel = (TextView)layout.findViewById(R.id.picker_cancle);
        confirm = (TextView)layout.findViewById(R.id.picker_confirm);

        Window dialogWindow = dialog.getWindow();
        // Docks the dialog at the bottom at full width with height fitted to its content, so it
        // opens as a bottom sheet.
        dialogWindow.setGravity(Gravity.BOTTOM);

        android.view.WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        // The game id defaults to 1 and drives which rows are shown here, where ClickFinish takes
        // the server id, and which game is saved to the user. from is read later by
        // afterChangeGameInfo.
        GAMEID = getIntent().getIntExtra("GAME_ID", 1);
        from = getIntent().getStringExtra("BIND_COME_FORM");
        // Ids 2 and 3 keep both the server and rank rows, ids 1, 4 and 6 hide the server row, and
        // id 5 hides both. Any other id keeps all rows and the layout's own hint.
        switch (GAMEID) {
            case 1:
                gameServerLayout.setVisibility(View.GONE);

                gameName.setHint("请输入游戏ID （DOTA2）");
                break;
            case 2:
                gameName.setHint("请输入游戏ID （英雄联盟）");
                break;
            case 3:
                gameName.setHint("请输入游戏ID （守望先锋）");
                break;
            case 4:
                gameServerLayout.setVisibility(View.GONE);

                gameName.setHint("请输入游戏ID （王者荣耀）");
                break;
            case 5:
                gameServerLayout.setVisibility(View.GONE);
                gameRank.setVisibility(View.GONE);
                gameName.setHint("请输入游戏角色昵称");
                break;
            case 6:
                gameServerLayout.setVisibility(View.GONE);
                gameName.setHint("请输入STEAM昵称");

                break;
        }

        serverName = new ArrayList<>();
        rankName = new ArrayList<>();
        rankId = new ArrayList<>();
        serverId = new ArrayList<>();
        // Draws the labels in the man-selected style, matching the checked man button just below.
        setManSpan(R.drawable.boy_24);
        setGirlSpan(R.drawable.girl_24h);
        // This runs before initListener attaches the group listener, so it does not change Gender,
        // whose default 1 matches this checked man button until the user switches.
        sex_man.setChecked(true);
        // Until the presenter's callbacks fill the lists, they are empty and the pickers open with
        // nothing to choose.
        infoPresenter.getServerData(GAMEID);
        infoPresenter.getRank(GAMEID);
        initListener();
    }

    public void initListener() {
        mAvatar.setOnClickListener(view -> jump());
        cancel.setOnClickListener(view -> dialog.dismiss());
        confirm.setOnClickListener(view -> {
            // A list that is empty or never loaded shows an empty wheel, and confirm then keeps
            // the row as it was.
            if(isPickingRank && rankName.size() != 0){
                // The wheel's position indexes the same list that the row's click handler passed
                // to setData, so the name stored here matches what the user saw.
                rankPosition = normalPicker.getCurrentItemPosition();
                gameRank.setText(rankName.get(rankPosition));
            }else if (!isPickingRank && serverName.size() != 0){
                serverPosition = normalPicker.getCurrentItemPosition();
                gameServer.setText(serverName.get(serverPosition));
            }
            dialog.dismiss();
        });

        gameServer.setOnClickListener(view -> {
            // The flag is set before the dialog opens so that confirm reads the list that is
            // actually on the wheel.
            isPickingRank = false;
            normalPicker.setData(serverName);
            dialog.show();

        });
        gameRank.setOnClickListener(view -> {
            isPickingRank = true;
            normalPicker.setData(rankName);
            dialog.show();
        });

        userNickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each watched field rechecks the button, which needs the game name, and the
                // nickname unless only game info is asked for.
                changeButtonState(userNickName.getText().toString());
            }
        });
        gameName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The game name's own text is checked here, so clearing it disables the button.
                changeButtonState(gameName.getText().toString());
            }
        });
        gameServer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Confirming a server or rank fires this watcher too, so a pick can enable the
                // button when the game name and nickname are already filled.
                changeButtonState(gameServer.getText().toString());
            }
        });
        gameRank.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                changeButtonState(gameRank.getText().toString());
            }
        });

        // The selected option gets the boy_24 or girl_24 icon and the other option gets its h
        // variant, so both labels are redrawn on every switch.
        segmentgroup.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            switch (checkedId) {
                case R.id.sex_man:
                    Gender = 1;
                    setManSpan(R.drawable.boy_24);
                    setGirlSpan(R.drawable.girl_24h);
                    break;
                case R.id.sex_women:
                    Gender = 0;
                    setGirlSpan(R.drawable.girl_24);
                    setManSpan(R.drawable.boy_24h);
                    break;
            }
        });

    }



    /**
     * The image span covers characters 3 to 6, the parenthesised placeholder, so the label shows
     * the two leading characters followed by the icon. The icon is dimen_22 wide and dimen_21
     * tall.
     */
    public void setGirlSpan(int drawableId){
        SpannableString spannableStringImg = new SpannableString("女生 (图片)");
        Drawable drawable = getResources().getDrawable(drawableId);
        drawable.setBounds(0, 0, (int) getResources().getDimension(R.dimen.dimen_22), (int) getResources().getDimension(R.dimen.dimen_21));
        ImageSpan imageSpan = new ImageSpan(drawable);
        spannableStringImg.setSpan(imageSpan, 3, 7, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        sex_women.setText(spannableStringImg);
    }

    /**
     * Same as setGirlSpan, but for the man label and the sex_man button.
     */
    public void setManSpan(int drawableId){
        SpannableString spannableStringImg = new SpannableString("男生 (图片)");
        Drawable drawable = getResources().getDrawable(drawableId);
        drawable.setBounds(0, 0, (int) getResources().getDimension(R.dimen.dimen_22), (int) getResources().getDimension(R.dimen.dimen_21));
        ImageSpan imageSpan = new ImageSpan(drawable);
        spannableStringImg.setSpan(imageSpan, 3, 7, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        sex_man.setText(spannableStringImg);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a finger-down outside the focused text field the keyboard is hidden, and the event
        // still goes through normal dispatch so the tapped view gets it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN){
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)){
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null){
                    imm.hideSoftInputFromWindow(v.getWindowToken(),0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // Any other action is offered to the window's view tree first and falls back to the
        // activity's onTouchEvent when nothing consumes it.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    // A touch outside the focused EditText drops its focus and asks for the keyboard to be hidden
    public  boolean isShouldHideInput(View v, MotionEvent event) {
        // Only an EditText with focus is checked. A null focus or any other focused view leaves
        // the keyboard as it is.
        if (v != null && v instanceof EditText) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The bounds are exclusive: for a field at left 0 with width 100, a touch at x 0 or x
            // 100 counts as outside and hides the keyboard.
            if (!(event.getX() > left) || !(event.getX() < right) || !(event.getY() > top) || !(event.getY() < bottom)) {
                // Clearing focusable drops the current focus, and setFocusableInTouchMode(true)
                // makes the field focusable again, so the next tap into it still works.
                v.setFocusable(false);
                v.setFocusableInTouchMode(true);
                return true;
            }
        }
        return false;
    }

    public void changeButtonState(String text){
        // Example: in game-only mode, typing "abc" into the game name enables the button. In
        // normal mode it stays disabled until the nickname is also non-empty, and emptying either
        // field disables it again.
        if(!TextUtils.isEmpty(text) && gameName.length() != 0 && (isGameInfoBlank || userNickName.length() != 0)){
            finish.setEnabled(true);
        }else{
            finish.setEnabled(false);
        }
    }

    @OnClick(R.id.signinFinish)
    void ClickFinish(){

        // Game 4 takes its server id from the intent, defaulting to 3. Games 5 and 6 keep serverID
        // 0. Every other id uses the list entry at serverPosition, which is index 0 if nothing was
        // picked, and a server list that is empty or never loaded keeps serverID 0.
        if (GAMEID == 4){
            // Game 4 hides the server row, so its id can only come from the intent.
            serverID = getIntent().getIntExtra("SERVERID", 3);
        }else if (GAMEID != 5 && GAMEID != 6 && serverId.size() != 0){
            serverID = serverId.get(serverPosition).getId();
        }
        // Stored in a field because afterPostGameInfo later saves this same account to the user.
        GameAccount = gameName.getText().toString();
        // Like the server, the rank is the entry at rankPosition, index 0 if nothing was picked.
        // A rank list that is empty or never loaded leaves rankID at 0.
        if (rankId.size() != 0){
            rankID = rankId.get(rankPosition).getId();
        }
        // Both paths post the game info. The normal path also posts the user info, and the avatar
        // only when a photo was picked. Each response arrives in its own after* callback.
        if (isGameInfoBlank){
            /**
             * Post Game Info
             */
            infoPresenter.postGameInfo(GAMEID, rankID, serverID, GameAccount);
        }else {
            // Kept in the field because afterPostUserInfo saves this value, not the name the
            // presenter passes back.
            nickName = userNickName.getText().toString();
            /**
             * Post game info
             */
            infoPresenter.postGameInfo(GAMEID, rankID, serverID, GameAccount);

            /**
             * Post User info
             */
            infoPresenter.postUserInfo(nickName, Gender);

            /**
             * Post User Album
             */
            if (!TextUtils.isEmpty(encodedImage)){
                infoPresenter.changeAvatar(encodedImage);
            }
        }

    }

    @OnClick(R.id.jumpOver)
    void JumpOver(){
        // The skip and exchange buttons make the same presenter call with the game id as text.
        infoPresenter.savePreGame(String.valueOf(GAMEID));
    }

    @OnClick(R.id.exchange)
    void ClickExchange(){
       infoPresenter.savePreGame(String.valueOf(GAMEID));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching here stops late presenter callbacks from reaching the destroyed activity.
        infoPresenter.detachView();

    }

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
        // Editing and square cropping are forced, so the picked photo is cropped to 440 by 440
        // before it is returned.
        FunctionConfig functionConfig = new FunctionConfig.Builder()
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
        //配置imageloader
        ImageLoader imageloader = new FrescoImageLoader(this);
        CoreConfig coreConfig = new CoreConfig.Builder(this, imageloader, theme)
                .setFunctionConfig(functionConfig)
                .build();

        // Gallery setup is rebuilt and reinitialised on every avatar tap, just before the
        // single-pick gallery opens with the same function config.
        GalleryFinal.init(coreConfig);
        GalleryFinal.openGallerySingle(REQUEST_CODE_GALLERY, functionConfig,
                mOnHandlerResultCallback);
    }

    private GalleryFinal.OnHanlderResultCallback mOnHandlerResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {

            // An empty or null result leaves the current avatar and encodedImage unchanged. With
            // several results, each loop pass overwrites encodedImage, so the last photo wins.
            if (resultList != null && resultList.size() != 0) {
                for (PhotoInfo photo : resultList) {
                    Bitmap bm = BitmapFactory.decodeFile(photo.getPhotoPath());
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // Re-encodes the photo as JPEG at quality 100, and the Base64 text of those
                    // bytes is what changeAvatar later uploads.
                    bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    byte[] imageBytes = baos.toByteArray();
                    encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                    String avatar = "data:image/png;base64," + encodedImage;
                    // Shows the local photo immediately as a data URI, before anything is
                    // uploaded.
                    mAvatar.setImageURI(avatar);
                }
            }
        }
        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(SignupInfoActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public void afterUploadAlbumPhoto(String data) {
        // Saves the server's returned picture value to the stored user. finishActivity then
        // navigates only if the user and game flags are already both set, because this callback
        // sets no flag.
        User currentUser = SharedPreferenceUtil.getUserFromSharedPreference(this);
        currentUser.setProfile_pic(data);
        SharedPreferenceUtil.saveUserToSharedPreference(currentUser, this);
        finishActivity();
    }

    @Override
    public void onShowProgress() {

    }

    @Override
    public void onHideProgress() {

    }

    @Override
    public void onError(String errorMsg) {
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onLoadFail() {

    }

    @Override
    public void afterGetServerID(GarralixResourceApiResponse<List<ServerData>> data) {
        // Each name is added in the same order as the entries appended to serverId, so one picker
        // position indexes both lists.
        serverId.addAll(data.getData());
        serverName.clear();
        for (ServerData server:data.getData()){
            serverName.add(server.getName());
        }
    }

    @Override
    public void afterGetRankID(GarralixResourceApiResponse<List<GameRank>> data) {
        // Builds the rank lists the same way as the server lists, keeping rankName and rankId
        // aligned by position.
        rankId.addAll(data.getData());
        rankName.clear();
        for (GameRank rank:data.getData()){
            rankName.add(rank.getName());
        }
    }

    @Override
    public void afterPostUserInfo(String name) {
        // Saves the nickName and Gender fields sent by ClickFinish rather than the name parameter.
        // Gender is stored as "1" or "0".
        User user = SharedPreferenceUtil.getUserFromSharedPreference(this);
        user.setName(nickName);
        user.setGender(String.valueOf(Gender));
        SharedPreferenceUtil.saveUserToSharedPreference(user, this);
        // Setting the flag before finishActivity lets whichever of the user and game callbacks
        // arrives second trigger the move to MainActivity.
        userInfoTAG = true;
        finishActivity();
    }

    @Override
    public void afterPostGameInfo() {
        User user = SharedPreferenceUtil.getUserFromSharedPreference(this);
        user.setGame_id(GAMEID);
        user.setGame_info(GameAccount);
        user.setRankId(rankID);

        // Names are saved only when the matching list was loaded. Otherwise the stored user keeps
        // its previous rank or server name while the id is still written.
        if (rankName.size() != 0){
            user.setRankName(rankName.get(rankPosition));
        }

        user.setServersId(serverID);
        if (serverName.size() != 0){
            user.setServersName(serverName.get(serverPosition));
        }

        SharedPreferenceUtil.saveUserGameAccountToSharedPreference(GameAccount, this);
        SharedPreferenceUtil.saveUserToSharedPreference(user, this);
        gameInfoTAG = true;

        // Game-only mode has no user post to wait for, so it opens MainActivity at tab 2 in a
        // fresh task and closes this screen.
        if (isGameInfoBlank){
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("SELECTED_MAIN_ACTIVITY_TAB", 2);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }else {
            finishActivity();
        }
    }

    @Override
    public void afterChangeGameInfo(int gameId) {
        User currentUser = SharedPreferenceUtil.getUserFromSharedPreference(this);
        currentUser.setGame_id(gameId);
        SharedPreferenceUtil.saveUserToSharedPreference(currentUser, this);
        // Without a from extra, MainActivity restarts at tab 2 in a new task. With one, this
        // screen just closes and returns to the screen that opened it.
        if (TextUtils.isEmpty(from)){
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("SELECTED_MAIN_ACTIVITY_TAB", 2);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }else {
            finish();
        }
    }

    public void finishActivity(){
        // Example: if the game response arrives first, only gameInfoTAG is true and nothing
        // happens. When the user response follows, both flags are true and MainActivity starts.
        if (userInfoTAG && gameInfoTAG){
            startActivity(new Intent(this,MainActivity.class));
            finish();
        }
    }


}
