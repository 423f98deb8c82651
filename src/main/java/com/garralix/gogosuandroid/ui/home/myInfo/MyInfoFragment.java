/*
 * Shows the signed-in user's page: a game selector, a profile summary, order counts, a balance and
 * rows that open other screens. onCreateView inflates and binds the layout, reads the stored user
 * to preselect a game button and to decide whether the coach row is visible, installs click
 * listeners that start activities, attaches a MyInfoPresenter and then calls setOnListener for the
 * game buttons. The six game buttons share six click counters: a click raises its own counter and
 * zeroes the rest, an odd count slides the buttons into a stack and brings in the title, and an
 * even count calls resetButtoon. afterSuccessGetSettingMainMyData, the MyInfoMvpView callback,
 * stores the fetched profile and fills the avatar, name, counts and balance.
 */
package com.garralix.gogosuandroid.ui.home.myInfo;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.App;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.UserProfile.GetSettingMainMyData;
import com.garralix.gogosuandroid.ui.bookingmanagement.studentbookingmanagement.StudentBookingManagementActivity;
import com.garralix.gogosuandroid.ui.coachmanagement.CoachManagementActivity;
import com.garralix.gogosuandroid.ui.invitation.InvitationActivity;
import com.garralix.gogosuandroid.ui.setting.bookmark.BookmarkActivity;
import com.garralix.gogosuandroid.ui.setting.info.InfoActivity;
import com.garralix.gogosuandroid.ui.setting.info.PreferGameActivity;
import com.garralix.gogosuandroid.ui.setting.setting.SettingActivity;
import com.garralix.gogosuandroid.ui.setting.wallet.WalletActivity;
import com.garralix.gogosuandroid.ui.support.ContactSupportActivity;
import com.garralix.gogosuandroid.util.GameUtil;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.google.android.gms.analytics.HitBuilders;
import com.umeng.analytics.MobclickAgent;

public class MyInfoFragment extends Fragment implements MyInfoMvpView{

    /**
     * Created and attached anew each time onCreateView runs.
     */
    MyInfoPresenter mPresenter;

    @Bind(R.id.tv_game_name)TextView tvGameName;
    @Bind(R.id.ll_switch_game) LinearLayout llSwitchGame;
    @Bind(R.id.iv_message)ImageView ivMessage;
    @Bind(R.id.tv_unread_message)TextView tvUnreadMessage;
    @Bind(R.id.user_icon)SimpleDraweeView userIcon;
    @Bind(R.id.arrow_right)ImageView arrowRight;
    @Bind(R.id.rl_info_layout)RelativeLayout rlInfoLayout;
    @Bind(R.id.order_icon)ImageView orderIcon;
    @Bind(R.id.order_right_arrow)ImageView orderRightArrow;
    @Bind(R.id.rl_my_order)RelativeLayout rlMyOrder;
    @Bind(R.id.wait_order)ImageView waitOrder;
    @Bind(R.id.rl_wait_order)RelativeLayout rlWaitOrder;
    @Bind(R.id.wait_order1)ImageView waitOrder1;
    @Bind(R.id.wait_comment)RelativeLayout waitComment;
    @Bind(R.id.wait_order2)RelativeLayout waitOrder2;
    @Bind(R.id.rl_server)RelativeLayout rlServer;
    @Bind(R.id.ll_my_wallet) LinearLayout llMyWallet;
    @Bind(R.id.ll_my_bookmark) LinearLayout llMyBookmark;
    @Bind(R.id.ll_recommend) LinearLayout llRecommend;
    @Bind(R.id.ll_help) LinearLayout llHelp;
    @Bind(R.id.ll_setting) LinearLayout llSetting;
    @Bind(R.id.user_name)
    TextView UserName;
    @Bind(R.id.rl_my_coach)
    RelativeLayout iAmCoach;
    @Bind(R.id.wait_order_count) TextView waitOrderCount;
    @Bind(R.id.wait_comment_count)
    TextView waitReviewCount;
    @Bind(R.id.tv_balance)
    TextView mTVBalance;

    @Bind(R.id.game_pubg)RadioButton gamePubg;
    /**
     * kgClicks is declared on this line and is one of the six click counters.
     */
    @Bind(R.id.game_kg) RadioButton gameKg;int kgClicks = 0;
    @Bind(R.id.game_dota) RadioButton gameDota;
    @Bind(R.id.game_csgo) RadioButton gameCsgo;
    @Bind(R.id.game_lol)RadioButton gameLol;
    @Bind(R.id.game_ow) RadioButton gameOw;
    @Bind(R.id.game_title)TextView gameTitle;


