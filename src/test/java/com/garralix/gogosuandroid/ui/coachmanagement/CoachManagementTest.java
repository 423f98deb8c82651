/*
 * Robolectric tests for the coach management screen, run against a local stub server that Host
 * starts, with a stored user whose id is 9. setUp saves the user, starts routes for online state,
 * coach info and auto-reply, builds the activity with coach extras, and then calls Host.run(800)
 * so the first loads are applied before any assertion. Each test flips a switch or taps an entry
 * and runs Host again. It then checks the request the server recorded last, the latest toast, or
 * the next started activity. tearDown stops the server after every test.
 */
package com.garralix.gogosuandroid.ui.coachmanagement;

import android.app.Application;
import android.content.Intent;
import android.widget.CompoundButton;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import host.Host;
import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The coach centre: online and rainbow-order switches, auto-reply, and its entries. */
@RunWith(RobolectricTestRunner.class)
public class CoachManagementTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;
    private CoachManagementActivity screen;

    @Before
    public void setUp() throws Exception {
        // Clears the static preference handle so the save below does not reuse one left by an
        // earlier test.
        SharedPreferenceUtil.mPreference = null;
        SharedPreferenceUtil.saveUserToSharedPreference(new Gson().fromJson("{\"id\":9,\"user_id\":9,\"prefer_game_id\":2}", User.class), app);
        // The future last_online_time turns the online switch on and the non-empty crown_bookings
        // turns the rainbow-order switch on. is_active 0 leaves auto-reply off, and its message is
        // later pre-filled in the reply dialog.
        server = Host.startServer("{\"routes\":{\"GET /coachOnline\":{\"data\":{\"last_online_time\":2000000000}},"
                + "\"GET /coach/info/9\":{\"data\":{\"crown_level\":1,\"crown_bookings\":[{}]}},"
                + "\"GET /coach/autoreply/index\":{\"message\":\"稍后回复\",\"data\":{\"is_active\":0}}}}");
        screen = Robolectric.buildActivity(CoachManagementActivity.class, new Intent(app, CoachManagementActivity.class)
                .putExtra("COACH_USER_ID", "9").putExtra("COACH_NAME", "小明").putExtra("GAME_ID", "2")).setup().get();
        Host.run(800);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private CompoundButton toggle(int id) {
        return (CompoundButton) screen.findViewById(id);
    }

    @Test
    public void switchesShowTheServerStateAndSendChanges() {
        // These three states come only from the routes above, because no switch has been touched
        // yet.
        assertTrue(toggle(R.id.sw_online_state).isChecked());
        assertTrue(toggle(R.id.colorfull_order_state).isChecked());
        assertFalse(toggle(R.id.auto_reply).isChecked());
        // Going offline sends DELETE with the user id 9 in the path.
        toggle(R.id.sw_online_state).setChecked(false);
        Host.run(500);
        assertNotNull(server.last("DELETE", "/coachOnline/9"));
        assertEquals("设置成功！", ShadowToast.getTextOfLatestToast());
        // Turning online back on posts an online_length of 4. Turning rainbow orders off posts
        // status 0.
        toggle(R.id.sw_online_state).setChecked(true);
        toggle(R.id.colorfull_order_state).setChecked(false);
        Host.run(500);
        assertEquals("4", server.last("POST", "/coachOnline").form.get("online_length"));
        assertEquals("0", server.last("POST", "/coach/updateCoachRewardBooking").form.get("status"));
    }

    @Test
    public void autoReplyIsTurnedOnWithTheTypedMessage() {
        toggle(R.id.auto_reply).setChecked(true);
        // Checking auto-reply opens a MaterialDialog whose input starts with the server's stored
        // message.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("稍后回复", dialog.getInputEditText().getText().toString());
        dialog.getInputEditText().setText("在忙，晚点回");
        // The positive button posts the edited text, not the pre-filled one.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        Host.run(500);
        assertEquals("在忙，晚点回", server.last("POST", "/coach/autoreply/on").form.get("message"));
        assertEquals("自动回复消息更新成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancellingTheMessageTurnsAutoReplyOff() {
        toggle(R.id.auto_reply).setChecked(true);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        Host.run(500);
        assertFalse(toggle(R.id.auto_reply).isChecked());
        assertNotNull(server.last("GET", "/coach/autoreply/off"));
    }

    @Test
    public void dismissingTheMessageDialogTurnsAutoReplyOff() {
        toggle(R.id.auto_reply).setChecked(true);
        ShadowDialog.getLatestDialog().cancel();
        Host.run(500);
        assertFalse(toggle(R.id.auto_reply).isChecked());
        assertNotNull(server.last("GET", "/coach/autoreply/off"));
    }

    @Test
    public void aFailedRainbowOrderChangeSetsTheSwitchBack() {
        // With the server stopped the update request fails, so the switch must be checked again
        // and the error toast shown.
        server.stop();
        toggle(R.id.colorfull_order_state).setChecked(false);
        Host.run(500);
        assertTrue(toggle(R.id.colorfull_order_state).isChecked());
        assertEquals("未知错误，请重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void entriesOpenTheCoachScreens() {
        // entries and screens are parallel arrays: clicking entries[i] must start screens[i],
        // given relative to the app's ui package.
        int[] entries = {R.id.relativeLayout_coach_booking_management, R.id.relativeLayout_grab_ondemand_booking,
                R.id.relativeLayout_post_voice, R.id.relativeLayout_cancel_coach, R.id.relativeLayout_post_video,
                R.id.relativeLayout_grab_soulmate_ondemand_booking};
        String[] screens = {"bookingmanagement.coachbookingmanagement.CoachBookingManagementActivity",
                "coachmanagement.grabondemandbooking.GrabOnDemandBookingActivity", "voice.VoiceRecordActivity",
                "coachmanagement.CancelCoach.CancelCoachActivity", "video.upLoadVideo.VideoUpLoadActivity",
                "main.VoiceConnectOrderListActivity"};
        for (int i = 0; i < entries.length; i++) {
            // getNextStartedActivity removes the intent it returns, so each pass of the loop sees
            // only the intent its own click started.
            screen.findViewById(entries[i]).performClick();
            assertEquals("com.garralix.gogosuandroid.ui." + screens[i],
                    shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
