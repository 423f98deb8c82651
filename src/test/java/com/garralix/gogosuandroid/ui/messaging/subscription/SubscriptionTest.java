/*
 * Tests of SubscriptionActivity in its two modes, chosen by the SUBSCRIBE_TYPE extra: a
 * notification list of one type and, with no type, a game subscription settings list. open signs
 * in, serves the given routes, launches the activity with the type and waits a second. The tests
 * then check the toolbar title, the listed rows, the empty state, and the requests a tap or a
 * switch sends. tearDown stops the server and clears the cached preference.
 */
package com.garralix.gogosuandroid.ui.messaging.subscription;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.SwitchCompat;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.ui.messaging.ChatData;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.Host;
import stubserver.StandInServer;

import static com.garralix.gogosuandroid.ui.messaging.ChatData.data;
import static com.garralix.gogosuandroid.ui.messaging.ChatData.routes;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @After
    public void tearDown() {
        server.stop();
        SharedPreferenceUtil.mPreference = null;
    }

    /**
     * routes are passed straight to ChatData.routes, given in pairs of "METHOD path" and response,
     * as the calls below pass them.
     */
    private SubscriptionActivity open(String type, String... routes) throws Exception {
        ChatData.signIn(app);
        server = Host.startServer(routes(routes));
        Intent intent = new Intent(app, SubscriptionActivity.class).putExtra("SUBSCRIBE_TYPE", type);
        SubscriptionActivity activity = Robolectric.buildActivity(SubscriptionActivity.class, intent).setup().get();
        Host.run(1000);
        return activity;
    }

    @Test
    public void listsTheNotificationsOfAKindAndMarksATappedOneRead() throws Exception {
        SubscriptionActivity activity = open("system", "GET /systemNotification", data(
                "[{\"id\":3,\"title\":\"系统维护\",\"content\":\"今晚维护\",\"created_at\":1500000000}]"));
        // The first recorded request is the list load, so it must carry the type from the extra
        // and page "1".
        StandInServer.Request asked = server.requests().get(0);
        assertEquals("system", asked.query.get("type"));
        assertEquals("1", asked.query.get("page"));
        assertEquals("系统通知", activity.toolbarTitle.getText().toString());
        String screen = Host.screenText(activity);
        assertTrue(screen, screen.contains("系统维护") && screen.contains("今晚维护"));

        // Tapping a row posts its id, 3 here, to /systemNotification.
        activity.rvSubscription.findViewHolderForAdapterPosition(0).itemView.performClick();
        Host.run(500);
        assertEquals("3", server.last("POST", "/systemNotification").form.get("id"));
    }

    @Test
    public void anEmptyListShowsTheEmptyState() throws Exception {
        // booking_notice is titled 订单通知; an empty array leaves no items and hides the list.
        SubscriptionActivity activity = open("booking_notice", "GET /systemNotification", data("[]"));
        assertEquals("订单通知", activity.toolbarTitle.getText().toString());
        assertEquals(0, activity.items.size());
        assertFalse(activity.rvSubscription.isShown());
    }

    @Test
    public void theSettingsSubscribeAndUnsubscribeAGame() throws Exception {
        // With a null type the screen loads /subscription, and the "inactive" status shows the
        // switch off.
        SubscriptionActivity activity = open(null, "GET /subscription", data(
                "[{\"game_id\":2,\"name\":\"英雄联盟\",\"img\":\"lol.png\",\"status\":\"inactive\"}]"));
        assertEquals("通知设置", activity.toolbarTitle.getText().toString());
        SwitchCompat toggle = (SwitchCompat) activity.rvSubscription.findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.sc_actiion);
        assertFalse(toggle.isChecked());
        // Checking the switch posts game 2 to /subscribe and sets the flag that getIsLolSubscribe
        // reads. Unchecking posts to /unsubscribe and clears it.
        toggle.setChecked(true);
        Host.run(500);
        assertEquals("2", server.last("POST", "/subscribe").form.get("game_id"));
        assertTrue(SharedPreferenceUtil.getIsLolSubscribe(app));
        toggle.setChecked(false);
        Host.run(500);
        assertEquals("2", server.last("POST", "/unsubscribe").form.get("game_id"));
        assertFalse(SharedPreferenceUtil.getIsLolSubscribe(app));
    }
}
