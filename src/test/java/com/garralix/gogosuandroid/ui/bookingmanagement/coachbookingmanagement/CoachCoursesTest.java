/*
 * Opens the coach course settings screen against a server that returns one coach profile, then
 * checks which courses are listed, the swipe menu's close and delete actions with their colours,
 * and the add button. setUp only saves the user. Each test calls open with a last_available value,
 * which starts the server, builds the activity and hands back the course list. tearDown stops the
 * server that open created, so every test must call open.
 */
package com.garralix.gogosuandroid.ui.bookingmanagement.coachbookingmanagement;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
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
import org.robolectric.shadows.ShadowToast;

import host.Host;
import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** A coach's courses: the list, closing and deleting a course from its swipe menu, adding one. */
@RunWith(RobolectricTestRunner.class)
public class CoachCoursesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void setUp() {
        // Clears the cached preference so the user is saved into this test's new application.
        SharedPreferenceUtil.mPreference = null;
        SharedPreferenceUtil.saveUserToSharedPreference(new Gson().fromJson("{\"id\":9,\"user_id\":9,\"prefer_game_id\":2}", User.class), app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private RecyclerView open(long lastAvailable) throws Exception {
        // Three courses are served: c1 is a general course, active, priced 30 for 1 hour; c2 is a
        // coupon course; c3 is a user course, inactive, priced 50 for 2 hours. With the large
        // last_available the list holds only c1 and c3, so coupon courses are left out while
        // inactive ones stay.
        server = Host.startServer("{\"routes\":{\"GET /userBookingProfile\":{\"data\":{\"coach\":{\"last_available\":" + lastAvailable + "},"
                + "\"profile\":{\"general\":[{\"id\":\"c1\",\"name\":\"上分课\",\"category\":1,\"userProfile\":{\"is_active\":1,\"price\":\"30\",\"booking_length\":1}},"
                + "{\"id\":\"c2\",\"name\":\"体验券课\",\"is_coupon_class\":1,\"userProfile\":{\"is_active\":1}}],"
                + "\"user\":[{\"id\":\"c3\",\"name\":\"自定课\",\"category\":2,\"userProfile\":{\"is_active\":0,\"price\":\"50\",\"booking_length\":2}}]}}}}}");
        CoachCourseSettingActivity screen = Robolectric.buildActivity(CoachCourseSettingActivity.class,
                new Intent(app, CoachCourseSettingActivity.class).putExtra("COACH_USER_ID", "9").putExtra("GAME_ID", "2")).setup().get();
        Host.run(800);
        // The profile is requested for the COACH_USER_ID extra, not for the saved user; both are 9
        // here, so only the query value ties the two together.
        assertEquals("9", server.last("GET", "/userBookingProfile").query.get("id"));
        return (RecyclerView) screen.findViewById(R.id.added_course_list);
    }

    /**
     * Child 2 of a swipe row is the menu container, where item 0 closes a course and item 1
     * deletes it. The row must be laid out, or the holder lookup returns null.
     */
    private View menuItem(RecyclerView list, int row, int item) {
        ViewGroup swipeRow = (ViewGroup) list.findViewHolderForAdapterPosition(row).itemView;
        return ((ViewGroup) swipeRow.getChildAt(2)).getChildAt(item);
    }

    private String text(RecyclerView list, int row, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void coursesAreClosedAndDeletedFromTheSwipeMenu() throws Exception {
        RecyclerView list = open(2000000000L);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("上分课", text(list, 0, R.id.course_name));
        // The price uses the full-width ￥ sign with no decimals, unlike the ¥80.00 shown on the
        // bookings screen.
        assertEquals("￥30", text(list, 0, R.id.course_price));
        // Row 1 is c3, whose booking_length of 2 becomes the hours label.
        assertEquals("2小时", text(list, 1, R.id.course_length));
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.notice_info).getVisibility());

        // Closing row 0 sends no checked request; only the notice on that row is expected to
        // appear.
        menuItem(list, 0, 0).performClick();
        Host.run(300);
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.notice_info).getVisibility());

        // Deleting row 1 (c3) sends DELETE /userBookingType/c3, and the list shrinks from 2 rows
        // to 1 without a reload.
        menuItem(list, 1, 1).performClick();
        Host.run(500);
        assertNotNull(server.last("DELETE", "/userBookingType/c3"));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("课程删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuShowsItsColours() throws Exception {
        RecyclerView list = open(2000000000L);
        View close = menuItem(list, 0, 0);
        assertEquals(Color.parseColor("#303F9F"), ((ColorDrawable) close.getBackground()).getColor());
        View delete = menuItem(list, 0, 1);
        assertEquals(Color.WHITE, ((TextView) ((ViewGroup) delete).getChildAt(0)).getCurrentTextColor());
    }

    @Test
    public void expiredCoachListsNoCourseAndCanAddOne() throws Exception {
        // A small last_available empties the list even though the server still returns three
        // courses.
        RecyclerView list = open(1000L);
        assertEquals(0, list.getAdapter().getItemCount());
        ((View) list.getParent()).findViewById(R.id.add_course).performClick();
        assertEquals(CoachCourseEditActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
