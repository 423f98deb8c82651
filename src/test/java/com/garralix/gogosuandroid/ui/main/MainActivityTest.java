/*
 * Exercises the main screen: its tabs, the drawer filled from my_data, the drawer buttons that
 * start other screens, the back-press exit, the game switch and the chat badge. setUp signs in
 * user 5 and enables bound clicks before every test. open starts the server with the given data,
 * builds MainActivity through setup from the given intent and waits for the loads. It keeps the
 * controller so tearDown can pause, stop and destroy the activity before stopping the server.
 * Every test calls open exactly once, so tearDown always has a controller and a server to close.
 */
package com.garralix.gogosuandroid.ui.main;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.ui.bookingmanagement.studentbookingmanagement.StudentBookingManagementActivity;
import com.garralix.gogosuandroid.ui.coachmanagement.applyToBeCoach.PreApplyToBeCoachActivity;
import com.garralix.gogosuandroid.ui.home.HomeData;
import com.garralix.gogosuandroid.ui.setting.info.InfoActivity;
import com.garralix.gogosuandroid.ui.setting.wallet.WalletActivity;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

import cn.jpush.im.android.api.JMessageClient;
import host.Host;
import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        HomeData.signIn(app, 5);
        HomeData.enableBoundClicks();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        server.stop();
        SharedPreferenceUtil.mPreference = null;
    }

    private MainActivity open(String data, Intent intent) throws Exception {
        server = Host.startServer(data);
        // Builds from the given intent so tests can pass extras such as the starting tab.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity activity = controller.get();
        Host.run(1500);
        return activity;
    }

    private MainActivity open(String data) throws Exception {
        return open(data, new Intent(app, MainActivity.class));
    }

    /**
     * Clicks the view, waits for the click's work, then takes the next intent recorded as started.
     * Each call consumes one recorded intent, so consecutive calls read the started screens in
     * click order.
     */
    private Intent clickAndGetStarted(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        Host.run(300);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void opensOnTheHomeTabWithTheDrawerFilledAndSwitchesTabs() throws Exception {
        MainActivity activity = open(HomeData.with("{}"));
        // Without a tab extra the pager opens on item 0.
        assertEquals(0, activity.mViewPager.getCurrentItem());
        assertTrue(activity.tvHome.isSelected());
        assertEquals(View.VISIBLE, activity.homeToorbar.getVisibility());
        assertEquals("小明", activity.normalUserName.getText().toString());
        assertEquals("88.5", activity.mMoney.getText().toString());
        assertEquals("1", activity.mOrder.getText().toString());
        assertEquals("2", activity.mComment.getText().toString());

        // The tournament row selects pager item 1 and the message row item 4; only the home tab
        // keeps the home toolbar visible.
        activity.rlTournament.performClick();
        assertEquals(1, activity.mViewPager.getCurrentItem());
        activity.rlMessage.performClick();
        assertEquals(4, activity.mViewPager.getCurrentItem());
        assertTrue(activity.tvMessage.isSelected());
        assertFalse(activity.tvHome.isSelected());
        assertEquals(View.GONE, activity.homeToorbar.getVisibility());
    }

    @Test
    public void opensOnTheTabThatTheIntentNames() throws Exception {
        // SELECTED_MAIN_ACTIVITY_TAB picks the pager item the screen opens on.
        Intent intent = new Intent(app, MainActivity.class).putExtra("SELECTED_MAIN_ACTIVITY_TAB", 2);
        assertEquals(2, open(HomeData.with("{}"), intent).mViewPager.getCurrentItem());
    }

    @Test
    public void drawerEntriesOpenTheirScreensWithWhatTheyRead() throws Exception {
        // Adds a bail-info route answering paid false on top of HomeData's routes; the counts and
        // level checked below come from the loaded data.
        MainActivity activity = open(HomeData.with("{\"GET /getCoachBailInfo\":{\"data\":{\"paid\":false}}}"));

        Intent wallet = clickAndGetStarted(activity, R.id.home_wallet);
        assertEquals(WalletActivity.class.getName(), wallet.getComponent().getClassName());
        // -1 is only the fallback, so these asserts also prove both extras were put on the intent.
        assertEquals(1, wallet.getIntExtra("AVAILABLE_COUPON_COUNT", -1));
        assertEquals(1, wallet.getIntExtra("AVAILABLE_PRIZE_COUNT", -1));

        Intent reviews = clickAndGetStarted(activity, R.id.ll_comment_waitting);
        assertEquals(StudentBookingManagementActivity.class.getName(), reviews.getComponent().getClassName());
        assertEquals(1, reviews.getIntExtra("SELECTED_ITEM_ID", 0));

        Intent info = clickAndGetStarted(activity, R.id.home_selfInfo);
        assertEquals(InfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals(2, info.getIntExtra("USER_LEVEL_ID", 0));

        Intent becomeCoach = clickAndGetStarted(activity, R.id.home_become_coach);
        assertEquals(PreApplyToBeCoachActivity.class.getName(), becomeCoach.getComponent().getClassName());
    }

    @Test
    public void aFailedDrawerLoadOffersARetry() throws Exception {
        // Drops the my_data route so the drawer load fails and the retry view is shown.
        MainActivity activity = open(HomeData.without("GET /mobile_app/my_data"));
        View retry = activity.findViewById(R.id.getData);
        assertNotNull(retry);
        // Counts the requests made so far, so the click is shown to send at least one more; the
        // latest of them must be a GET of my_data.
        int before = server.requests().size();
        retry.performClick();
        Host.run(500);
        assertTrue(server.requests().size() > before);
        assertEquals("GET", server.last("GET", "/mobile_app/my_data").method);
    }

    @Test
    public void backTwiceWithinTwoSecondsCloses() throws Exception {
        MainActivity activity = open(HomeData.with("{}"));
        // The first press only arms the exit. After 2300 ms, past the two-second window, the
        // second press again only arms it, and the third press, right after, closes the screen.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        Host.run(2300);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void choosingAnotherGameSavesItAndReloadsTheTabs() throws Exception {
        // Adds a userGame route listing one server for game 4, whose name the switch must save.
        MainActivity activity = open(HomeData.with(
                "{\"GET /userGame/{id}\":{\"data\":{\"servers\":[{\"game_id\":4,\"name\":\"微信区\"}]}}}"));
        activity.tvChangeGame.performClick();
        Host.run(500);
        ChangeGameDialogFragment dialog = (ChangeGameDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CHANGE_GAME");
        // Tile 2 is King Glory, game 4
        dialog.rlGames.getChildAt(2).performClick();
        Host.run(1000);

        // Choosing the tile posts game 4 to preferGame, renames the switch button, stores 4 as the
        // user's game, reloads the landing data for game 4 and saves the server name from the
        // userGame route.
        assertEquals("4", server.last("POST", "/preferGame").form.get("prefer_game_id"));
        assertEquals("王者荣耀", activity.tvChangeGame.getText().toString());
        assertEquals(4, SharedPreferenceUtil.getUserFromSharedPreference(app).getGame_id());
        assertNotNull(server.last("GET", "/landingV8/4"));
        assertEquals("微信区", SharedPreferenceUtil.getServerName(app));
    }

    @Test
    public void aNewChatMessageCountsOnTheBadgeUntilTheMessageTabOpens() throws Exception {
        MainActivity activity = open(HomeData.with("{}"));
        // Logs in as the sender, sends a custom message to player7, then logs in as player7 so the
        // message reaches the running screen.
        JMessageClient.login("coach31", "pw", null);
        Map<String, String> values = new HashMap<>();
        values.put("body", "你好");
        values.put("created_at", "1500000000");
        values.put("thread_id", "9");
        JMessageClient.sendMessage(JMessageClient.createSingleCustomMessage("player7", values));
        JMessageClient.login("player7", "pw", null);
        Host.run(300);
        assertEquals(View.VISIBLE, activity.mUndreadMessage.getVisibility());
        assertEquals("1", activity.mUndreadMessage.getText().toString());

        // Opening the message tab hides the badge again.
        activity.rlMessage.performClick();
        assertEquals(View.GONE, activity.mUndreadMessage.getVisibility());
    }
}
