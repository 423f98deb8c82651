/*
 * Drives the deposit payment screen and the WeChat pay entry screen under Robolectric, against a
 * local server whose routes are given as JSON. setUp resets the cached preferences, stores user 5
 * and starts three routes: deposit creation, deposit lookup and WeChat app-pay. Those routes
 * chain: creation answers id 77, and the WeChat request must then use that id. Each test reads the
 * server's record of requests to see what the screens sent, and tearDown stops the server after
 * every test.
 */
package com.garralix.gogosuandroid.ui.payment;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.UserProfile.User;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.garralix.gogosuandroid.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import host.Host;
import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pay by WeChat: the deposit is created, WeChat answers cancelled, nothing is booked. */
@RunWith(RobolectricTestRunner.class)
public class WechatDepositTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // Clearing the static mPreference field keeps a preferences object left by an earlier test
        // out of this one.
        SharedPreferenceUtil.mPreference = null;
        SharedPreferenceUtil.saveUserToSharedPreference(new Gson().fromJson("{\"id\":5,\"user_id\":5,\"game_id\":4}", User.class), app);
        // A "{id}" segment in a route matches any value, so "/wxpay/creatAppPay/{id}" also answers
        // the request for id 77.
        server = Host.startServer("{\"routes\":{"
                + "\"GET /depositService/create\":{\"data\":{\"id\":77}},"
                + "\"GET /depositService/{id}\":{\"data\":{\"id\":77,\"amount\":60}},"
                + "\"GET /wxpay/creatAppPay/{id}\":{\"data\":{\"appid\":\"wx1\",\"prepayid\":\"p1\",\"timestamp\":1}}}}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void wechatCancelLeavesBookingUnpaid() {
        // The single booking runs from 1 to 7200001 ms, a span of 7200000 ms, which is two hours.
        String bookings = "{\"bookingProfileId\":12,\"bookingGroupId\":3,\"booking_type\":\"\",\"bookings\":[{\"start\":1,\"end\":7200001}]}";
        DepositPaymentActivity pay = Robolectric.buildActivity(DepositPaymentActivity.class,
                new Intent(app, DepositPaymentActivity.class).putExtra("DEPOSIT_PAYMENT_AMOUNT", "60")
                        .putExtra("bookings", bookings)).setup().get();
        assertTrue(Host.screenText(pay).contains("微信支付"));
        ((ListView) pay.findViewById(R.id.lv_payment_method)).setItemChecked(1, true);
        pay.findViewById(R.id.btn_go_to_pay).performClick();
        // Host.run gives the queued work and the server's replies time to finish before anything
        // is asserted.
        Host.run(1500);

        // The amount sent to deposit creation comes from the DEPOSIT_PAYMENT_AMOUNT extra, "60".
        assertEquals("60", server.last("GET", "/depositService/create").query.get("amount"));
        assertNotNull(server.last("GET", "/wxpay/creatAppPay/77"));
        // Host.startNext launches the activity the payment screen asked to start; for a cancel,
        // that screen must show the failure toast and finish itself while the payment screen stays
        // open.
        Activity answer = Host.startNext();
        assertEquals(WXPayEntryActivity.class, answer.getClass());
        Host.run(300);
        assertEquals("支付失败, 请重试", ShadowToast.getTextOfLatestToast());
        assertTrue(answer.isFinishing());
        assertFalse(pay.isFinishing());
        // No POST /booking and no further started activity together show that nothing was booked.
        assertNull(server.last("POST", "/booking"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aDepositThatCannotBeCreatedIsReported() {
        DepositPaymentActivity pay = Robolectric.buildActivity(DepositPaymentActivity.class,
                new Intent(app, DepositPaymentActivity.class).putExtra("DEPOSIT_PAYMENT_AMOUNT", "60")).setup().get();
        // Stopping the server before the click makes deposit creation fail, which must give the
        // generic error toast and close the progress dialog.
        server.stop();
        pay.findViewById(R.id.btn_go_to_pay).performClick();
        Host.run(1000);
        assertEquals("未知错误，请重试", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void failedCoinExchangeAfterPayingIsReportedAndCleared() {
        // A stored coin pay id and the exchange flag make a successful WeChat result (err code 0)
        // count as a coin exchange. With the server stopped, the exchange fails, and the flag must
        // be cleared so the next payment is not treated as an exchange.
        SharedPreferenceUtil.saveGcoinPayId(app, 8);
        SharedPreferenceUtil.saveIsExchangeGcoinWithWXandAli(app, true);
        server.stop();
        Activity answer = Robolectric.buildActivity(WXPayEntryActivity.class,
                new Intent(app, WXPayEntryActivity.class).putExtra("wxapi_pay_err_code", 0)).setup().get();
        Host.run(1500);
        assertEquals("兑换失败", ShadowToast.getTextOfLatestToast());
        assertTrue(answer.isFinishing());
        assertFalse(SharedPreferenceUtil.getIsExchangeGcoinWithWXandAli(app));
    }
}
