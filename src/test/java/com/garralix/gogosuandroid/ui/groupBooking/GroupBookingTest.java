package com.garralix.gogosuandroid.ui.groupBooking;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.UserProfile.User;
import com.garralix.gogosuandroid.ui.booking.BookingPaymentActivity;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import host.Host;
import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Group booking: pick a coach's group, a time, and go to pay. */
@RunWith(RobolectricTestRunner.class)
public class GroupBookingTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // mPreference is a static field and so outlives a single test; it is cleared before the
        // user is saved.
        SharedPreferenceUtil.mPreference = null;
        SharedPreferenceUtil.saveUserToSharedPreference(new Gson().fromJson("{\"id\":5,\"user_id\":5,\"game_id\":2}", User.class), app);
        // Current time in seconds, cut down to the whole hour, plus two days (2 × 86400). For
        // example 7,205,000 ms gives 7205 s, then 7200, then 180000. The group lasts 7200 s, two
        // hours.
        long start = System.currentTimeMillis() / 1000 / 3600 * 3600 + 2 * 86400;
        server = Host.startServer("{\"routes\":{\"GET /groupBooking\":{\"data\":[{"
                + "\"user_profile\":{\"id\":9,\"user_id\":9,\"name\":\"王教练\",\"game_id\":2,\"review_count\":3,\"game_stats\":{\"rank\":\"钻石\"}},"
                + "\"groups\":[{\"id\":3,\"start\":" + start + ",\"end\":" + (start + 7200) + ",\"booking_profile_id\":12,\"booking_profile\":{\"price\":100}}]}]}}}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void chooseGroupTimeAndGoToPay() {
        GroupBookingActivity list = Robolectric.buildActivity(GroupBookingActivity.class,
                new Intent(app, GroupBookingActivity.class)).setup().get();
        Host.run(1000);
        String shown = Host.screenText(list);
        // The price of 100 must show as "¥100.0", next to the coach's name.
        assertTrue(shown, shown.contains("王教练") && shown.contains("¥100.0"));
        RecyclerView rows = list.findViewById(R.id.view_list);
        rows.getChildAt(0).findViewById(R.id.layout_preview_time).performClick();

        // The returned activity must be the date chooser that the time preview click asked for.
        Activity choose = Host.startNext();
        assertEquals(ChooseDateGroupBookingActivity.class, choose.getClass());
        Host.run(300);
        choose.findViewById(R.id.button_add_booking).performClick();
        Host.run(100);
        // One added booking of the two-hour group at price 100 is expected to total ¥200.0.
        assertTrue(Host.screenText(choose).contains("合计：¥200.0"));
        choose.findViewById(R.id.button_go_to_pay).performClick();
        // Robolectric records started intents rather than starting them, so the payment intent is
        // read back here.
        Intent pay = org.robolectric.Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(BookingPaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertTrue(pay.getStringExtra("bookings").contains("\"bookingGroupId\":3"));
    }

    @Test
    public void aRejectedSecondTimeKeepsTheFirstBookingsGroup() {
        // Builds 10:00:00 local time two days ahead, in seconds. Group 3 runs 10:00–12:00 (+7200)
        // and group 4 runs 14:00–16:00 (+14400 to +21600).
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, 2);
        day.set(Calendar.HOUR_OF_DAY, 10);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        long start = day.getTimeInMillis() / 1000;
        String item = "{\"user_profile\":{\"id\":9,\"user_id\":9,\"name\":\"王教练\"},\"groups\":["
                + "{\"id\":3,\"start\":" + start + ",\"end\":" + (start + 7200) + ",\"booking_profile_id\":12,\"booking_profile\":{\"price\":100}},"
                + "{\"id\":4,\"start\":" + (start + 14400) + ",\"end\":" + (start + 21600) + ",\"booking_profile_id\":12,\"booking_profile\":{\"price\":100}}]}";
        Activity choose = Robolectric.buildActivity(ChooseDateGroupBookingActivity.class,
                new Intent(app, ChooseDateGroupBookingActivity.class).putExtra("GROUP_BOOKING_ITEM", item)).setup().get();
        Host.run(300);
        choose.findViewById(R.id.button_add_booking).performClick();
        Host.run(100);
        ((WheelPicker) choose.findViewById(R.id.spinner_choose_start)).setSelectedItemPosition(1);
        choose.findViewById(R.id.button_add_booking).performClick();
        Host.run(100);
        choose.findViewById(R.id.button_go_to_pay).performClick();
        Intent pay = org.robolectric.Shadows.shadowOf(app).getNextStartedActivity();
        assertTrue(pay.getStringExtra("bookings"), pay.getStringExtra("bookings").contains("\"bookingGroupId\":3"));
    }
}
