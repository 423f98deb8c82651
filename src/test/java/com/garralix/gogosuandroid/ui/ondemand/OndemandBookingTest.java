/*
 * Robolectric tests of the on-demand booking screens: the normal order screen, the booking length
 * picker, the detail screen's server picker, the coach and server dialog, payment from the
 * balance, the target-rank pickers, and the star-climbing order screen. setUp resets preferences,
 * saves user 5 for game 4, and starts a default server with category 11 and two booking types
 * priced 30 and 81. Most tests stop that server and start their own routes as inline JSON. Each
 * test builds a screen, advances time with Host.run, clicks views, then checks views, the next
 * started intent or the recorded requests.
 */
package com.garralix.gogosuandroid.ui.ondemand;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Game.ServerData;
import com.garralix.gogosuandroid.model.Request.CreateBookingRequest;
import com.garralix.gogosuandroid.model.Request.CreateBookingRequestData;
import com.garralix.gogosuandroid.model.UserProfile.User;
import com.garralix.gogosuandroid.ui.booking.BookingPaymentActivity;
import com.garralix.gogosuandroid.ui.bookingmanagement.studentbookingmanagement.StudentBookingManagementActivity;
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

import host.Host;
import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** On-demand booking: a playmate order priced by its length, then on to the order's detail. */
@RunWith(RobolectricTestRunner.class)
public class OndemandBookingTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // The cache is cleared before saving, so the user below goes into a fresh preference
        // object and not one left by another test.
        SharedPreferenceUtil.mPreference = null;
        SharedPreferenceUtil.saveUserToSharedPreference(new Gson().fromJson("{\"id\":5,\"user_id\":5,\"game_id\":4}", User.class), app);
        // The start is one hour ahead in epoch seconds, written as a JSON string field.
        long start = System.currentTimeMillis() / 1000 + 3600;
        // This prefix, shared by both types, ends with a comma, so each object is completed by its
        // own id, name and price.
        String type = "{\"game_id\":4,\"descr\":\"钻石\",\"unit\":\"match\",\"start_timestamp\":\"" + start + "\",\"max_coach\":1,";
        server = Host.startServer("{\"routes\":{"
                + "\"GET /ondemandBookingCategory\":{\"data\":[{\"id\":11,\"title\":\"高手陪玩\",\"desc\":[\"语音开黑\"]}]},"
                + "\"GET /ondemandBookingType\":{\"data\":["
                + type + "\"id\":1,\"name\":\"陪玩一局\",\"price\":30},"
                + type + "\"id\":3,\"name\":\"陪玩三局\",\"price\":81}]}}}");
    }

    @After
    public void tearDown() {
        // This stops whichever server the field holds last, including ones a test started in place
        // of setUp's.
        server.stop();
    }

    @Test
    public void playmateOrderIsPricedAndLodged() {
        // CATEGORY_ID 11 must reach the type request as ondemand_category_id, and the deposit
        // coach id is "9".
        OndemandNormalActivity screen = Robolectric.buildActivity(OndemandNormalActivity.class,
                new Intent(app, OndemandNormalActivity.class).putExtra("IS_ONE_MORE_ORDER", true)
                        .putExtra("TOOL_BAR_TITLE", "高手陪玩").putExtra("CATEGORY_ID", 11)
                        .putExtra("ONDEMAND_BOOKING_DEPOSIT_COACH_USER_ID", "9")).setup().get();
        Host.run(1000);
        assertTrue("11".equals(server.last("GET", "/ondemandBookingType").query.get("ondemand_category_id")));
        String shown = Host.screenText(screen);
        // The first type, priced 30, is the one shown with its per-match price label.
        assertTrue(shown, shown.contains("每局单价") && shown.contains("¥30"));

        // Lodging without a change books the first type: the detail intent shows "陪玩 1局" and its
        // parcel JSON carries profile_id 1.
        screen.findViewById(R.id.button_lodge_booking).performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(OndemandBookingDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("陪玩 1局", detail.getStringExtra("CLASS_DETAIL"));
        assertTrue(detail.getStringExtra("INTENT_PSAA_PARCELABLE_DATA").contains("\"profile_id\":1"));
    }

    @Test
    public void aChangedLengthIsTheHourItsItemShows() throws Exception {
        // This server has one hourly type allowing 2 to 4 hours at price 40, plus a price route
        // for the changed length.
        server.stop();
        server = Host.startServer("{\"routes\":{\"GET /ondemandBookingType\":{\"data\":[{\"id\":7,\"game_id\":4,"
                + "\"name\":\"时长陪练\",\"descr\":\"钻石\",\"unit\":\"hour\",\"min_hour\":2,\"max_hour\":4,\"max_coach\":1,"
                + "\"price\":40,\"start_timestamp\":\"" + (System.currentTimeMillis() / 1000 + 3600) + "\"}]},"
                + "\"POST /bookingPrice\":{\"data\":{\"price\":120,\"total_price\":120}}}}");
        OndemandBookingActivity screen = Robolectric.buildActivity(OndemandBookingActivity.class,
                new Intent(app, OndemandBookingActivity.class).putExtra("SELECTED_ONDEMAND_BOOKING_NAME", "时长陪练")).setup().get();
        Host.run(1000);
        screen.findViewById(R.id.floatingActionButton).performClick();
        Host.run(300);
        screen.findViewById(R.id.rl_change_booking_length).performClick();
        Host.run(300);
        ((WheelPicker) screen.findViewById(R.id.wp_change_booking_length)).setSelectedItemPosition(1);
        screen.findViewById(R.id.button_change_booking_length).performClick();
        Host.run(300);
        assertEquals("3", ((TextView) screen.findViewById(R.id.tv_booking_length)).getText().toString());
    }

    @Test
    public void aLengthChangedBeforeTheFirstBookingIsTheOneBooked() throws Exception {
        server.stop();
        server = Host.startServer("{\"routes\":{\"GET /ondemandBookingType\":{\"data\":[{\"id\":7,\"game_id\":4,"
                + "\"name\":\"时长陪练\",\"descr\":\"钻石\",\"unit\":\"hour\",\"min_hour\":2,\"max_hour\":4,\"max_coach\":1,"
                + "\"price\":40,\"start_timestamp\":\"" + (System.currentTimeMillis() / 1000 + 3600) + "\"}]},"
                + "\"POST /bookingPrice\":{\"data\":{\"price\":120,\"total_price\":120}}}}");
        OndemandBookingActivity screen = Robolectric.buildActivity(OndemandBookingActivity.class,
                new Intent(app, OndemandBookingActivity.class).putExtra("SELECTED_ONDEMAND_BOOKING_NAME", "时长陪练")).setup().get();
        Host.run(1000);
        screen.findViewById(R.id.rl_change_booking_length).performClick();
        Host.run(300);
        ((WheelPicker) screen.findViewById(R.id.wp_change_booking_length)).setSelectedItemPosition(1);
        screen.findViewById(R.id.button_change_booking_length).performClick();
        Host.run(300);
        assertEquals("3", ((TextView) screen.findViewById(R.id.tv_booking_length)).getText().toString());
        screen.findViewById(R.id.floatingActionButton).performClick();
        Host.run(300);
        screen.findViewById(R.id.button_lodge_booking).performClick();
        Host.run(300);
        // The detail fragment is found by its class-name tag, and the request is read from its
        // "CreateBookingRequest" argument.
        CreateBookingRequestData booked = ((CreateBookingRequest) screen.getSupportFragmentManager()
                .findFragmentByTag(OndemandBookingDetailFragment.class.getName()).getArguments().getParcelable("CreateBookingRequest")).getBookings().get(0);
        // Three hours in milliseconds: 3 × 3600 × 1000 = 10,800,000 between start and end.
        assertEquals(3 * 3600 * 1000, booked.getEnd() - booked.getStart());
    }

    @Test
    public void confirmingTheServerPickerBeforeAnyServerLoadedKeepsTheScreen() {
        // The default server has no server-list route, so the picker has nothing loaded when it is
        // confirmed.
        OndemandBookingDetailActivity screen = Robolectric.buildActivity(OndemandBookingDetailActivity.class,
                new Intent(app, OndemandBookingDetailActivity.class).putExtra("SELECTED_ONDEMAND_BOOKING_NAME", "陪玩一局")
                        .putExtra("INTENT_PSAA_PARCELABLE_DATA", "{\"booking_type\":\"ondemand\",\"bookings\":[{\"start\":1000,\"end\":3601000,\"profile_id\":1}]}"))
                .setup().get();
        Host.run(1000);
        screen.findViewById(R.id.ll_server).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.picker_confirm).performClick();
        // Confirming an empty picker must leave the server text blank and keep the screen open.
        assertEquals("", ((TextView) screen.findViewById(R.id.tv_server)).getText().toString());
        assertTrue(!screen.isFinishing());
    }

    @Test
    public void choosingSystemMatchOverACoachOnAnotherServerBooksNoCoach() throws Exception {
        server.stop();
        // The game offers servers 31 and 32, the user game profile lists 31 and the user-server
        // route returns 32, with deposit coach 9.
        server = Host.startServer("{\"routes\":{"
                + "\"GET /game/4/servers\":{\"data\":[{\"id\":31,\"name\":\"微信1区\"},{\"id\":32,\"name\":\"微信2区\"}]},"
                + "\"GET /userGame/5\":{\"data\":{\"game_account\":\"tiger\",\"servers\":[{\"id\":31,\"name\":\"微信1区\"}]}},"
                + "\"GET /userGame/servers/getUserServers\":{\"data\":[{\"id\":32,\"name\":\"微信2区\"}]}}}");
        OndemandBookingActivity screen = Robolectric.buildActivity(OndemandBookingActivity.class,
                new Intent(app, OndemandBookingActivity.class).putExtra("SELECTED_ONDEMAND_BOOKING_NAME", "陪玩一局")
                        .putExtra("ONDEMAND_BOOKING_DEPOSIT_COACH_USER_ID", "9")
                        .putExtra("INTENT_PSAA_PARCELABLE_DATA", "{\"booking_type\":\"ondemand\",\"bookings\":[{\"start\":1000,\"end\":3601000,\"profile_id\":1}]}"))
                .setup().get();
        Host.run(1000);
        // With these routes a dialog fragment tagged "missile" is showing after the load; its stay
        // button goes on to payment.
        DialogFragment refused = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("missile");
        refused.getDialog().findViewById(R.id.tv_dialog_stay).performClick();
        Host.run(1000);
        Intent payment = shadowOf(app).getNextStartedActivity();
        // The bookings extra must carry coach_user_id 0 and not the deposit coach 9.
        assertTrue(payment.getStringExtra("bookings"), payment.getStringExtra("bookings").contains("\"coach_user_id\":0"));
        assertTrue(payment.getStringExtra("bookings"), !payment.getStringExtra("bookings").contains("\"coach_user_id\":9"));
    }

    @Test
    public void anOndemandOrderPaidFromTheBalanceIsBooked() throws Exception {
        server.stop();
        // A balance of 500 covers the price of 60, so paying posts /ondemandBooking and opens the
        // student booking management screen.
        server = Host.startServer("{\"routes\":{\"POST /bookingPrice\":{\"data\":{\"price\":60,\"total_price\":60}},"
                + "\"GET /balance\":{\"data\":{\"available\":500}},"
                + "\"POST /ondemandBooking\":{\"data\":{\"id\":88,\"total\":\"60\",\"coach_user_id\":\"0\",\"first_booking_id\":\"3\"}}}}");
        BookingPaymentActivity pay = Robolectric.buildActivity(BookingPaymentActivity.class, new Intent(app, BookingPaymentActivity.class)
                .putExtra("bookings", "{\"booking_type\":\"ondemand\",\"bookings\":[{\"start\":1000,\"end\":3601000,\"profile_id\":1}]}"))
                .setup().get();
        Host.run(1000);
        pay.findViewById(R.id.btn_go_to_pay).performClick();
        Host.run(1000);
        assertNotNull(server.last("POST", "/ondemandBooking"));
        assertEquals(StudentBookingManagementActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** The rank ladders of the two target screens: 王者 first, then two ranks of three stars. */
    private void startRankServer() throws Exception {
        server.stop();
        // Each rank has three tiers and three start tiers, given as bracketed text lists.
        String stars = "\"tier\":\"[一星,二星,三星]\",\"start_tiers\":\"[零星,一星,二星]\"";
        server = Host.startServer("{\"routes\":{\"GET /game/4/target_ranks\":{\"data\":{\"info\":\"精准上分\",\"ranks\":["
                + "{\"name\":\"王者\"," + stars + "},{\"name\":\"钻石\"," + stars + "},{\"name\":\"铂金\"," + stars + "}]}},"
                + "\"GET /userGame/5\":{\"data\":{\"game_account\":\"tiger\"}},"
                + "\"GET /ondemandBookingType\":{\"data\":[]},"
                + "\"GET /ondemandBookingCategory\":{\"data\":[{\"id\":12,\"title\":\"精准上分\"}]},"
                + "\"GET /ondemandBooking/winningPackagePrice\":{\"data\":{\"id\":5,\"price\":60,\"start_timestamp\":\"1500000000\"}},"
                + "\"POST /bookingPrice\":{\"data\":{\"price\":60,\"total_price\":60}}}}");
    }

    @Test
    public void reopeningAConfirmedTargetRankOffersItsStars() throws Exception {
        startRankServer();
        OndemandBookingActivity screen = Robolectric.buildActivity(OndemandBookingActivity.class,
                new Intent(app, OndemandBookingActivity.class).putExtra("SELECTED_ONDEMAND_BOOKING_NAME", "精准上分")).setup().get();
        Host.run(1000);
        // The first pick confirms rank position 1, 钻石; reopening and picking star position 2
        // selects the third tier, shown as "3".
        screen.findViewById(R.id.target_rank_layout).performClick();
        ((WheelPicker) screen.findViewById(R.id.kg_rank)).setSelectedItemPosition(1);
        screen.findViewById(R.id.floatingActionButton).performClick();
        Host.run(300);
        screen.findViewById(R.id.target_rank_layout).performClick();
        ((WheelPicker) screen.findViewById(R.id.kg_rank_stars)).setSelectedItemPosition(2);
        screen.findViewById(R.id.floatingActionButton).performClick();
        assertEquals("钻石", ((TextView) screen.findViewById(R.id.target_rank)).getText().toString());
        assertEquals("3", ((TextView) screen.findViewById(R.id.target_rank_star)).getText().toString());
    }

    @Test
    public void aNewCurrentRankTakesBackTheOrderUntilATargetIsConfirmedAgain() throws Exception {
        startRankServer();
        // The screen is titled with the target-rank category; confirming my rank and then a target
        // enables the order button.
        OndemandNormalActivity screen = Robolectric.buildActivity(OndemandNormalActivity.class,
                new Intent(app, OndemandNormalActivity.class).putExtra("TOOL_BAR_TITLE", "精准上分")).setup().get();
        Host.run(1000);
        screen.findViewById(R.id.floatingActionButtonMyRank).performClick();
        Host.run(300);
        screen.findViewById(R.id.floatingActionButtonTargetRank).performClick();
        Host.run(1000);
        assertTrue(screen.findViewById(R.id.btn_make_order).isEnabled());

        ((WheelPicker) screen.findViewById(R.id.wp_my_rank)).setSelectedItemPosition(0);
        screen.findViewById(R.id.floatingActionButtonMyRank).performClick();
        assertFalse(screen.findViewById(R.id.btn_make_order).isEnabled());
    }

    /**
     * The star-climbing order of OndemandNewFragment: two ranks of five stars, and a start time two
     * hours after the price table's.
     */
    private OndemandInsideActivity openStarOrder(int minCount, boolean serverChosen) throws Exception {
        server.stop();
        server = Host.startServer("{\"routes\":{"
                + "\"GET /targetBookingPrice\":{\"data\":{\"start_timestamp\":1500000000,\"price_table\":["
                + "{\"rank\":1,\"name\":\"钻石\",\"stars\":5,\"price\":10},{\"rank\":2,\"name\":\"星耀\",\"stars\":5,\"price\":12}]}},"
                + "\"GET /ondemandBookingCategory\":{\"data\":[{\"id\":10,\"name\":\"上星\",\"min_value\":" + minCount + ",\"max_value\":8}]},"
                + "\"GET /ondemandBookingType\":{\"data\":[{\"id\":1,\"game_id\":4,\"name\":\"上星\",\"start_timestamp\":\"1500007200\"}]}}}");
        if (serverChosen) {
            SharedPreferenceUtil.saveKingGloryServers(app, new Gson().fromJson("{\"id\":31,\"name\":\"微信1区\"}", ServerData.class));
        }
        OndemandInsideActivity screen = Robolectric.buildActivity(OndemandInsideActivity.class).setup().get();
        Host.run(1000);
        return screen;
    }

    @Test
    public void aStarOrderEndsAnHourAfterTheStartItIsBookedFor() throws Exception {
        OndemandInsideActivity screen = openStarOrder(1, true);
        // Confirming the starting count of 1 books from 1500007200000 ms to 1500010800000 ms,
        // 3,600,000 ms later.
        screen.findViewById(R.id.tv_confirm).performClick();
        Host.run(1000);
        String booking = shadowOf(app).getNextStartedActivity().getStringExtra("INTENT_PSAA_PARCELABLE_DATA");
        assertTrue(booking, booking.contains("\"start\":1500007200000") && booking.contains("\"end\":1500010800000"));
    }

    @Test
    public void minusBelowACategorysLeastCountStopsAtTheLeast() throws Exception {
        OndemandInsideActivity screen = openStarOrder(2, true);
        // With a minimum of 2, minus leaves the count at 2.
        screen.findViewById(R.id.iv_minus).performClick();
        assertEquals("2", ((TextView) screen.findViewById(R.id.tv_count)).getText().toString());
    }

    @Test
    public void aClimbIntoTheNextRankWaitsForAServer() throws Exception {
        OndemandInsideActivity screen = openStarOrder(1, false);
        // Four taps raise the count from 1 to 5; with no saved server, confirm stays disabled.
        for (int i = 0; i < 4; i++) {
            screen.findViewById(R.id.iv_add).performClick();
        }
        assertEquals("5", ((TextView) screen.findViewById(R.id.tv_count)).getText().toString());
        assertFalse(screen.findViewById(R.id.tv_confirm).isEnabled());
    }

    @Test
    public void aWheelTypeListedAfterAnotherNameIsTheOneBooked() throws Exception {
        server.stop();
        // Two types are named 陪练 (ids 1 and 3), with 陪玩 (id 2) listed between them.
        String type = "\"game_id\":4,\"unit\":\"hour\",\"start_timestamp\":\"1500007200\",";
        server = Host.startServer("{\"routes\":{\"GET /targetBookingPrice\":{\"data\":{\"price_table\":[]}},"
                + "\"GET /ondemandBookingCategory\":{\"data\":[{\"id\":11,\"name\":\"陪练\",\"min_value\":1,\"max_value\":8}]},"
                + "\"GET /ondemandBookingType\":{\"data\":[{" + type + "\"id\":1,\"name\":\"陪练\",\"descr\":\"黄金\",\"price\":20},"
                + "{" + type + "\"id\":2,\"name\":\"陪玩\",\"descr\":\"钻石\",\"price\":40},"
                + "{" + type + "\"id\":3,\"name\":\"陪练\",\"descr\":\"王者\",\"price\":60}]}}}");
        SharedPreferenceUtil.saveKingGloryServers(app, new Gson().fromJson("{\"id\":31,\"name\":\"微信1区\"}", ServerData.class));
        OndemandInsideActivity screen = Robolectric.buildActivity(OndemandInsideActivity.class).setup().get();
        Host.run(1000);
        ((WheelPicker) screen.findViewById(R.id.wp_rank)).setSelectedItemPosition(1);
        screen.findViewById(R.id.tv_confirm).performClick();
        Host.run(1000);
        String booking = shadowOf(app).getNextStartedActivity().getStringExtra("INTENT_PSAA_PARCELABLE_DATA");
        assertTrue(booking, booking.contains("\"profile_id\":3"));
    }
}
