/*
 * Checks four booking-management screens against a stub server: viewing and saving a booking
 * preference, and writing and viewing skill feedback. Every test goes through open, which starts a
 * stub with the given routes, builds the activity from the intent and waits, so server is set
 * before tearDown stops it. No user is saved here; only the static preference handle is reset.
 */
package com.garralix.gogosuandroid.ui.bookingmanagement;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.ui.bookingmanagement.preference.SaveBookingPreferenceActivity;
import com.garralix.gogosuandroid.ui.bookingmanagement.preference.ViewBookingPreferenceActivity;
import com.garralix.gogosuandroid.ui.bookingmanagement.skillFeedback.EditSkillFeedbackActivity;
import com.garralix.gogosuandroid.ui.bookingmanagement.skillFeedback.ViewSkillFeedbackActivity;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import host.Host;
import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Booking preference and skill feedback. */
@RunWith(RobolectricTestRunner.class)
public class BookingFollowUpTest {
    /**
     * Preference detail for game 2 with learner game id gamer42, hero 亚索 and note 多练对线; both the
     * view and the save test read it.
     */
    private static final String PREFERENCE = "\"GET /booking/preference/{id}\":{\"data\":{\"detail\":{\"game_id\":2,"
            + "\"learner_game_id\":\"gamer42\",\"hero\":\"亚索\",\"rank\":\"钻石\",\"method\":\"语音\",\"other\":\"多练对线\",\"contact_number\":\"12345\"}}}";
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void setUp() {
        SharedPreferenceUtil.mPreference = null;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Sets the activity class on the passed intent, so callers supply only extras. The routes
     * string is wrapped into the stub's routes object.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent, String routes) throws Exception {
        server = Host.startServer("{\"routes\":{" + routes + "}}");
        T screen = Robolectric.buildActivity(type, intent.setClass(app, type)).setup().get();
        Host.run(800);
        return screen;
    }

    @Test
    public void viewBookingPreference() throws Exception {
        Activity screen = open(ViewBookingPreferenceActivity.class,
                new Intent().putExtra("BOOKING_MANAGEMENT_BOOKING_ID", "31"), PREFERENCE);
        String text = Host.screenText(screen);
        assertTrue(text, text.contains("gamer42") && text.contains("亚索") && text.contains("多练对线"));
    }

    @Test
    public void saveBookingPreferenceSendsTheForm() throws Exception {
        Activity screen = open(SaveBookingPreferenceActivity.class, new Intent()
                .putExtra("BOOKING_MANAGEMENT_BOOKING_ID", "31").putExtra("BOOKING_MANAGEMENT_GAME_ID", "2"), PREFERENCE);
        // The save screen starts filled from the GET detail, so only the hero is changed, to 劫,
        // before saving.
        assertEquals("gamer42", ((EditText) screen.findViewById(R.id.editText_learner_game_id)).getText().toString());
        ((EditText) screen.findViewById(R.id.editText_hero)).setText("劫");
        screen.findViewById(R.id.button_save).performClick();
        Host.run(600);
        Map<String, String> form = server.last("POST", "/booking/preference").form;
        assertEquals("31", form.get("id"));
        assertEquals("劫", form.get("hero"));
        // The test never sets contact_type, so QQ is the value the screen sends on its own.
        assertEquals("QQ", form.get("contact_type"));
        assertTrue(screen.isFinishing());
    }

    /**
     * This screen gets booking id 31 and student id 8 as ints and the game id as the string "10".
     * The suggest-tags route returns an empty list.
     */
    private Activity editFeedback() throws Exception {
        return open(EditSkillFeedbackActivity.class, new Intent().putExtra("BOOKING_MANAGEMENT_BOOKING_ID", 31)
                .putExtra("BOOKING_MANGEMENT_STUDENT_ID", 8).putExtra("BOOKING_MANAGEMENT_GAME_ID", "10"),
                "\"GET /skill_feedback/suggest_tags\":{\"data\":[]}");
    }

    @Test
    public void skillFeedbackIsPosted() throws Exception {
        Activity screen = editFeedback();
        ((EditText) screen.findViewById(R.id.text_summary)).setText("这位学员对线细节很好，团战站位需要再加强，多看小地图，注意技能衔接。");
        screen.findViewById(R.id.button_save).performClick();
        Host.run(600);
        Map<String, String> form = server.last("POST", "/booking/skill_feedback").form;
        assertEquals("31", form.get("id"));
        // The int booking id 31 goes out as "31" in the form, and new_skill_feedback is sent as 1.
        assertEquals("1", form.get("new_skill_feedback"));
    }

    @Test
    public void shortSummaryIsRefused() throws Exception {
        Activity screen = editFeedback();
        ((EditText) screen.findViewById(R.id.text_summary)).setText("不错");
        screen.findViewById(R.id.button_save).performClick();
        Host.run(300);
        assertEquals("总结必须不少于30字", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("POST", "/booking/skill_feedback"));
    }

    @Test
    public void viewSkillFeedback() throws Exception {
        Activity screen = open(ViewSkillFeedbackActivity.class, new Intent()
                .putExtra("BOOKING_MANAGEMENT_BOOKING_ID", "31").putExtra("BOOKING_MANAGEMENT_GAME_ID", "2"),
                "\"GET /booking/skill_feedback/{id}\":{\"data\":{\"detail\":{\"total\":\"4\",\"summary\":{\"other\":\"补刀要加强\"},"
                        + "\"operated\":{\"lasthit\":\"3\",\"skill\":\"4\",\"repressive\":\"5\"},"
                        + "\"aware\":{\"equipment\":\"4\",\"lane\":\"4\",\"support\":\"3\",\"money\":\"2\",\"team\":\"5\"}}}}");
        assertTrue(Host.screenText(screen).contains("补刀要加强"));
    }
}
