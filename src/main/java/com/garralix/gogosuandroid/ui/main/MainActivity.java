/*
 * Hosts five tab fragments in a ViewPager whose page is set by selectTab, and a drawer filled with
 * the profile, balance, booking counts, coupons and prizes that MainPresenter loads. The five tab
 * views and the user icon share one click listener, and the on-click methods here switch tabs or
 * open other activities. Chat events registered with JMessageClient feed an unread badge that
 * counts until the message tab is shown. Choosing a game saves it through the presenter and
 * fetches servers for games 4 and 8. afterSaveGame then stores the new game id and broadcasts it
 * on RxBus. Back closes the drawer first, and otherwise needs two presses to finish.
 */
package com.garralix.gogosuandroid.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.MessageEvent;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.event.NotifiyGameChanged;
import com.garralix.gogosuandroid.model.Coach.CoachBillInfo;
import com.garralix.gogosuandroid.model.CoachLevel.GetCoachRewardData;
import com.garralix.gogosuandroid.model.Game.UserGame;
import com.garralix.gogosuandroid.model.Game.ServerData;
import com.garralix.gogosuandroid.model.UserProfile.GetSettingMainMyData;
import com.garralix.gogosuandroid.model.UserProfile.User;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.bookingmanagement.studentbookingmanagement.StudentBookingManagementActivity;
import com.garralix.gogosuandroid.ui.coachmanagement.CoachManagementActivity;
import com.garralix.gogosuandroid.ui.coachmanagement.applyToBeCoach.ApplyToBeCoachActivity;
import com.garralix.gogosuandroid.ui.coachmanagement.applyToBeCoach.PreApplyToBeCoachActivity;
import com.garralix.gogosuandroid.ui.discovery.DiscoveryAndForumFragment;
import com.garralix.gogosuandroid.ui.home.HomeFragment;
import com.garralix.gogosuandroid.ui.invitation.InvitationActivity;
import com.garralix.gogosuandroid.ui.messaging.chatting.ChattingActivity;
import com.garralix.gogosuandroid.ui.messaging.getthread.GetThreadFragment;
import com.garralix.gogosuandroid.ui.messaging.getthread.NotificationFragment;
import com.garralix.gogosuandroid.ui.messaging.getthread.ShowContactsFragment;
import com.garralix.gogosuandroid.ui.ondemand.OndemandNewFragment;
import com.garralix.gogosuandroid.ui.search.Search.SearchActivity;
import com.garralix.gogosuandroid.ui.setting.bookmark.BookmarkActivity;
import com.garralix.gogosuandroid.ui.setting.info.InfoActivity;
import com.garralix.gogosuandroid.ui.setting.setting.SettingActivity;
import com.garralix.gogosuandroid.ui.setting.wallet.WalletActivity;
import com.garralix.gogosuandroid.ui.support.ContactSupportActivity;
import com.garralix.gogosuandroid.ui.tournament.TournamentFragment;
import com.garralix.gogosuandroid.util.GameUtil;
import com.garralix.gogosuandroid.util.NonScrollableViewPager;
import com.garralix.gogosuandroid.util.RxBus;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.xdj.view.SimpleMultiStateView;

import rx.Observable;

/**
 * The main screen: five tabs in fl_container (home, tournament, on-demand booking, discovery,
 * messages) and the drawer with the user's data and entries.
 */
public class MainActivity extends BaseAbsActivity implements MainMvpView {
    /**
     * These are indexes into the fragment list built in initViews. Tournament (1) and discovery
     * (3) appear as literals in onNavigationClicked.
     */
    private static final int TAB_HOME = 0;
    private static final int TAB_ONDEMAND = 2;
    private static final int TAB_MESSAGE = 4;

