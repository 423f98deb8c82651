/*
 * Drives class booking in Robolectric against a stub HTTP server: the student picks a two-hour
 * slot on ChooseTimeActivity, goes on to the payment screen and pays, and each test checks what
 * the stub received, the toast shown and which screen opens next. Every test puts its own
 * StandInServer into the server field, either through chooseTwoHoursAndGoToPay or directly, and
 * tearDown stops it. Screens are built only after the stub is running, so their first requests
 * reach it.
 */
package com.garralix.gogosuandroid.ui.booking;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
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

import java.time.LocalDate;
import java.time.ZoneId;

import host.Host;
import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BookClassTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void setUp() {
        // Resets the static preference handle before user 5 (game 4) is saved, so no handle kept
        // from an earlier test is reused.
        SharedPreferenceUtil.mPreference = null;
        SharedPreferenceUtil.saveUserToSharedPreference(new Gson().fromJson("{\"id\":5,\"user_id\":5,\"game_id\":4}", User.class), app);
    }

    @After
    public void tearDown() {
        // This depends on each test having set server; each test here does.
        server.stop();
    }

    /**
     * total feeds the quoted price, the total price and the deposit total. balance is the
     * available amount. The payment path each test sees is chosen by these two numbers.
     */
    private static String routes(double total, double balance) {
        // The free slot starts tomorrow at 10:00 Shanghai time, in epoch seconds, and ends 4 *
        // 3600 seconds later at 14:00, which leaves room for a two-hour class.
        long start = LocalDate.now(ZoneId.of("Asia/Shanghai")).plusDays(1).atTime(10, 0).atZone(ZoneId.of("Asia/Shanghai")).toEpochSecond();
        return "{\"routes\":{"
                + "\"GET /schedule/free\":{\"data\":{\"schedule\":[{\"id\":31,\"start\":" + start + ",\"end\":" + (start + 4 * 3600) + "}]}},"
                + "\"GET /userProfile/{id}\":{\"data\":{\"user\":{\"id\":9,\"profile_pic\":\"\"}}},"
                + "\"POST /bookingPrice\":{\"data\":{\"price\":" + total + ",\"total_price\":" + total + "}},"
                + "\"GET /balance\":{\"data\":{\"available\":" + balance + "}},"
                + "\"GET /userBookingProfile/{id}\":{\"data\":{\"price\":100,\"class_detail\":{\"name\":\"对线教学\",\"is_fix\":1}}},"
                + "\"POST /booking\":{\"data\":{\"deposit\":{\"id\":77,\"total\":\"" + total + "\"}}}}}";
    }

    /**
     * The profile extra asks for 2 hours at price 200 for booking profile 12. The total-price
     * check proves a slot was added before go-to-pay is clicked. Host.startNext yields the payment
     * screen that click started.
     */
    private Activity chooseTwoHoursAndGoToPay(double total, double balance) throws Exception {
        server = Host.startServer(routes(total, balance));
        String profile = "{\"userId\":9,\"bookingProfileId\":12,\"isFix\":1,\"isCouponClass\":0,\"price\":\"200\",\"length\":\"2\",\"name\":\"对线教学\"}";
        ChooseTimeActivity choose = Robolectric.buildActivity(ChooseTimeActivity.class,
                new Intent(app, ChooseTimeActivity.class).putExtra("BOOING_PROFILE", profile)).setup().get();
        Host.run(1500);
        // The add click comes after the wait, so the slot from the stubbed schedule is there to
        // add.
        choose.findViewById(R.id.floatingActionButton).performClick();
        Host.run(100);
        assertTrue(((TextView) choose.findViewById(R.id.button_total_price)).getText().toString().contains("200"));
        choose.findViewById(R.id.button_go_to_pay).performClick();
        Activity pay = Host.startNext();

        Host.run(1500);
        return pay;
    }

    @Test
    public void bookTwoHoursAndPayByBalance() throws Exception {
        Activity pay = chooseTwoHoursAndGoToPay(200, 500);
        // Keeps only the last path segment, so /userBookingProfile/12 gives "12", the
        // bookingProfileId from the profile extra.
        assertEquals("12", server.last("GET", "/userBookingProfile/12").path.replaceAll(".*/", ""));
        // With balance 500 covering total 200, paying is expected to post the booking and open the
        // student booking list.
        pay.findViewById(R.id.btn_go_to_pay).performClick();
        Host.run(800);
        assertNotNull(server.last("POST", "/booking"));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("com.garralix.gogosuandroid.ui.bookingmanagement.studentbookingmanagement.StudentBookingManagementActivity",
                next.getComponent().getClassName());
    }

    @Test
    public void alipayLeftUnpaidOpensNoBookingList() throws Exception {
        // Balance 0 against total 200 leaves the charge to the default method; the test expects a
        // 支付失败 toast and no screen started.
        Activity pay = chooseTwoHoursAndGoToPay(200, 0);
        pay.findViewById(R.id.btn_go_to_pay).performClick();
        Host.run(1000);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aBookingThatCostsNothingOpensTheBookingList() throws Exception {
        // A total of 0 needs no outside payment, so the booking post alone should lead to the
        // booking list.
        Activity pay = chooseTwoHoursAndGoToPay(0, 500);
        pay.findViewById(R.id.btn_go_to_pay).performClick();
        Host.run(800);
        assertNotNull(server.last("POST", "/booking"));
        assertEquals("com.garralix.gogosuandroid.ui.bookingmanagement.studentbookingmanagement.StudentBookingManagementActivity",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedWechatOrderLetsTheUserPayAgain() throws Exception {
        Activity pay = chooseTwoHoursAndGoToPay(200, 0);
        ((ListView) pay.findViewById(R.id.lv_payment_method)).setItemChecked(1, true);
        pay.findViewById(R.id.btn_go_to_pay).performClick();
        Host.run(1000);
        assertNotNull(server.last("GET", "/wxpay/creatAppPay/77"));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.findViewById(R.id.btn_go_to_pay).isEnabled());
    }

    @Test
    public void aFailedBookingRequestLetsTheUserPayAgain() throws Exception {
        Activity pay = chooseTwoHoursAndGoToPay(200, 500);
        // Stopping the stub before the click makes the booking request fail. The test expects the
        // generic error toast and a re-enabled pay button.
        server.stop();
        pay.findViewById(R.id.btn_go_to_pay).performClick();
        Host.run(1000);
        assertEquals("未知错误，请重试", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.findViewById(R.id.btn_go_to_pay).isEnabled());
    }

    @Test
    public void aScheduleRunningIntoTheNextDayOffersOnlyTheChosenDaysStarts() throws Exception {
        // The free slot runs 28 hours, from 10:00 tomorrow to 14:00 the day after. The start
        // picker must still offer only tomorrow's starts: 10:00 first and 23:30 last.
        long start = LocalDate.now(ZoneId.of("Asia/Shanghai")).plusDays(1).atTime(10, 0).atZone(ZoneId.of("Asia/Shanghai")).toEpochSecond();
        server = Host.startServer("{\"routes\":{\"GET /schedule/free\":{\"data\":{\"schedule\":[{\"id\":31,\"start\":" + start
                + ",\"end\":" + (start + 28 * 3600) + "}]}},\"GET /userProfile/{id}\":{\"data\":{\"user\":{\"id\":9,\"profile_pic\":\"\"}}}}}");
        String profile = "{\"userId\":9,\"bookingProfileId\":12,\"isFix\":1,\"isCouponClass\":0,\"price\":\"200\",\"length\":\"2\",\"name\":\"对线教学\"}";
        ChooseTimeActivity choose = Robolectric.buildActivity(ChooseTimeActivity.class,
                new Intent(app, ChooseTimeActivity.class).putExtra("BOOING_PROFILE", profile)).setup().get();
        Host.run(1500);
        // The start-time widget is a ViewGroup whose first child is the NumberPicker holding the
        // start labels.
        String[] starts = ((NumberPicker) ((ViewGroup) choose.findViewById(R.id.wp_start_time)).getChildAt(0)).getDisplayedValues();
        assertEquals("10:00", starts[0]);
        assertEquals("23:30", starts[starts.length - 1]);
    }

    @Test
    public void aCoachWithNoFreeTimeShowsNoSlotToAdd() throws Exception {
        server = Host.startServer("{\"routes\":{\"GET /schedule/free\":{\"data\":{\"schedule\":[]}},"
                + "\"GET /userProfile/{id}\":{\"data\":{\"user\":{\"id\":9,\"profile_pic\":\"\"}}}}}");
        String profile = "{\"userId\":9,\"bookingProfileId\":12,\"isFix\":1,\"isCouponClass\":0,\"price\":\"200\",\"length\":\"2\",\"name\":\"对线教学\"}";
        ChooseTimeActivity choose = Robolectric.buildActivity(ChooseTimeActivity.class,
                new Intent(app, ChooseTimeActivity.class).putExtra("BOOING_PROFILE", profile)).setup().get();
        Host.run(1500);
        // With an empty schedule, the getData view is absent and the add click leaves the
        // added-booking list empty. The screen also stays open.
        assertNull(choose.findViewById(R.id.getData));
        choose.findViewById(R.id.floatingActionButton).performClick();
        Host.run(100);
        assertEquals(0, ((RecyclerView) choose.findViewById(R.id.rv_added_booking)).getAdapter().getItemCount());
        assertFalse(choose.isFinishing());
    }
}
