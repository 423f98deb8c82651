/*
 * Robolectric tests for the on-demand booking grab list, each with its own stub server. serve
 * restarts the server with a given list of bookings and open builds the activity and lets loads
 * finish. Later serve calls swap the data under an open screen. An AwardOndemandBookingEvent sent
 * on RxBus, or a click on the retry view, makes the screen load again. The tests cover the shown
 * rows, a grab, merging a refreshed list, the empty state, retry after a failed load, and per-row
 * waiting times.
 */
package com.garralix.gogosuandroid.ui.coachmanagement;

import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.event.AwardOndemandBookingEvent;
import com.garralix.gogosuandroid.model.GrabOndemandBooking.GrabOndemandBooking;
import com.garralix.gogosuandroid.model.UserProfile.User;
import com.garralix.gogosuandroid.ui.coachmanagement.grabondemandbooking.GrabOnDemandBookingActivity;
import com.garralix.gogosuandroid.util.RxBus;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.google.gson.Gson;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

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
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Grabbing on-demand bookings: the pending list, a grab, merging a refreshed list, retry after a failure. */
@RunWith(RobolectricTestRunner.class)
public class GrabOnDemandTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;
    private GrabOnDemandBookingActivity screen;

    @Before
    public void setUp() {
        SharedPreferenceUtil.mPreference = null;
        SharedPreferenceUtil.saveUserToSharedPreference(new Gson().fromJson("{\"id\":9,\"user_id\":9,\"prefer_game_id\":2}", User.class), app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds one booking as JSON. The price "30" is expected on screen as ¥30.
     */
    private static String booking(int id, String user) {
        return "{\"id\":" + id + ",\"game_id\":2,\"name\":\"上分\",\"descr\":\"今晚\",\"username\":\"" + user
                + "\",\"price\":\"30\",\"booking_preference\":{\"server\":\"微信区\"}}";
    }

    /**
     * A null list leaves out the /ondemandBooking route, so the load fails. An empty string serves
     * an empty data array.
     */
    private void serve(String list) throws Exception {
        if (server != null) server.stop();
        server = Host.startServer("{\"routes\":{" + (list == null ? "" : "\"GET /ondemandBooking\":{\"data\":[" + list + "]}") + "}}");
    }

    private void open() {
        screen = Robolectric.buildActivity(GrabOnDemandBookingActivity.class).setup().get();
        Host.run(800);
    }

    private RecyclerView list() {
        return (RecyclerView) screen.findViewById(R.id.recyclerView_grab);
    }

    private View row(int position) {
        // Only rows that are laid out have a view holder, so positions must be on screen.
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void pendingBookingIsGrabbed() throws Exception {
        serve(booking(61, "玩家甲") + "," + booking(62, "玩家乙"));
        open();
        assertEquals(2, list().getAdapter().getItemCount());
        assertEquals("玩家甲", ((TextView) row(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("¥30", ((TextView) row(0).findViewById(R.id.tv_price)).getText().toString());
        // A booking just loaded has waited only moments, so only this prefix is checked.
        assertTrue(((TextView) row(0).findViewById(R.id.tv_time)).getText().toString().startsWith("已等待 00:0"));
        row(0).findViewById(R.id.tv_grab).performClick();
        Host.run(600);
        assertNotNull(server.last("POST", "/ondemandBooking/61/grab"));
        assertEquals("抢单成功，请等待客户选择接单高手", ShadowToast.getTextOfLatestToast());
        // After a successful grab the row's grab button is disabled.
        assertFalse(row(0).findViewById(R.id.tv_grab).isEnabled());
    }

    @Test
    public void refreshKeepsShownBookingsAndDropsTakenOnes() throws Exception {
        serve(booking(61, "玩家甲") + "," + booking(62, "玩家乙"));
        open();
        // Keeps the item at index 1, booking 62, to check that the refresh reuses the same object.
        Object kept = ((MultiTypeAdapter) list().getAdapter()).getItems().get(1);
        // The refreshed list drops 61 and adds 63. The merge must keep the shown 62 instance first
        // and append 63.
        serve(booking(62, "玩家乙") + "," + booking(63, "玩家丙"));
        RxBus.getDefault().send(new AwardOndemandBookingEvent());
        Host.run(800);
        List<?> items = ((MultiTypeAdapter) list().getAdapter()).getItems();
        assertEquals(2, items.size());
        assertSame(kept, items.get(0));
        assertEquals(63, ((GrabOndemandBooking) items.get(1)).getId());
    }

    @Test
    public void noPendingBookingShowsTheEmptyState() throws Exception {
        serve("");
        open();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_grab_on_demandbooking_empty).getVisibility());
        assertEquals(View.GONE, list().getVisibility());
    }

    @Test
    public void failedLoadIsRetried() throws Exception {
        // The first load fails, and a click on getData after the server is fixed must show the one
        // booking.
        serve(null);
        open();
        serve(booking(61, "玩家甲"));
        screen.findViewById(R.id.getData).performClick();
        Host.run(800);
        assertEquals(1, list().getAdapter().getItemCount());
    }

    @Test
    public void eachBookingShowsItsOwnWaitingTime() throws Exception {
        serve(booking(61, "玩家甲"));
        open();
        // Lets booking 61 wait about two seconds before the refresh that adds 62.
        Host.run(2000);
        serve(booking(61, "玩家甲") + "," + booking(62, "玩家乙"));
        RxBus.getDefault().send(new AwardOndemandBookingEvent());
        Host.run(800);
        String waited = ((TextView) row(0).findViewById(R.id.tv_time)).getText().toString();
        // The last two characters are parsed as a number. At least 2 shows that row 61 kept its
        // own waiting time across the refresh instead of restarting.
        assertTrue(waited, Integer.parseInt(waited.substring(waited.length() - 2)) >= 2);
    }
}