    //game data
    int pubgClicks = 0;int dotaClicks = 0;
    /**
     * Only the parity of each counter matters. Whenever any game button is clicked, the counters
     * of the other five go back to 0.
     */
    int lolClicks = 0;int owClicks = 0; int csgoClicks = 0;
    /**
     * Read from the stored user in onCreateView; the values 1 to 6 each preselect one button, and
     * any other value leaves every button unchecked with all counters at 0.
     */
    int gameId;
    /**
     * The x offset that resetButtoon slides gameTitle to, off to the right. For example, on a
     * screen 1080 px wide it is 1080/2+200 = 740.
     */
    int invisualeWidth ;

    /**
     * Passes no arguments bundle; everything the screen shows comes from shared preferences and
     * from the presenter callback.
     */
    public static MyInfoFragment newInstance() {
        MyInfoFragment myInfoFragment = new MyInfoFragment();
        return myInfoFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        View rootView = inflater.inflate(R.layout.fragment_my_info, container, false);
        // Must run before any field below is used, because the view fields stay null until it
        // runs.
        ButterKnife.bind(this, rootView);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        invisualeWidth = metrics.widthPixels/2+200;
        gameId = SharedPreferenceUtil.getUserFromSharedPreference(getActivity()).getGame_id();
        // The preselected button starts with its counter at 1. If the stored id is 2, gameLol is
        // checked and lolClicks is 1, so the first tap on gameLol makes it 2 (even) and resets
        // instead of sliding.
        switch (gameId){
            case 1 :
                gameDota.setChecked(true);
                dotaClicks++;
                break;
            case 2:
                gameLol.setChecked(true);
                lolClicks++;
                break;
            case 3:
                gameOw.setChecked(true);
                owClicks++;
                break;
            case 4:
                gameKg.setChecked(true);
                kgClicks++;
                break;
            case 5:
                gamePubg.setChecked(true);
                pubgClicks++;
                break;
            case 6:
                gameCsgo.setChecked(true);
                csgoClicks++;
                break;
        }
        // The header label shows the game name GameUtil gives for the same id.
        tvGameName.setText(GameUtil.getGameNameById(gameId));

        // Each of these rows only starts the named activity from the host activity; none of them
        // passes extras.
        llSwitchGame.setOnClickListener(v -> startActivity(new Intent(getActivity(), PreferGameActivity.class)));
        rlInfoLayout.setOnClickListener(v -> startActivity(new Intent(getActivity(), InfoActivity.class)));
        llSetting.setOnClickListener(v -> startActivity(new Intent(getActivity(), SettingActivity.class)));
        llMyWallet.setOnClickListener(v -> startActivity(new Intent(getActivity(), WalletActivity.class)));
        llRecommend.setOnClickListener(v -> startActivity(new Intent(getActivity(), InvitationActivity.class)));
        llMyBookmark.setOnClickListener(v -> startActivity(new Intent(getActivity(), BookmarkActivity.class)));
        llHelp.setOnClickListener(v -> {
            // The help row logs an analytics event before it opens the support screen.
            MobclickAgent.onEvent(getActivity().getApplicationContext(), "GGSMineHelp");
            startActivity(new Intent(getActivity(), ContactSupportActivity.class));
        });

        // The wait-order row, the wait-comment row and rlMyOrder all open the same booking
        // management screen.
        rlWaitOrder.setOnClickListener(v -> startActivity(new Intent(getActivity(), StudentBookingManagementActivity.class)));
        waitComment.setOnClickListener(v -> startActivity(new Intent(getActivity(), StudentBookingManagementActivity.class)));
        rlServer.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), ContactSupportActivity.class));
        });
        rlMyOrder.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), StudentBookingManagementActivity.class));
            // After it opens the screen, rlMyOrder also sends a tracker event that carries only a
            // category.
            App.getINSTANCE().getDefaultTracker().send(new HitBuilders.EventBuilder()
                    .setCategory("android_clickStudentBookingManagement")
                    .build());

        });

        // The coach row is shown only when the stored approved value equals "1"; TextUtils.equals
        // accepts null, so a null value hides the row.
        if(TextUtils.equals(SharedPreferenceUtil.getUserFromSharedPreference(getActivity()).getApproved(), "1")){
            iAmCoach.setVisibility(View.VISIBLE);
        }else{
            iAmCoach.setVisibility(View.GONE);
        }

        iAmCoach.setOnClickListener(view -> {
            // Clears the stored new-booking flag before the coach screen opens.
            SharedPreferenceUtil.saveIsReceiveNewBookingToSharedPreference(false, getActivity());
            startActivity(new Intent(getActivity(), CoachManagementActivity.class));
        });

        // The presenter is attached only after the fields are bound, so a callback that arrives
        // later finds its views set.
        mPresenter = new MyInfoPresenter();
        mPresenter.attachView(this);

        setOnListener();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; the next onCreateView binds them again.
        ButterKnife.unbind(this);
    }
    /**
     * All six listeners follow one pattern. Each raises its own counter, zeroes the other five and
     * acts only while its button is checked. On an odd count it slides gameKg to gameCsgo left by
     * -100 to -500 px over 200 ms, pushes every other button back by -50 in Z and slides in a
     * fixed title. On an even count it calls resetButtoon.
     */
    public void setOnListener(){

        //pubg
        gamePubg.setOnClickListener(new View.OnClickListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public void onClick(View v) {
                // From a fresh state, a first tap makes pubgClicks 1 and slides, and a second tap
                // makes it 2 and resets. A tap on another button in between zeroes pubgClicks, so
                // the next tap on gamePubg slides again.
                pubgClicks++;
                kgClicks = dotaClicks = lolClicks = owClicks = csgoClicks = 0;
                // The else belongs to the inner if, so when the button is unchecked the counters
                // still change but nothing animates.
                if(gamePubg.isChecked() == true)
                    if(pubgClicks%2!=0){
                        // gamePubg has no X move in any listener; the others stack to its left at
                        // 100 px steps.
                        gameKg.animate().translationX(-100).translationZ(-50).setDuration(200);
                        gameDota.animate().translationX(-200).translationZ(-50).setDuration(200);
                        gameLol.animate().translationX(-300) .translationZ(-50).setDuration(200);
                        gameOw.animate().translationX(-400).translationZ(-50).setDuration(200);
                        gameCsgo.animate().translationX(-500).translationZ(-50).setDuration(200);
                        textMoveIn("绝地求生");
                    }else {
                        resetButtoon();
                    }

            }
        });

        //kg
        gameKg.setOnClickListener(new View.OnClickListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public void onClick(View v) {
                kgClicks++;
                pubgClicks = dotaClicks = lolClicks = owClicks = csgoClicks = 0;
                if(gameKg.isChecked() == true)
                    if(kgClicks%2!=0){
                        // gamePubg gets only a Z change here, at the animator's default duration,
                        // because no setDuration is chained.
                        gamePubg.animate().translationZ(-50);
                        // The clicked button is the one view left out of the Z push, so it is
                        // drawn in front of the stack.
                        gameKg.animate().translationX(-100).setDuration(200);
                        gameDota.animate().translationX(-200).translationZ(-50).setDuration(200);
                        gameLol.animate().translationX(-300) .translationZ(-50).setDuration(200);
                        gameOw.animate().translationX(-400).translationZ(-50).setDuration(200);
                        gameCsgo.animate().translationX(-500).translationZ(-50).setDuration(200);
                        textMoveIn("王者荣耀");
                    }else {
                        resetButtoon();
                    }

            }
        });

        //dota
        gameDota.setOnClickListener(new View.OnClickListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public void onClick(View v) {
                dotaClicks++;
                pubgClicks = kgClicks = lolClicks = owClicks = csgoClicks = 0;
                if(gameDota.isChecked() == true)
                    if(dotaClicks%2!=0){
                        gamePubg.animate().translationZ(-50);
                        gameKg.animate().translationX(-100).translationZ(-50).setDuration(200);
                        // As in the other listeners, the clicked button moves to its usual slot
                        // but keeps its Z.
                        gameDota.animate().translationX(-200).setDuration(200);
                        gameLol.animate().translationX(-300) .translationZ(-50).setDuration(200);
                        gameOw.animate().translationX(-400).translationZ(-50).setDuration(200);
                        gameCsgo.animate().translationX(-500).translationZ(-50).setDuration(200);
                        textMoveIn("DOTA2");
                    }else {
                        resetButtoon();
                    }

            }
        });

        //lol
        gameLol.setOnClickListener(new View.OnClickListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public void onClick(View v) {
                lolClicks++;
                pubgClicks = kgClicks = dotaClicks = owClicks = csgoClicks = 0;
                if(gameLol.isChecked() == true)
                    if(lolClicks%2!=0){
                        gamePubg.animate().translationZ(-50);
                        gameKg.animate().translationX(-100).translationZ(-50).setDuration(200);
                        gameDota.animate().translationX(-200).translationZ(-50).setDuration(200);
                        gameLol.animate().translationX(-300) .setDuration(200);
                        gameOw.animate().translationX(-400).translationZ(-50).setDuration(200);
                        gameCsgo.animate().translationX(-500).translationZ(-50).setDuration(200);
                        textMoveIn("LOL");
                    }else {
                        resetButtoon();
                    }

            }
        });

        //ow
        gameOw.setOnClickListener(new View.OnClickListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public void onClick(View v) {
                owClicks++;
                pubgClicks = kgClicks = dotaClicks = lolClicks = csgoClicks = 0;
                if(gameOw.isChecked() == true)
                    if(owClicks%2!=0){
                        gamePubg.animate().translationZ(-50);
                        gameKg.animate().translationX(-100).translationZ(-50).setDuration(200);
                        gameDota.animate().translationX(-200).translationZ(-50).setDuration(200);
                        gameLol.animate().translationX(-300) .translationZ(-50).setDuration(200);
                        // The stack offsets do not depend on which button was clicked; only the
                        // view spared from the Z push changes.
                        gameOw.animate().translationX(-400).setDuration(200);
                        gameCsgo.animate().translationX(-500).translationZ(-50).setDuration(200);
                        textMoveIn("守望先锋");
                    }else {
                        resetButtoon();
                    }

            }
        });

        //csgo
        gameCsgo.setOnClickListener(new View.OnClickListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public void onClick(View v) {
                csgoClicks++;
                pubgClicks = kgClicks = dotaClicks = lolClicks = owClicks = 0;
                if(gameCsgo.isChecked() == true)
                    if(csgoClicks%2!=0){
                        gamePubg.animate().translationZ(-50);
                        gameKg.animate().translationX(-100).translationZ(-50).setDuration(200);
                        gameDota.animate().translationX(-200).translationZ(-50).setDuration(200);
                        gameLol.animate().translationX(-300) .translationZ(-50).setDuration(200);
                        gameOw.animate().translationX(-400).translationZ(-50).setDuration(200);
                        // gameCsgo always lands at the leftmost offset, -500, whichever button
                        // opened the stack.
                        gameCsgo.animate().translationX(-500).setDuration(200);
                        textMoveIn("CSGO");
                    }else {
                        resetButtoon();
                    }

            }
        });


    }

    /**
     * Sets the text, makes the title visible and animates translationX from 500 to 0 over 200 ms,
     * so the title enters from the right; resetButtoon later moves it out to invisualeWidth.
     */
    public void textMoveIn(String text){
        gameTitle.setText(text);
        gameTitle.setVisibility(View.VISIBLE);
        ObjectAnimator moveIn = ObjectAnimator.ofFloat(gameTitle, "translationX",  500,0);
        moveIn.setDuration(200);
        moveIn.start();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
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
    public void afterSuccessGetSettingMainMyData(GetSettingMainMyData getSettingMainMyDataGet) {
        // The profile is saved first, so the next onCreateView reads the updated game_id and
        // approved values.
        SharedPreferenceUtil.saveUserToSharedPreference(getSettingMainMyDataGet.getUser_profile(), getActivity());
        userIcon.setImageURI(getSettingMainMyDataGet.getUser_profile().getProfile_pic());
        // Falls back to the username only when the name is null; an empty name is still shown as
        // is.
        String name = ( getSettingMainMyDataGet.getUser_profile().getName() != null )? getSettingMainMyDataGet.getUser_profile().getName(): getSettingMainMyDataGet.getUser_profile().getUsername();
        UserName.setText(name);
        // pending_review feeds waitReviewCount and pending_accept feeds waitOrderCount.
        setBookingData(getSettingMainMyDataGet.getBooking_management().getPending_review(), waitReviewCount);
        setBookingData(getSettingMainMyDataGet.getBooking_management().getPending_accept(), waitOrderCount);
        // The balance total becomes a string through String.valueOf and is inserted into the
        // myinfo_balance format resource.
        mTVBalance.setText(String.format(getActivity().getString(R.string.myinfo_balance), String.valueOf((getSettingMainMyDataGet.getBalance().getTotal()))));
    }

    /**
     * A nonzero count makes the badge visible with the number, for example 3 shows "3". A zero
     * count changes nothing, so the badge keeps whatever visibility it had before.
     */
    public void setBookingData(int count, TextView textView){
        if(count!=0){
            textView.setVisibility(View.VISIBLE);
            textView.setText(String.valueOf(count));
        }
    }
    @Override
    public void onLoadFail() {

    }

    /**
     * Sends every game button back to X 0 and Z 0 and moves the title out to invisualeWidth;
     * translationZ on the animator needs API 21, hence the annotation.
     */
    @TargetApi(21)
    public void resetButtoon(){
        gameTitle.animate().translationX(invisualeWidth).setDuration(200);
        // gamePubg needs only its Z reset, because no listener moves it on X.
        gamePubg.animate().translationZ(0);
        gameKg.animate().translationX(0).translationZ(0).setDuration(200);
        gameDota.animate().translationX(0).translationZ(0).setDuration(200);
        gameLol.animate().translationX(0) .translationZ(0).setDuration(200);
        gameOw.animate().translationX(0).translationZ(0).setDuration(200);
        gameCsgo.animate().translationX(0).translationZ(0).setDuration(200);
    }

}
