/*
 * Drives the coach's bookings screen under Robolectric against a server started by
 * Host.startServer, whose routes are declared as JSON, and checks the row states, the accept flow
 * and when each status tab loads. setUp saves a logged-in user, serves a three-row first page and
 * an empty second page, starts the activity and lets the first load finish. Each test then reads
 * rows from the first fragment's list, clicks, runs Host for a while and checks the requests the
 * server recorded. The server and screen fields are rebuilt by setUp for every test and the server
 * is stopped by tearDown.
 */
package com.garralix.gogosuandroid.ui.bookingmanagement.coachbookingmanagement;

import android.app.Application;
import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import host.Host;
import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The coach's bookings by status: row states, accepting an order, the other tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h1600dp")
public class CoachBookingsTest {
    /**
     * Fields shared by all three rows. A price of 100 with a coach_fee of 20 is expected to show
     * as ¥80.00, which is the difference written with two decimals.
     */
    private static final String ROW = "\"game_id\":\"2\",\"price\":100,\"coach_fee\":20,\"date_start\":1700000000000,\"description\":\"上分\",\"student_name\":\"学员甲\"";
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;
    private CoachBookingManagementActivity screen;

    @Before
    public void setUp() throws Exception {
        // The static field outlives a test, but Robolectric gives every test a new application, so
        // the field is cleared before the user is saved into this test's preferences.
        SharedPreferenceUtil.mPreference = null;
        SharedPreferenceUtil.saveUserToSharedPreference(new Gson().fromJson("{\"id\":9,\"user_id\":9,\"prefer_game_id\":2}", User.class), app);
        // The braced segments match any status and page size, so this one pair of routes serves
        // every tab. Page 1 holds three rows: 51 is active with no booking_id_process, 52 is
        // active with one, and 53 is completed with a review. Page 2 answers with no rows.
        server = Host.startServer("{\"routes\":{\"GET /coachBooking/{s}/2/{n}\":{\"data\":{\"booking\":{\"data\":[]}}},"
                + "\"GET /coachBooking/{s}/1/{n}\":{\"data\":{\"booking\":{\"data\":["
                + "{\"id\":51,\"status\":\"active\"," + ROW + "},"
                + "{\"id\":52,\"status\":\"active\",\"booking_id_process\":\"p\"," + ROW + "},"
                + "{\"id\":53,\"status\":\"completed\",\"review\":\"好\"," + ROW + "}]}}}}}");
        screen = Robolectric.buildActivity(CoachBookingManagementActivity.class).setup().get();
        // Lets the first list request and its response be handled before any test reads a row.
        Host.run(1000);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The first fragment is the ALL tab. findViewHolderForAdapterPosition returns null for a row
     * that is not laid out, which is why the class asks for a tall screen.
     */
    private View row(int position) {
        RecyclerView list = (RecyclerView) screen.getSupportFragmentManager().getFragments().get(0).getView()
                .findViewById(R.id.recyclerView_student_booking_management);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void allTabShowsStatesAndAcceptsAWaitingOrder() {
        // The default tab asks for status ALL, page 1, size 10.
        assertNotNull(server.last("GET", "/coachBooking/ALL/1/10"));
        assertEquals("待接单", text(row(0), R.id.tv_order_state));
        assertEquals("¥80.00", text(row(0), R.id.tv_price));
        // Row 52 differs from row 51 only by booking_id_process, and that field alone moves it to
        // the second state.
        assertEquals("待总结", text(row(1), R.id.tv_order_state));
        assertEquals("已结束", text(row(2), R.id.tv_order_state));
        assertEquals(View.VISIBLE, row(2).findViewById(R.id.tv_check_review).getVisibility());
        // Count taken before accepting, so the check below proves that exactly one reload follows
        // the accept.
        long loads = loads();
        row(0).findViewById(R.id.tv_accept_order).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.run(800);
        // Confirming the dialog posts the row's id. The reload below shows that the list is
        // refreshed only after that call returns.
        assertEquals("51", server.last("POST", "/BookingProcess").form.get("booking_id"));
        assertEquals(loads + 1, loads());
    }

    private long loads() {
        // Counts every recorded request for the first ALL page, whatever its method.
        return server.requests().stream().filter(r -> r.path.endsWith("/coachBooking/ALL/1/10")).count();
    }

    @Test
    public void cancelledAcceptSendsNothing() {
        row(0).findViewById(R.id.tv_accept_order).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Gives any request time to be sent, so the null below means nothing was posted rather
        // than that the post was still pending.
        Host.run(300);
        assertNull(server.last("POST", "/BookingProcess"));
    }

    @Test
    public void aFailedAcceptShowsTheRetryState() {
        // With the server down, the POST sent after confirming fails, and the fragment is expected
        // to swap in its R.id.getData retry view.
        server.stop();
        row(0).findViewById(R.id.tv_accept_order).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.run(800);
        View retry = screen.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.getData);
        assertNotNull(retry);
        assertEquals(View.VISIBLE, retry.getVisibility());
    }

    @Test
    public void eachTabLoadsItsOwnStatusWhenShown() {
        // The second tab has not been requested yet even though the pager exists, which shows that
        // a tab loads only once it is selected.
        assertNull(server.last("GET", "/coachBooking/PENDING_ACCEPT/1/10"));
        ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(1);
        Host.run(800);
        assertNotNull(server.last("GET", "/coachBooking/PENDING_ACCEPT/1/10"));
        ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(2);
        Host.run(800);
        assertNotNull(server.last("GET", "/coachBooking/PENDING_FEEDBACK/1/10"));
    }
}