    NonScrollableViewPager mViewPager;
    SimpleMultiStateView simpleMultiStateView;
    SimpleDraweeView user_img;
    DrawerLayout main_drawer;
    LinearLayout home_center;
    LinearLayout userlayout;
    LinearLayout selfinfoDrawer;
    TextView tvHome;
    ImageView ivNaviHome;
    RelativeLayout mHome;
    TextView tvTournament;
    ImageView ivNaviTournament;
    RelativeLayout rlTournament;
    TextView tvOndemand;
    ImageView ivNaviOndemand;
    RelativeLayout rlOndemand;
    TextView tvDiscovery;
    ImageView ivNaviDiscovery;
    RelativeLayout rlDiscovery;
    TextView tvMessage;
    ImageView ivNaviMessage;
    RelativeLayout rlMessage;
    Toolbar homeToorbar;
    SimpleDraweeView userDrawerImg;
    TextView normalUserName;
    TextView tvOrderWaittingToReceive;
    TextView tvOrderWaittingToComment;
    TextView tvCustomerService;
    LinearLayout mCoachLayout;
    LinearLayout llMyWallet;
    TextView mMoney;
    LinearLayout mOrderWaitting;
    LinearLayout mCommentWaitting;
    LinearLayout mHelper;
    TextView mComment;
    TextView mOrder;
    ImageView mGender;
    ImageView mLayoutMessage;
    TextView mUndreadMessage;
    RelativeLayout mPriceStatetment;
    LinearLayout mBecomeCoach;
    ImageView mChangeGame;
    LinearLayout mSearchlayout;
    TextView tvChangeGame;
    View mNewDiscovery;
    LinearLayout mChangeGameLayout;

    MainPresenter mPresenter;
    ChangeGameDialogFragment changeGameDialog;
    /**
     * Both arrays are built in initViews in the same order as the fragments, so index i of each
     * belongs to page i.
     */
    TextView[] tabTexts;
    ImageView[] tabIcons;
    /**
     * currentTab decides whether a new chat message raises the badge, and unreadCount is the
     * number the badge shows.
     */
    int currentTab;
    int unreadCount;
    /**
     * levelId, couponCount and prizeCount stay zero until the drawer data arrives. They are passed
     * as extras when the info and wallet screens open.
     */
    int levelId;
    int couponCount;
    int prizeCount;
    /**
     * Holds the profile name, or the username when the name is null. It is sent as the coach name
     * when coach management opens.
     */
    String userName;
    /**
     * True for two seconds after the first back press; a second press in that time closes the app.
     */
    boolean isExit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The extra defaults to true when absent and is handed to the home fragment.
        boolean hasMadeFirstOrder = getIntent().getBooleanExtra("HAS_MADE_FIRST_ORDER", true);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(HomeFragment.newInstance(hasMadeFirstOrder));
        fragments.add(TournamentFragment.newInstance());
        fragments.add(OndemandNewFragment.newInstance());
        fragments.add(DiscoveryAndForumFragment.newInstance());
        fragments.add(new MessageFragment());
        // A limit equal to the page count keeps all five fragments attached, so switching tabs
        // does not destroy and recreate their views.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The same fragment instances created above are returned, so each tab keeps its
                // own fragment.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });

        // These arrays must be set before selectTab runs at the end of this method, because
        // selectTab loops over both.
        tabTexts = new TextView[]{tvHome, tvTournament, tvOndemand, tvDiscovery, tvMessage};
        tabIcons = new ImageView[]{ivNaviHome, ivNaviTournament, ivNaviOndemand, ivNaviDiscovery, ivNaviMessage};
        View.OnClickListener listener = MainActivityClickListener.get(this);
        mHome.setOnClickListener(listener);
        rlTournament.setOnClickListener(listener);
        rlOndemand.setOnClickListener(listener);
        rlDiscovery.setOnClickListener(listener);
        rlMessage.setOnClickListener(listener);
        user_img.setOnClickListener(listener);
        simpleMultiStateView.setOnInflateListener(MainActivityInflateListener.get(this));

        // The stored user fills the game name and the coach row at once.
        // afterSuccessGetSettingMainMyData later replaces them with the server's data.
        User user = SharedPreferenceUtil.getUserFromSharedPreference(this);
        tvChangeGame.setText(GameUtil.getGameNameById(user.getGame_id()));
        mCoachLayout.setVisibility(TextUtils.equals(user.getApproved(), "1") ? View.VISIBLE : View.GONE);
        mUndreadMessage.setVisibility(View.GONE);

        mPresenter = new MainPresenter();
        // The view is attached before the first requests, so their results have a view to report
        // to.
        mPresenter.attachView(this);
        mPresenter.sendPhoneInfo(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        mPresenter.getSettingMainMyData();
        // Registered here and unregistered in onDestroy. While registered, onEvent receives new
        // chat messages.
        JMessageClient.registerEventReceiver(this);
        // The launching intent may ask for a starting tab; otherwise home is shown.
        selectTab(getIntent().getIntExtra("SELECTED_MAIN_ACTIVITY_TAB", TAB_HOME));
    }

