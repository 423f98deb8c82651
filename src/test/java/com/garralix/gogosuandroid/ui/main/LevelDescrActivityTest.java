/*
 * Checks the level screen against server data. Each test signs in user 5, starts a local server
 * with the routes it needs, builds LevelDescrActivity through its full setup and waits for the
 * loads before reading the views. The first test relies on HomeData's routes. The coach tests
 * supply their own my_data with approved "1" and a coachreward body whose merits set the texts and
 * the bar. tearDown stops the server and clears the static preference field so the next test signs
 * in afresh.
 */
package com.garralix.gogosuandroid.ui.main;

import android.app.Application;
import android.view.View;

import com.garralix.gogosuandroid.ui.home.HomeData;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.Host;
import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LevelDescrActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @After
    public void tearDown() {
        server.stop();
        SharedPreferenceUtil.mPreference = null;
    }

    @Test
    public void aPlayerSeesHisBookingLevelAndTheNextOne() throws Exception {
        HomeData.signIn(app, 5);
        server = Host.startServer(HomeData.with("{}"));
        LevelDescrActivity activity = Robolectric.buildActivity(LevelDescrActivity.class).setup().get();
        // Gives the screen's requests time to be answered before any view is read.
        Host.run(1000);
        assertEquals("白银", activity.currentLevelTextView.getText().toString());
        assertEquals("黄金", activity.nextLevelTextView.getText().toString());
        assertEquals("300", activity.expressCount.getText().toString());
        assertEquals(View.GONE, activity.weekStartLevelTextView.getVisibility());
        assertEquals("http://www.levels.example/userLevelInfo", shadowOf(activity.webView).getLastLoadedUrl());
    }

    @Test
    public void aCoachSeesHisWeeklyMeritsAsHisShareOfTheBar() throws Exception {
        HomeData.signIn(app, 5);
        server = Host.startServer("{\"routes\":{\"GET /mobile_app/my_data\":{\"data\":{\"user_profile\":{\"approved\":\"1\"}}},"
                + "\"GET /coachreward\":{\"data\":{\"week_reward_merits\":650,\"coach_level_info\":{\"name\":\"青铜\"},"
                + "\"next_level_info\":{\"name\":\"白银\",\"month_merits\":1000}}}}}");
        LevelDescrActivity activity = Robolectric.buildActivity(LevelDescrActivity.class).setup().get();
        Host.run(1000);
        assertEquals("650", activity.expressCount.getText().toString());
        // The bar width is the screen width less 80 pixels, scaled by week merits over the next
        // level's month merits. Here 650 / 1000 = 0.65, so on a 400-pixel-wide screen it would be
        // (400 - 80) * 0.65 = 208.
        assertEquals((int) ((app.getResources().getDisplayMetrics().widthPixels - 80.0) * 0.65),
                activity.currentExpressView.getLayoutParams().width);
    }

    @Test
    public void aCoachSeesWhatHeStillNeedsToKeepHisLevel() throws Exception {
        HomeData.signIn(app, 5);
        server = Host.startServer("{\"routes\":{\"GET /mobile_app/my_data\":{\"data\":{\"user_profile\":{\"approved\":\"1\"}}},"
                + "\"GET /coachreward\":{\"data\":{\"week_reward_merits\":650,\"month_reward_merits\":700,"
                + "\"coach_level_info\":{\"name\":\"青铜\",\"month_merits\":800},\"next_level_info\":{\"name\":\"白银\",\"month_merits\":1000}}}}}");
        LevelDescrActivity activity = Robolectric.buildActivity(LevelDescrActivity.class).setup().get();
        Host.run(1000);
        // The amount still needed is the current level's month_merits minus month_reward_merits:
        // 800 - 700 = 150.
        assertEquals("还需150经验保留当前段位", activity.currentNeedExpress.getText().toString());
    }
}
