package com.garralix.gogosuandroid.ui.home;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.ui.main.MainActivity;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import host.Host;
import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;
    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        server.stop();
        SharedPreferenceUtil.mPreference = null;
    }

    /**
     * Throws AssertionError when no HomeFragment is found after loading.
     */
    private HomeFragment openHome(int gameId, String data, boolean hasMadeFirstOrder) throws Exception {
        HomeData.signIn(app, gameId);
        server = Host.startServer(data);
        Intent intent = new Intent(app, MainActivity.class).putExtra("HAS_MADE_FIRST_ORDER", hasMadeFirstOrder);
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity activity = controller.get();
        Host.run(1500);
        for (android.support.v4.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                return (HomeFragment) fragment;
            }
        }
        throw new AssertionError("no home tab");
    }

    /**
     * Joins section titles and coach names in list order, separated by spaces. Other items are
     * skipped, and the trailing space is trimmed.
     */
    private static String titlesAndNames(HomeFragment home) {
        StringBuilder text = new StringBuilder();
        for (Object item : home.items) {
            if (item instanceof TitleView) {
                text.append(((TitleView) item).getmTitle()).append(' ');
            } else if (item instanceof com.garralix.gogosuandroid.model.Directory.RecommendCoachData) {
                text.append(((com.garralix.gogosuandroid.model.Directory.RecommendCoachData) item).getName()).append(' ');
            }
        }
        return text.toString().trim();
    }

    @Test
    public void showsTheFeedThatTheServerSends() throws Exception {
        HomeFragment home = openHome(5, HomeData.with("{}"), true);
        // Game 5 from sign-in must become the id in the landing path.
        assertEquals("/landingV8/5", server.last("GET", "/landingV8/5").path);
        assertTrue(home.mRecyclerView.getChildCount() > 0);
        // Two coaches per row: the odd third coach is left out; girls come first for this game
        assertEquals("女神推荐 小雪 小雨 高手推荐 阿飞 小刀", titlesAndNames(home));
        // The banner without an app target is dropped
        assertEquals(1, home.homeData.getBanners().size());
        assertEquals(View.GONE, home.mFirstOrder.getVisibility());
    }

    @Test
    public void everyBannerWithoutAnAppTargetIsDropped() throws Exception {
        // Appends a third banner that has only an image and no app target. Only the one banner
        // with a target, VIP课程, must remain.
        JsonObject data = new JsonParser().parse(HomeData.with("{}")).getAsJsonObject();
        data.getAsJsonObject("routes").getAsJsonObject("GET /landingV8/{id}").getAsJsonObject("data")
                .getAsJsonArray("banners").add(new JsonParser().parse("{\"img\":\"banner3.png\"}"));
        HomeFragment home = openHome(5, data.toString(), true);
        assertEquals(1, home.homeData.getBanners().size());
        assertEquals("VIP课程", home.homeData.getBanners().get(0).getApp().getData().getName());
    }

    @Test
    public void kingGloryListsCoachesBeforeGirls() throws Exception {
        // Without the drawer's data the signed-in user's game stays in place
        HomeFragment home = openHome(4, HomeData.without("GET /mobile_app/my_data"), true);
        // For game 4 the order flips: the coach section comes before the girls section.
        assertEquals("高手推荐 阿飞 小刀 女神推荐 小雪 小雨", titlesAndNames(home));
    }

    @Test
    public void aNewUserGetsTheFirstOrderCouponThatLeadsToTheOndemandTab() throws Exception {
        // false means no first order yet. Then the missile fragment must be added, the first
        // banner must be 首单特价, and mFirstOrder must show. Clicking it must switch the pager to
        // page 2.
        HomeFragment home = openHome(5, HomeData.with("{}"), false);
        assertNotNull(home.getChildFragmentManager().findFragmentByTag("missile"));
        assertEquals("首单特价", home.homeData.getBanners().get(0).getApp().getData().getName());
        assertEquals(View.VISIBLE, home.mFirstOrder.getVisibility());
        home.mFirstOrder.performClick();
        assertEquals(2, ((ViewPager) home.getActivity().findViewById(R.id.fl_container)).getCurrentItem());
    }

    @Test
    public void aFailedLoadShowsARetryThatLoadsAgain() throws Exception {
        // With the landing route gone the load fails. A retry view must appear, no dialog must be
        // showing, and its click must send more requests than before.
        HomeFragment home = openHome(5, HomeData.without("GET /landingV8/{id}"), true);
        View retry = home.getView().findViewById(R.id.getData);
        assertNotNull(retry);
        assertFalse(home.dialog.isShowing());
        int before = server.requests().size();
        retry.performClick();
        Host.run(500);
        assertTrue(server.requests().size() > before);
    }
}
