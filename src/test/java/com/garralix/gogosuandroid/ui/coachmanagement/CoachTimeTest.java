/*
 * Robolectric tests for the teaching-time screen against a stub online-state route. setUp places
 * the last online time 1 h 29 min 50 s ahead and sets the allowed hours to 1 through 4. The tests
 * check the countdown fields, the hours stepper and its bounds, the confirm request, and what
 * happens when the state switch is turned off.
 */
package com.garralix.gogosuandroid.ui.coachmanagement;

import android.app.Application;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.UserProfile.User;
import com.garralix.gogosuandroid.ui.coachmanagement.timeManagement.CoachTimeManagementActivity;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import host.Host;
import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/** Teaching time: the remaining online time, the hours stepper within its bounds, going offline. */
@RunWith(RobolectricTestRunner.class)
public class CoachTimeTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;
    private CoachTimeManagementActivity screen;

    @Before
    public void setUp() throws Exception {
        SharedPreferenceUtil.mPreference = null;
        SharedPreferenceUtil.saveUserToSharedPreference(new Gson().fromJson("{\"id\":9,\"user_id\":9,\"prefer_game_id\":2}", User.class), app);
        // Seconds since the epoch plus 3600 + 29·60 + 50, so the countdown should read 01 hours
        // and 29 minutes.
        long lastOnline = System.currentTimeMillis() / 1000 + 3600 + 29 * 60 + 50;
        server = Host.startServer("{\"routes\":{\"GET /coachOnline\":{\"data\":{\"last_online_time\":" + lastOnline
                + ",\"min_online_length\":1,\"max_online_length\":4}}}}");
        screen = Robolectric.buildActivity(CoachTimeManagementActivity.class).setup().get();
        Host.run(600);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the view the given number of times without running Host in between.
     */
    private void press(int id, int times) {
        for (int i = 0; i < times; i++) screen.findViewById(id).performClick();
    }

    @Test
    public void chosenHoursAreSentAndTheCountdownRestarts() {
        assertEquals("01", text(R.id.tv_hours));
        assertEquals("29", text(R.id.tv_minutes));
        assertEquals("2", text(R.id.tv_time));
        // Five presses up stop at max_online_length 4, and five presses down stop at
        // min_online_length 1.
        press(R.id.btn_right, 5);
        assertEquals("4", text(R.id.tv_time));
        press(R.id.btn_left, 5);
        assertEquals("1", text(R.id.tv_time));
        // One press from 1 gives 2. Confirming posts 2, and the countdown restarts at 02:00.
        press(R.id.btn_right, 1);
        screen.findViewById(R.id.btn_confrim).performClick();
        Host.run(600);
        assertEquals("2", server.last("POST", "/coachOnline").form.get("online_length"));
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("02", text(R.id.tv_hours));
        assertEquals("00", text(R.id.tv_minutes));
    }

    @Test
    public void switchingOffDisablesTheStepperAndGoesOffline() {
        ((CompoundButton) screen.findViewById(R.id.swc_state)).setChecked(false);
        Host.run(500);
        assertFalse(screen.findViewById(R.id.btn_confrim).isEnabled());
        assertFalse(screen.findViewById(R.id.btn_right).isEnabled());
        assertNotNull(server.last("DELETE", "/coachOnline/9"));
        assertEquals("已离线", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void switchingOffStopsTheCountdown() {
        ((CompoundButton) screen.findViewById(R.id.swc_state)).setChecked(false);
        // The countdown shows 00:00 even after 1500 more, so it does not keep running.
        Host.run(1500);
        assertEquals("00", text(R.id.tv_hours));
        assertEquals("00", text(R.id.tv_minutes));
    }
}
