/*
 * Exercises the student booking list: the rows built from the booking stub, cancelling a booking,
 * a failed chat lookup, and completing a booking and then reviewing its coach. setUp saves user 5
 * and starts a stub with both booking pages and a pending-review count of 2. It then builds
 * StudentBookingManagementActivity into screen once per test, and the row and completeAndReview
 * helpers read that field.
 */
package com.garralix.gogosuandroid.ui.bookingmanagement;

import android.app.Application;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.UserProfile.User;
import com.garralix.gogosuandroid.ui.bookingmanagement.studentbookingmanagement.StudentBookingManagementActivity;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import host.Host;
import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Student bookings by status, cancel and the review after completing a booking. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h1600dp")
public class StudentBookingsTest {
    /**
     * Page 1 holds booking 41, on demand with coach_user_id 0, and booking 42, a regular booking
     * with coach 9; the page-2 route returns an empty list.
     */
    private static final String BOOKINGS = "\"GET /studentBooking/{s}/2/{n}\":{\"data\":{\"booking\":{\"data\":[]}}},\"GET /studentBooking/{s}/1/{n}\":{\"data\":{\"booking\":{\"data\":["
            + "{\"id\":41,\"status\":\"active\",\"type\":\"ondemand\",\"coach_user_id\":0,\"price\":30,\"date_start\":1700000000000},"
            + "{\"id\":42,\"status\":\"active\",\"type\":\"booking\",\"coach_user_id\":9,\"coachname\":\"小明教练\",\"booking_id_process\":\"p\",\"price\":60,\"date_start\":1700000000000}]}}}";
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;
    private StudentBookingManagementActivity screen;

    @Before
    public void setUp() throws Exception {
        SharedPreferenceUtil.mPreference = null;
        SharedPreferenceUtil.saveUserToSharedPreference(new Gson().fromJson("{\"id\":5,\"user_id\":5,\"game_id\":4}", User.class), app);
        server = Host.startServer("{\"routes\":{" + BOOKINGS + ",\"GET /studentBookingCount/\":{\"data\":{\"pending_review\":2}}}}");
        screen = Robolectric.buildActivity(StudentBookingManagementActivity.class).setup().get();
        Host.run(1000);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * findViewHolderForAdapterPosition gives null for rows that are not laid out, so both rows
     * must fit on the w480dp-h1600dp screen set for this class.
     */
    private View row(int position) {
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recyclerView_student_booking_management);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listShowsStatesAndCancelsAWaitingOrder() {
        // Splitting /studentBooking/ALL/1/10 on slashes gives "", studentBooking, ALL, 1 and 10,
        // so index 2 is ALL.
        assertEquals("ALL", server.last("GET", "/studentBooking/ALL/1/10").path.split("/")[2]);
        // Booking 41 with no coach shows 分配中 and booking 42 with coach 9 shows 待结束. The
        // pending-review count of 2 appears in the screen text.
        assertEquals("分配中", ((TextView) row(0).findViewById(R.id.tv_order_state)).getText().toString());
        assertEquals("待结束", ((TextView) row(1).findViewById(R.id.tv_order_state)).getText().toString());
        assertTrue(Host.screenText(screen).contains("待评价\n2\n"));
        // Cancelling row 0 must post /booking/cancel/41, the id of that row's booking.
        row(0).findViewById(R.id.tv_cancel_order).performClick();
        Host.run(600);
        assertNotNull(server.last("POST", "/booking/cancel/41"));
        assertEquals("订单取消成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedChatLookupIsReported() {
        // The stub has no /getThreadId route, so the chat lookup from booking 42 is expected to
        // end in the failure toast.
        row(1).findViewById(R.id.iv_message).performClick();
        Host.run(600);
        assertNotNull(server.last("GET", "/getThreadId"));
        assertEquals("获取会话失败，请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Completes booking 42 from row 1 and asserts that the PUT carries action complete. It then
     * looks for the review dialog by tag dismissile through each fragment's manager and returns
     * null if none holds it.
     */
    private DialogFragment completeAndReview() {
        row(1).findViewById(R.id.tv_go_to_review).performClick();
        Host.run(600);
        assertEquals("complete", server.last("PUT", "/booking/42").form.get("action"));
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            Fragment dialog = f.getFragmentManager().findFragmentByTag("dismissile");
            if (dialog != null) return (DialogFragment) dialog;
        }
        return null;
    }

    @Test
    public void completedBookingIsReviewed() {
        View form = completeAndReview().getView();
        ((SimpleRatingBar) form.findViewById(R.id.star_knowledge)).setRating(5);
        ((SimpleRatingBar) form.findViewById(R.id.star_communication)).setRating(4);
        ((SimpleRatingBar) form.findViewById(R.id.star_friendliness)).setRating(3);
        ((TextView) form.findViewById(R.id.edit_review_comment)).setText("讲得很清楚");
        form.findViewById(R.id.button_commit_review).performClick();
        Host.run(600);
        Map<String, String> review = server.last("POST", "/review").form;
        // booking_id 42 and to_user_id 9 come from the second row's booking and its coach_user_id.
        assertEquals("42", review.get("booking_id"));
        assertEquals("9", review.get("to_user_id"));
        assertEquals("5", review.get("knowledge"));
        assertEquals("讲得很清楚", review.get("comments"));
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reviewNeedsEveryRating() {
        View form = completeAndReview().getView();
        ((SimpleRatingBar) form.findViewById(R.id.star_knowledge)).setRating(5);
        form.findViewById(R.id.button_commit_review).performClick();
        Host.run(300);
        assertEquals("请为每一项打分", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("POST", "/review"));
    }
}
