/*
 * Opens the class detail screen for class 12 against a local route server. The tests check four
 * things: that the screen shows the class and hands booking to the time chooser, that an empty
 * schedule for the coach turns booking off, and that a failed load offers a retry which asks
 * again. Every test calls open, which starts the server; tearDown stops it.
 */
package com.garralix.gogosuandroid.ui.profile;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.ui.profile.classdetail.ClassDetailActivity;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ClassDetailTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    /**
     * Resets the cached preferences, starts the given routes, builds the screen with class id "12"
     * and a background image extra, then waits 500 ms so the class request can finish.
     */
    private ClassDetailActivity open(String routes) throws Exception {
        SharedPreferenceUtil.mPreference = null;
        server = Host.startServer("{\"routes\":{" + routes + "}}");
        ClassDetailActivity screen = Robolectric.buildActivity(ClassDetailActivity.class,
                new Intent(app, ClassDetailActivity.class).putExtra("SELECTED_CLASS_ID", "12")
                        .putExtra("SELECTED_CLASS_BG", "bg.png")).setup().get();
        Host.run(500);
        return screen;
    }

    /**
     * Only the coach's user_id varies here. The screen is expected to ask /schedule/free for user
     * 18958 but not for user 7, and the tests depend on that difference.
     */
    private static String detail(int userId) {
        return "\"GET /class/{id}\":{\"data\":{\"id\":12,\"user_id\":" + userId + ",\"price\":88,\"booking_length\":2,"
                + "\"type\":{\"name\":\"上分课\",\"descr\":\"带你上分\",\"is_fix\":1}}}";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTheClassAndBooksItByTime() throws Exception {
        ClassDetailActivity screen = open(detail(7));
        String text = Host.screenText(screen);
        assertTrue(text, text.contains("上分课") && text.contains("带你上分") && text.contains("88.0"));
        screen.findViewById(R.id.button_book).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("com.garralix.gogosuandroid.ui.booking.ChooseTimeActivity", next.getComponent().getClassName());
        // The extra key is spelled BOOING_PROFILE in the app, and the JSON it carries must name
        // class 12 as the booking profile.
        assertTrue(next.getStringExtra("BOOING_PROFILE").contains("\"bookingProfileId\":12"));
        assertEquals(null, server.last("GET", "/schedule/free"));
    }

    @Test
    public void anEmptyScheduleOfTheCheckedCoachStopsBooking() throws Exception {
        ClassDetailActivity screen = open(detail(18958) + ",\"GET /schedule/free\":{\"data\":{\"schedule\":[]}}");
        assertEquals("18958", server.last("GET", "/schedule/free").query.get("user_id"));
        assertFalse(screen.findViewById(R.id.button_book).isEnabled());
    }

    @Test
    public void aFailedLoadOffersARetry() throws Exception {
        // With no routes the class request fails. After the retry click the server has seen
        // exactly 2 requests: the first load and the retry.
        ClassDetailActivity screen = open("");
        View retry = screen.findViewById(R.id.getData);
        assertTrue(retry.isShown());
        retry.performClick();
        Host.run(500);
        assertEquals(2, server.requests().size());
    }
}
