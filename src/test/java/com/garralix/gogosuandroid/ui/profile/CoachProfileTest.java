/*
 * Tests the coach introduction screen for coach 31, run under Robolectric with a tall screen
 * qualifier so long lists lay out more rows. Every test starts from open, which stores the viewing
 * user, starts a route server and builds the screen. Tests that need other data stop the server
 * started by setUp and reopen with changed routes, usually made by string replacement on COACH.
 * The server's recorded requests show what follow, vote, booking and review calls sent, and
 * started intents show where each click leads.
 */
package com.garralix.gogosuandroid.ui.profile;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;

import com.aigestudio.wheelpicker.WheelPicker;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.UserProfile.User;
import com.garralix.gogosuandroid.ui.profile.intro.UserIntroActicity;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import host.Host;
import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CoachProfileTest {
    /**
     * Three routes: coach info for user 31 with an intro, a status and chat thread "t-31"; a
     * booking profile with one general class, id 12, priced 88; and one review. ProfileTabsTest
     * reuses this field. Tests edit it by exact string replacement, so any replaced substring must
     * stay exactly as written here.
     */
    static final String COACH = "\"GET /coach/info/{id}\":{\"data\":{\"user_id\":31,\"name\":\"阿狸老师\",\"intro\":\"<p>擅长中单</p>\","
            + "\"status\":{\"id\":1,\"text\":\"可接单\"},\"heroes\":[],\"rank\":{\"value\":\"王者\"},\"albums\":[],\"monthly_sales\":\"12\","
            + "\"review_average\":4.8,\"audio_length\":\"0\",\"is_followed\":0,\"thread_id\":\"t-31\",\"city\":\"\"}},"
            + "\"GET /userBookingProfile\":{\"data\":{\"coach\":{\"available\":true},\"profile\":{\"user\":[],\"general\":[{\"id\":\"5\","
            + "\"name\":\"上分课\",\"length\":\"1\",\"type\":\"general\",\"userProfile\":{\"id\":12,\"user_id\":31,\"is_active\":1,\"price\":\"88\"}}]}}},"
            + "\"GET /review\":{\"data\":[" + reviews(1) + "]}";
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;
    private ActivityController<UserIntroActicity> controller;
    private UserIntroActicity screen;

    /**
     * Joins count copies of one review with commas; for example, 2 gives two objects and one
     * comma, and 0 gives an empty string, which is an empty list in the route.
     */
    static String reviews(int count) {
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < count; i++) {
            list.append(i > 0 ? "," : "").append("{\"name\":\"小明\",\"comments\":\"讲得很细\",\"created_at\":\"2018-05-01 10:00:00\"}");
        }
        return list.toString();
    }

    @Before
    public void setUp() throws Exception {
        open(COACH);
    }

    /**
     * Uses game id "2" when no game is given.
     */
    private void open(String routes) throws Exception {
        open(routes, "2");
    }

    private void open(String routes, String gameId) throws Exception {
        SharedPreferenceUtil.mPreference = null;
        // The viewing user is 7 with preferred game 2, a different user from coach 31.
        SharedPreferenceUtil.saveUserToSharedPreference(new Gson().fromJson("{\"id\":7,\"prefer_game_id\":2}", User.class), app);
        server = Host.startServer("{\"routes\":{" + routes + "}}");
        controller = Robolectric.buildActivity(UserIntroActicity.class, new Intent(app, UserIntroActicity.class)
                .putExtra("KEY_DIRECTORY_USER_ID", "31").putExtra("KEY_DIRECTORY_COACHNAME", "阿狸老师")
                .putExtra("KEY_DIRECTORY_USER_GAME_ID", gameId)).setup();
        screen = controller.get();
        // Waits 1500 ms so the coach, class and review requests can all answer before a test reads
        // the screen.
        Host.run(1500);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTheCoachWithClassesAndReviews() {
        String text = Host.screenText(screen);
        assertTrue(text, text.contains("阿狸老师") && text.contains("擅长中单"));
        RecyclerView list = screen.findViewById(R.id.rl_order);
        // A RecyclerView binds only the rows near what is shown, so scrolling to the last item is
        // needed before the review text appears in the screen text.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Host.run(100);
        assertTrue(Host.screenText(screen).contains("讲得很细"));
        assertEquals("31", server.last("GET", "/userBookingProfile").query.get("id"));
        screen.findViewById(R.id.tv_chat).performClick();
        assertEquals("t-31", shadowOf(app).getNextStartedActivity().getStringExtra("CHATTING_HISTORY_THREAD_ID"));
    }

    @Test
    public void followingTogglesBetweenSaveAndDelete() {
        RecyclerView list = screen.findViewById(R.id.rl_order);
        View follow = null;
        // The follow button sits inside a list row, so the loop looks through the laid-out rows
        // until one holds it.
        for (int i = 0; follow == null && i < list.getChildCount(); i++) {
            follow = list.getChildAt(i).findViewById(R.id.tv_subscribe);
        }
        follow.performClick();
        Host.run(500);
        assertEquals("save", server.last("POST", "/userFavouriteCoach").form.get("action"));
        assertEquals("31", server.last("POST", "/userFavouriteCoach").form.get("coach_user_id"));
        // A second click must send "delete", so the button toggles rather than sending "save" each
        // time.
        follow.performClick();
        Host.run(500);
        assertEquals("delete", server.last("POST", "/userFavouriteCoach").form.get("action"));
    }

    @Test
    public void anOnDemandOrderBooksTheChosenTypeFromItsStart() throws Exception {
        server.stop();
        String type = "{\"id\":%d,\"name\":\"%s\",\"descr\":\"%s\",\"unit\":\"hour\",\"price\":30,\"start_timestamp\":\"1700000000\"}";
        // Adds booking_start to the class, reopens for game "4" with one on-demand category and
        // three types (51, 52, 53), each priced per hour.
        open(COACH.replace("\"type\":\"general\",", "\"type\":\"general\",\"booking_start\":4102444800,")
                + ",\"GET /ondemandBookingCategory\":{\"data\":[{\"id\":7,\"name\":\"精准上分\",\"min_price\":\"30\"}]},"
                + "\"GET /ondemandBookingType\":{\"data\":[" + String.format(type, 51, "一局", "中单") + ","
                + String.format(type, 52, "两局", "中单") + "," + String.format(type, 53, "一局", "打野") + "]}", "4");
        screen.findViewById(R.id.tv_make_order).performClick();
        Host.run(500);
        ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rl_class)).getChildAt(0).performClick();
        Host.run(500);
        Dialog order = ShadowDialog.getLatestDialog();
        ((WheelPicker) order.findViewById(R.id.wp_choose_rank)).setSelectedItemPosition(1);
        order.findViewById(R.id.tv_make_order).performClick();
        String booking = shadowOf(app).getNextStartedActivity().getStringExtra("INTENT_PSAA_PARCELABLE_DATA");
        // Start is start_timestamp 1700000000 s × 1000 = 1700000000000 ms; the end adds one hour
        // unit, 3600000 ms, giving 1700003600000.
        assertTrue(booking, booking.contains("\"start\":1700000000000,\"end\":1700003600000,\"scheduleId\":0,\"profile_id\":53"));
    }

    @Test
    public void aVoteAfterFollowingKeepsTheFollow() throws Exception {
        server.stop();
        // A vote that follows a follow must not reset it: the last follow request stays "save" and
        // the button stays checked.
        open(COACH + ",\"POST /voteCoach\":{\"data\":{\"value\":1}}");
        screen.findViewById(R.id.tv_subscribe).performClick();
        Host.run(500);
        screen.findViewById(R.id.coach_ticket_count_detail).performClick();
        Host.run(500);
        assertEquals("save", server.last("POST", "/userFavouriteCoach").form.get("action"));
        assertTrue(((CompoundButton) screen.findViewById(R.id.tv_subscribe)).isChecked());
    }

    @Test
    public void leavingWhileAVoteAndAFollowAreUnderwayDoesNotCrash() {
        screen.findViewById(R.id.coach_ticket_count_detail).performClick();
        screen.findViewById(R.id.tv_subscribe).performClick();
        // Destroying the screen while both requests are pending. The thread's handler is swapped
        // so that exceptions raised while Host.run delivers the late replies are collected instead
        // of thrown, and the finally block restores it for later tests.
        controller.pause().stop().destroy();
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            Host.run(500);
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }
        assertTrue(crashes.toString(), crashes.isEmpty());
    }

    @Test
    public void aCrownOrderClosedWithBackOpensAgain() throws Exception {
        server.stop();
        // Adds a crown level and one crown package. Cancelling the dialog, as back does, and
        // clicking again must show a dialog again.
        open(COACH.replace("\"city\":\"\"", "\"city\":\"\",\"crown_level\":1,\"crown_bookings\":[{\"name\":\"王者套餐\",\"descr\":\"三局上星\"}]"));
        View crown = screen.findViewById(R.id.colorfull_course0);
        crown.performClick();
        ShadowDialog.getLatestDialog().cancel();
        crown.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aFullPageOfReviewsOffersAllReviews() throws Exception {
        server.stop();
        // Ten reviews make a full page, which is expected to add a last row that opens the screen
        // listing every review for user 31.
        open(COACH.replace(reviews(1), reviews(10)));
        RecyclerView list = screen.findViewById(R.id.rl_order);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Host.run(100);
        list.getChildAt(list.getChildCount() - 1).performClick();
        Activity all = Host.startNext();
        Host.run(1500);
        assertEquals("31", server.last("GET", "/review").query.get("user_id"));
        assertTrue(Host.screenText(all).contains("讲得很细"));
    }

    @Test
    public void aCoachWithoutAnIntroIsStillShown() throws Exception {
        server.stop();
        // Removing the intro key checks that the screen still shows the coach's name without it.
        open(COACH.replace("\"intro\":\"<p>擅长中单</p>\",", ""));
        assertTrue(Host.screenText(screen).contains("阿狸老师"));
    }
}
