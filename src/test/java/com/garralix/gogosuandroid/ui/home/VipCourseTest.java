/*
 * Checks the VIP course flow. The list loads GET /vipList for game 5, a row opens a detail screen
 * holding that row's coach and category, and booking fetches that category's booking types before
 * starting the on-demand booking detail. The second test opens the course screen with only a title
 * and expects booking to be hidden and no type request made. setUp signs in a user for game 5 and
 * starts the server.
 */
package com.garralix.gogosuandroid.ui.home;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garralix.gogosuandroid.R;

import com.garralix.gogosuandroid.ui.ondemand.OndemandBookingDetailActivity;
import com.garralix.gogosuandroid.ui.vipCourse.VipCourseActivity;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.Host;
import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VipCourseTest {
    /**
     * One booking type: id 12, price 99, length 2, with start_timestamp sent as a string.
     */
    private static final String TYPES = "\"GET /ondemandBookingType\":{\"data\":[{\"id\":12,\"game_id\":5,\"name\":\"VIP教程\","
            + "\"price\":99,\"length\":2,\"start_timestamp\":\"1500000000\"}]}";
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        HomeData.signIn(app, 5);
        server = Host.startServer("{\"routes\":{" + TYPES + ",\"GET /vipList\":{\"data\":["
                + "{\"img\":\"vip1.png\",\"link\":\"http://vip.example/course/1\",\"user_id\":31,\"category_id\":3,\"game_id\":5}]}}}");
    }

    @After
    public void tearDown() {
        server.stop();
        SharedPreferenceUtil.mPreference = null;
    }

    @Test
    public void aCourseFromTheListIsBookedForTwoHoursFromItsStart() throws Exception {
        VipCourseListActivity list = Robolectric.buildActivity(VipCourseListActivity.class,
                new Intent(app, VipCourseListActivity.class).putExtra("GAME_ID", 5)).setup().get();
        Host.run(1000);
        assertEquals("5", server.last("GET", "/vipList").query.get("game_id"));
        list.vipCourseRecyclerView.getChildAt(0).findViewById(R.id.vip_course_list_binder).performClick();

        VipCourseDetailUrlActivity detail = (VipCourseDetailUrlActivity) Host.startNext();
        // coachId must come from the row's user_id (31), and categoryId from its category_id (3).
        assertEquals(31, detail.coachId);
        assertEquals(3, detail.categoryId);
        detail.bookingTextView.performClick();
        Host.run(1000);
        // The detail's category must go out as ondemand_category_id.
        assertEquals("3", server.last("GET", "/ondemandBookingType").query.get("ondemand_category_id"));

        Intent booking = shadowOf(app).getNextStartedActivity();
        assertEquals(OndemandBookingDetailActivity.class.getName(), booking.getComponent().getClassName());
        // The coach id is passed on as the string "31".
        assertEquals("31", booking.getStringExtra("ONDEMAND_BOOKING_DEPOSIT_COACH_USER_ID"));
        // Two hours from the type's start: 1500000000 + 7200
        assertTrue(booking.getStringExtra("INTENT_PSAA_PARCELABLE_DATA").contains("1500007200"));
    }

    @Test
    public void aCourseWithoutAPageCannotBeBooked() {
        // Only a title is given, so the book button must be hidden, the placeholder shown, and no
        // booking-type request recorded (last returns null).
        VipCourseActivity course = Robolectric.buildActivity(VipCourseActivity.class,
                new Intent(app, VipCourseActivity.class).putExtra("TOOL_BAR_TITLE", "即将上线")).setup().get();
        assertEquals("即将上线", ((TextView) course.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(View.GONE, course.findViewById(R.id.button_book).getVisibility());
        assertEquals(View.VISIBLE, course.findViewById(R.id.rl_placeholder).getVisibility());
        assertNull(server.last("GET", "/ondemandBookingType"));
    }
}