    @Override
    public void initToolBar() {
        setSupportActionBar(homeToorbar);
        // The toolbar carries no title text, and selectTab shows it only on the home tab.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    void onRetryClicked(View view) {
        // Leaves the failed state 10004 before loading the drawer data again. A success sets 10001
        // again, and a failure reported through onLoadFail returns to 10004.
        simpleMultiStateView.setViewState(10001);
        mPresenter.getSettingMainMyData();
    }

    void onStateInflated(int viewState, View view) {
        // 10004: the failed state, whose button loads the drawer's data again
        if (viewState == 10004) {
            view.findViewById(R.id.getData).setOnClickListener(MainActivityNullClickListener.get(this));
        }
    }

    void onNavigationClicked(View view) {
        // The tab entries go through selectTab, while the user icon opens the drawer from the
        // start edge instead.
        switch (view.getId()) {
            case R.id.rl_home:
                selectTab(TAB_HOME);
                break;
            case R.id.rl_tournament:
                selectTab(1);
                break;
            case R.id.rl_ondemand:
                selectTab(TAB_ONDEMAND);
                break;
            case R.id.rl_discovery:
                selectTab(3);
                break;
            case R.id.rl_message:
                selectTab(TAB_MESSAGE);
                break;
            case R.id.user_icon:
                main_drawer.openDrawer(GravityCompat.START);
                break;
        }
    }

    void selectTab(int position) {
        currentTab = position;
        // The false argument turns off the page-change animation. The loop then marks only the
        // chosen tab's text and icon as selected.
        mViewPager.setCurrentItem(position, false);
        for (int i = 0; i < tabTexts.length; i++) {
            tabTexts[i].setSelected(i == position);
            tabIcons[i].setSelected(i == position);
        }
        // The toolbar belongs to the home tab only and is hidden on the other four.
        homeToorbar.setVisibility(position == TAB_HOME ? View.VISIBLE : View.GONE);
        // Opening the message tab counts as reading: the counter resets to zero and the badge
        // hides.
        if (position == TAB_MESSAGE) {
            unreadCount = 0;
            mUndreadMessage.setVisibility(View.GONE);
        }
    }

    /**
     * Called by the home feed's first-order coupon and banners.
     */
    public void changeToOndemandBookingTab() {
        selectTab(TAB_ONDEMAND);
    }

    void onChangeGame() {
        main_drawer.closeDrawers();
        SharedPreferenceUtil.setChangeGameArrowXPosition(this, (int) mChangeGame.getX());
        // The dialog is kept in changeGameDialog so onGameChosen can dismiss it. onGameChosen
        // therefore relies on this method having run first.
        changeGameDialog = ChangeGameDialogFragment.newInstance(false);
        changeGameDialog.setGetGameNameCallBack(MainActivityGameNameCallback.get(this));
        changeGameDialog.show(getSupportFragmentManager(), "CHANGE_GAME");
    }

    void onGameChosen(String gameName) {
        changeGameDialog.dismiss();
        // The chosen name is mapped back to an id through GameUtil, and the label updates before
        // the save request is sent.
        int gameId = GameUtil.getGameIdByName(gameName);
        tvChangeGame.setText(gameName);
        mPresenter.savePreGame(String.valueOf(gameId));
        // King Glory (4) and the mobile PUBG (8) feeds are filtered by the user's server
        if (gameId == 4 || gameId == 8) {
            // The stored user's id goes with the chosen game id as a string. Any other game id
            // skips this request.
            mPresenter.getServerData(gameId, String.valueOf(SharedPreferenceUtil.getUserFromSharedPreference(this).getUser_id()));
        }
    }

    /**
     * The chat client calls this for every new message; the badge on the message icon counts them
     * until the message tab is opened.
     */
    public void onEvent(MessageEvent event) {
        // View changes have to happen on the UI thread, so the work is posted with runOnUiThread
        // rather than done inside this callback.
        runOnUiThread(MainActivityRunnable.get(this));
    }

    void countUnreadMessage() {
        // Messages that arrive while the message tab is showing are not counted. For example,
        // three messages on the home tab make the badge show 3, and opening the message tab resets
        // it.
        if (currentTab == TAB_MESSAGE) {
            return;
        }
        unreadCount++;
        mUndreadMessage.setText(String.valueOf(unreadCount));
        mUndreadMessage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // An open drawer is always closed first. The two-press exit applies only when the drawer
        // is closed.
        if (main_drawer.isDrawerOpen(GravityCompat.START)) {
            main_drawer.closeDrawers();
        } else if (isExit) {
            finish();
        } else {
            isExit = true;
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            // Observable.timer emits once after 2000 ms. Until then isExit stays true, so a second
            // press within that window calls finish.
            Observable.timer(2000, TimeUnit.MILLISECONDS).subscribe(MainActivityAction.get(this));
        }
    }

