/*
 * Checks cancelling coach status, starting from the coach centre and ending when both screens
 * close. setUp serves the cancel info, builds CoachManagementActivity with the coach extras, taps
 * its cancel row and takes the started CancelCoachActivity from Host.startNext. The first page
 * shows the notice, btn_next_step shows the figures, and from there btn_continue posts the cancel
 * while btn_back leaves. Result code 666 is handed back to the centre by hand, because Robolectric
 * does not deliver results between activities on its own.
 */
package com.garralix.gogosuandroid.ui.coachmanagement;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.UserProfile.User;
import com.garralix.gogosuandroid.ui.coachmanagement.CancelCoach.CancelCoachActivity;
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Cancelling coach status: the notice, the figures, the cancel call and the way back out of the coach centre. */
@RunWith(RobolectricTestRunner.class)
public class CancelCoachTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;
    private CoachManagementActivity centre;
    private CancelCoachActivity screen;

    @Before
    public void setUp() throws Exception {
        SharedPreferenceUtil.mPreference = null;
        SharedPreferenceUtil.saveUserToSharedPreference(new Gson().fromJson("{\"id\":9,\"user_id\":9,\"prefer_game_id\":2}", User.class), app);
        // The notice text, three figures given as strings, and a picture name for each figure.
        server = Host.startServer("{\"routes\":{\"GET /coach/cancelInfo\":{\"data\":{\"message\":\"注销后将无法接单\","
                + "\"booking_info\":{\"booking_count\":\"12\",\"user_count\":\"5\",\"total_amount\":\"360\"},"
                + "\"booking_info_pic\":{\"booking_count\":\"a.png\",\"user_count\":\"b.png\",\"total_amount\":\"c.png\"}}}}}");
        // GAME_ID is passed here as a string.
        centre = Robolectric.buildActivity(CoachManagementActivity.class, new Intent(app, CoachManagementActivity.class)
                .putExtra("COACH_USER_ID", "9").putExtra("COACH_NAME", "小明").putExtra("GAME_ID", "2")).setup().get();
        centre.findViewById(R.id.relativeLayout_cancel_coach).performClick();
        // The cancel row starts this activity for a result, which is read back in the first test.
        screen = (CancelCoachActivity) Host.startNext();
        // Lets /coach/cancelInfo load before any text is read.
        Host.run(600);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void coachStatusIsCancelledAndTheCoachCentreCloses() {
        assertEquals("注销后将无法接单", text(R.id.tv_desc));
        // The figures are expected to show at once after this tap, with no new request.
        screen.findViewById(R.id.btn_next_step).performClick();
        assertEquals("12", text(R.id.tv_count));
        // user_count is served as well but not checked.
        assertEquals("360", text(R.id.tv_money_count));
        screen.findViewById(R.id.btn_continue).performClick();
        Host.run(600);
        // The post goes out only after btn_continue; the tearDown server records it.
        assertEquals("POST", server.last("POST", "/coach/cancel").method);
        assertEquals("注销教练成功", ShadowToast.getTextOfLatestToast());
        // After success the screen finishes with code 666, not RESULT_OK.
        assertEquals(666, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
        // Hands 666 to the centre for the request it made; the centre then finishes with the same
        // code.
        shadowOf(centre).receiveResult(shadowOf(centre).getNextStartedActivityForResult().intent, 666, null);
        assertTrue(centre.isFinishing());
        assertEquals(666, shadowOf(centre).getResultCode());
    }

    @Test
    public void backOnTheFiguresKeepsTheCoach() {
        screen.findViewById(R.id.btn_next_step).performClick();
        // Back on the figures page closes the screen without posting, leaving the default
        // RESULT_CANCELED.
        screen.findViewById(R.id.btn_back).performClick();
        Host.run(300);
        assertTrue(screen.isFinishing());
        assertNull(server.last("POST", "/coach/cancel"));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }
}
