/*
 * Drives the nearby-activities screen against a server built from a JSON route table, then reads
 * back the rendered list and the intents that a row click starts. Each test builds the screen and
 * waits with Host.run for the GET /drawing reply. It then checks the request's coordinates, each
 * row's join label and what a click does. A test may reassign the server field when it swaps route
 * tables, so tearDown stops whichever server is current.
 */
package com.garralix.gogosuandroid.ui.setting.nearbyactivity;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.UserProfile.User;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import host.Host;
import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J11: nearby activities are asked for at the device's location; an open one can be joined. */
@RunWith(RobolectricTestRunner.class)
public class NearbyTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // mPreference is a static field, so it is nulled before the user is saved; this keeps one
        // test's preference handle from carrying into the next. The saved id 7 is the user_id that
        // the join URL must carry.
        SharedPreferenceUtil.mPreference = null;
        SharedPreferenceUtil.saveUserToSharedPreference(new Gson().fromJson("{\"id\":7,\"user_id\":7}", User.class), app);
        // Activity 3 is active and activity 4 is inactive, so positions 0 and 1 must show the join
        // label and the closed label respectively.
        server = Host.startServer("{\"routes\":{\"GET /drawing\":{\"data\":["
                + "{\"id\":3,\"name\":\"Cup\",\"descr\":\"Win a cup\",\"image\":\"c.png\",\"status\":\"active\",\"distance\":2000},"
                + "{\"id\":4,\"name\":\"Far\",\"descr\":\"Too far\",\"image\":\"f.png\",\"status\":\"inactive\",\"distance\":90000}]}}}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void activitiesNearTheLocationAreListedAndJoinable() {
        NearbyActivity screen = Robolectric.buildActivity(NearbyActivity.class).setup().get();
        Host.run(800);
        StandInServer.Request asked = server.last("GET", "/drawing");
        assertEquals(31.230416, Double.parseDouble(asked.query.get("lat")), 1e-6);
        assertEquals(121.473701, Double.parseDouble(asked.query.get("lng")), 1e-6);
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recyclerView_nearby);
        View open = list.findViewHolderForAdapterPosition(0).itemView;
        View far = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("立即参加", ((TextView) open.findViewById(R.id.tv_nearby_join)).getText().toString());
        assertEquals("不可参加", ((TextView) far.findViewById(R.id.tv_nearby_join)).getText().toString());

        // Clicking the active row opens a web screen titled with the activity name, and its URL
        // pairs activity 3 with user 7.
        open.findViewById(R.id.rl_nearby_item).performClick();
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals("Cup", web.getStringExtra("WEBVIEW_TOOLBAR_TITLE"));
        assertTrue(web.getStringExtra("WEBVIEW_URL_ADDRESS").contains("activity_id=3&user_id=7"));
    }

    @Test
    public void aRowClosedOnReturnNoLongerJoins() throws Exception {
        ActivityController<NearbyActivity> controller = Robolectric.buildActivity(NearbyActivity.class).setup();
        Host.run(800);
        server.stop();
        server = Host.startServer("{\"routes\":{\"GET /drawing\":{\"data\":["
                + "{\"id\":3,\"name\":\"Cup\",\"descr\":\"Win a cup\",\"image\":\"c.png\",\"status\":\"inactive\",\"distance\":2000}]}}}");
        // Pausing and resuming must fetch the list again. Activity 3 now comes back inactive, so
        // its row shows the closed label and a click starts nothing.
        controller.pause().resume();
        Host.run(800);
        RecyclerView list = (RecyclerView) controller.get().findViewById(R.id.recyclerView_nearby);
        View closed = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("不可参加", ((TextView) closed.findViewById(R.id.tv_nearby_join)).getText().toString());
        closed.findViewById(R.id.rl_nearby_item).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