    void clearExitFlag(Long tick) {
        isExit = false;
    }

    void onInfoClicked() {
        Intent intent = new Intent(this, InfoActivity.class);
        intent.putExtra("USER_LEVEL_ID", levelId);
        startActivity(intent);
    }

    void onClickWallet() {
        Intent intent = new Intent(this, WalletActivity.class);
        intent.putExtra("AVAILABLE_COUPON_COUNT", couponCount);
        intent.putExtra("AVAILABLE_PRIZE_COUNT", prizeCount);
        startActivity(intent);
    }

    void OnOrderListClicked() {
        startActivity(new Intent(this, StudentBookingManagementActivity.class));
    }

    void onOrderLayoutClick() {
        startActivity(new Intent(this, StudentBookingManagementActivity.class));
    }

    void onCommentLayoutClick() {
        // Tab 1 of the bookings screen lists the bookings waiting for a review
        Intent intent = new Intent(this, StudentBookingManagementActivity.class);
        intent.putExtra("SELECTED_ITEM_ID", 1);
        startActivity(intent);
    }

    void onClickBecomeCoach() {
        mPresenter.getApproveCoachInfo();
    }

    void onClickCoach() {
        User user = SharedPreferenceUtil.getUserFromSharedPreference(this);
        // Clears the stored new-booking flag before the coach screen opens. The user id and coach
        // game id are sent as strings.
        SharedPreferenceUtil.saveIsReceiveNewBookingToSharedPreference(false, this);
        Intent intent = new Intent(this, CoachManagementActivity.class);
        intent.putExtra("COACH_USER_ID", String.valueOf(user.getUser_id()));
        intent.putExtra("COACH_NAME", userName);
        intent.putExtra("GAME_ID", String.valueOf(user.getCoach_game_id()));
        startActivity(intent);
    }

    void onClickCollect() {
        startActivity(new Intent(this, BookmarkActivity.class));
    }

    void onClickShare() {
        startActivity(new Intent(this, InvitationActivity.class));
    }

    void onClickHelp() {
        startActivity(new Intent(this, ContactSupportActivity.class));
    }

    void onHelperClick() {
        startActivity(new Intent(this, ContactSupportActivity.class));
    }

    void onClickSetting() {
        startActivity(new Intent(this, SettingActivity.class));
    }

    void onClickMessage() {
        startActivity(new Intent(this, SearchActivity.class));
    }

    @Override
    protected void onDestroy() {
        JMessageClient.unRegisterEventReceiver(this);
        // The chat receiver and the presenter are released before super.onDestroy, pairing with
        // their setup in initViews.
        mPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void afterSuccessRetrieveThreadId(int id) {
        Intent intent = new Intent(this, ChattingActivity.class);
        intent.putExtra("CHATTING_HISTORY_THREAD_ID", id);
        startActivity(intent);
    }

    @Override
    public void afterSaveGame(int gameId) {
        User user = SharedPreferenceUtil.getUserFromSharedPreference(this);
        // The stored user is updated before RxBus broadcasts NotifiyGameChanged, so a subscriber
        // that reads the stored user sees the new game id.
        user.setGame_id(gameId);
        SharedPreferenceUtil.saveUserToSharedPreference(user, this);
        RxBus.getDefault().send(new NotifiyGameChanged(gameId));
    }

    @Override
    public void afterSuccessGetSettingMainMyData(GetSettingMainMyData data) {
        // The state is set to 10001 before the fields are filled, replacing any failed state 10004
        // left by an earlier attempt.
        simpleMultiStateView.setViewState(10001);
        User profile = data.getUser_profile();
        // The server profile replaces the stored user, so the locally held third-party login flag
        // is copied into it first. Without this step, saving would overwrite that flag with
        // whatever the server profile carries.
        profile.setThirdPartyLogin(SharedPreferenceUtil.getUserFromSharedPreference(this).isThirdPartyLogin());
        SharedPreferenceUtil.saveUserToSharedPreference(profile, this);
        levelId = profile.getLevel_id();
        userName = profile.getName() != null ? profile.getName() : profile.getUsername();
        normalUserName.setText(userName);
        // The same image URL fills both the drawer avatar and the toolbar icon.
        userDrawerImg.setImageURI(profile.getProfile_pic());
        user_img.setImageURI(profile.getProfile_pic());
        // Gender "1" shows the boy icon. Any other value, including null, shows the girl icon.
        mGender.setBackgroundResource(TextUtils.equals(profile.getGender(), "1") ? R.drawable.boy_24 : R.drawable.girl_24);
        // Only approved "1" counts as a coach: the coach row shows and the become-coach entry
        // hides. Any other value shows the reverse.
        boolean isCoach = TextUtils.equals(profile.getApproved(), "1");
        mCoachLayout.setVisibility(isCoach ? View.VISIBLE : View.GONE);
        mBecomeCoach.setVisibility(isCoach ? View.GONE : View.VISIBLE);
        mMoney.setText(String.valueOf(data.getBalance().getTotal()));
        setCount(mOrder, data.getBooking_management().getPending_accept());
        setCount(mComment, data.getBooking_management().getPending_review());
        // The presenter derives counts from the coupon and prize data. They are kept for the
        // wallet screen's extras.
        couponCount = mPresenter.afterLoadCoupon(data.getActive_coupons());
        prizeCount = mPresenter.afterLoadPrize(data.getDrawing_prize());
    }

    private void setCount(TextView textView, int count) {
        // A zero count hides its label. For example, a pending_accept of 3 shows 3, while 0 hides
        // the order count.
        textView.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        textView.setText(String.valueOf(count));
    }

    @Override
    public void afterSuccessfulGetFirstTimeRedPackage() {

    }

    @Override
    public void afterSuccessGetCoachRewardData(GetCoachRewardData data) {

    }

    @Override
    public void afterSubscribeSuccess() {
        SharedPreferenceUtil.saveFirstSubscription(this, true);
    }

    @Override
    public void afterGetGameId(int gameId) {

    }

    @Override
    public void afterGetServerName(UserGame data) {
        // Only the first server is stored, and only when the list is non-null and non-empty. Game
        // 4 goes to saveKgServerName, and every other game id goes to saveMobilePubgServerName.
        if (data.getServers() != null && data.getServers().size() > 0) {
            ServerData server = data.getServers().get(0);
            if (server.getGame_id() == 4) {
                SharedPreferenceUtil.saveKgServerName(this, server.getName());
            } else {
                SharedPreferenceUtil.saveMobilePubgServerName(this, server.getName());
            }
        }
    }

    @Override
    public void goToMainActivity(UserGame data) {

    }

    @Override
    public void goToSaveGameInfo() {

    }

    /**
     * An unpaid bill leads to the pre-apply screen, a paid one to the application form.
     */
    @Override
    public void afterCheckoutCoachInfo(CoachBillInfo data) {
        if (!data.isPaid()) {
            startActivity(new Intent(this, PreApplyToBeCoachActivity.class));
        } else {
            Intent intent = new Intent(this, ApplyToBeCoachActivity.class);
            // HAS_APPROVED_COACH is set only on this paid path. The unpaid path starts the
            // pre-apply screen with no extras.
            intent.putExtra("HAS_APPROVED_COACH", true);
            intent.putExtra("APPLY_TO_BE_COACH_TITLE", "申请教练");
            startActivity(intent);
        }
    }

    @Override
    public void onError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoadFail() {
        // Shows the failed state. When that state inflates, onStateInflated hooks up its button to
        // reload.
        simpleMultiStateView.setViewState(10004);
    }

    @Override
    public void onShowProgress() {

    }

    @Override
    public void onHideProgress() {

    }

    /**
     * The message tab: threads, contacts and notifications.
     */
    public static class MessageFragment extends Fragment {
        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_main_message, container, false);
            ViewPager pager = (ViewPager) rootView.findViewById(R.id.vp_message);
            String[] titles = {"消息", "联系人", "通知"};
            // Uses the child fragment manager because these pages live inside a fragment that is
            // itself a page of the main pager.
            pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    // FragmentPagerAdapter calls getItem only for a page it has not created yet,
                    // so each page's fragment is made once. Any position from 2 up gives
                    // notifications.
                    switch (position) {
                        case 0:
                            return GetThreadFragment.newInstance();
                        case 1:
                            return ShowContactsFragment.newInstance();
                        default:
                            return NotificationFragment.newInstance();
                    }
                }

                @Override
                public int getCount() {
                    return titles.length;
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    // These titles become the tab labels when setupWithViewPager links the
                    // TabLayout to this pager.
                    return titles[position];
                }
            });
            ((TabLayout) rootView.findViewById(R.id.tl_message)).setupWithViewPager(pager);
            return rootView;
        }
    }
}
