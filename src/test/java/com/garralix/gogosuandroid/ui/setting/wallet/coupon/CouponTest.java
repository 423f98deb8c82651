/*
 * Tests the coupon list, its row adapter, code redemption and the prize list. Each test first
 * calls serve with the routes it needs, which also resets the static preference handle, and
 * tearDown stops whichever server is current. serve("") gives a server with no routes, so requests
 * to it fail. The coupon list asks only for valid coupons, labels each row by its type, and builds
 * the instruction text from effective_limit and amount.
 */
package com.garralix.gogosuandroid.ui.setting.wallet.coupon;

import android.app.Activity;
import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Coupon.Coupon;
import com.garralix.gogosuandroid.ui.setting.wallet.prize.PrizeActivity;
import com.garralix.gogosuandroid.ui.setting.wallet.redeemcoupon.RedeemCouponActivity;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.google.gson.Gson;

import java.util.Arrays;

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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J7: coupons are listed, a code is redeemed, prizes are listed and claimed. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    /**
     * The route text is spliced inside a routes object. It must therefore be comma-separated
     * "METHOD /path":reply pairs, without outer braces.
     */
    private void serve(String routes) throws Exception {
        SharedPreferenceUtil.mPreference = null;
        server = Host.startServer("{\"routes\":{" + routes + "}}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void validCouponsAreListedByKind() throws Exception {
        serve("\"GET /coupon\":{\"data\":[{\"type\":\"default\",\"amount\":10,\"effective_limit\":100},"
                + "{\"type\":\"share\",\"name\":\"分享\",\"amount\":5,\"description\":\"d\"}]}");
        CouponActivity screen = Robolectric.buildActivity(CouponActivity.class).setup().get();
        Host.run(500);
        assertEquals("valid", server.last("GET", "/coupon").query.get("is_valid"));
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recyclerView_coupon);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        // A default coupon with effective_limit 100 and amount 10 yields a bullet line that shows
        // both as decimals, 100.0 and 10.0.
        assertEquals("满减红包", text(first, R.id.textView_coupon_name));
        assertEquals("\u2022 满100.0元可抵扣10.0元", text(first, R.id.textView_coupon_instruction));
        assertEquals("分享红包", text(list.findViewHolderForAdapterPosition(1).itemView, R.id.textView_coupon_name));
    }

    @Test
    public void aRowReboundToACouponWithoutExpiryHidesTheOldDate() throws Exception {
        serve("");
        // The adapter is driven directly, binding the same holder twice as a recycled row would
        // be. The second coupon has no expiry_date, so the date view must be hidden rather than
        // keep the first coupon's date.
        CouponAdaper adapter = new CouponAdaper();
        adapter.setItems(Arrays.asList(new Gson().fromJson("[{\"type\":\"default\",\"amount\":10,\"expiry_date\":1500000000},"
                + "{\"type\":\"default\",\"amount\":5}]", Coupon[].class)));
        CouponAdaper.MyViewHolder row = adapter.onCreateViewHolder(new FrameLayout(app), 0);
        adapter.onBindViewHolder(row, 0);
        assertEquals(View.VISIBLE, row.mTextViewCouponExpiryDate.getVisibility());
        adapter.onBindViewHolder(row, 1);
        assertEquals(View.GONE, row.mTextViewCouponExpiryDate.getVisibility());
    }

    @Test
    public void failedLoadOffersRetryAndEmptyListShowsTheEmptyBox() throws Exception {
        serve("");
        CouponActivity screen = Robolectric.buildActivity(CouponActivity.class).setup().get();
        Host.run(500);
        View retry = screen.findViewById(R.id.getData);
        assertTrue(retry.isShown());
        // The retry click reaches a new server that returns an empty list. The retry view must
        // then hide and the empty box show in its place.
        server.stop();
        serve("\"GET /coupon\":{\"data\":[]}");
        retry.performClick();
        Host.run(500);
        assertFalse(retry.isShown());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.empty_box).getVisibility());
    }

    @Test
    public void redeemSendsTheCodeAndReportsFailure() throws Exception {
        serve("");
        RedeemCouponActivity screen = Robolectric.buildActivity(RedeemCouponActivity.class).setup().get();
        // With the code field empty, no POST /redPackage is sent.
        screen.findViewById(R.id.button_redeem_coupon).performClick();
        Host.run(300);
        assertNull(server.last("POST", "/redPackage"));
        ((EditText) screen.findViewById(R.id.editText_redeem_coupon)).setText("GIFT8");
        screen.findViewById(R.id.button_redeem_coupon).performClick();
        Host.run(500);
        // The code travels as form field ref. A successful redemption shows a success toast and
        // returns to MainActivity.
        assertEquals("GIFT8", server.last("POST", "/redPackage").form.get("ref"));
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        assertEquals("com.garralix.gogosuandroid.ui.main.MainActivity",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        RedeemCouponActivity again = Robolectric.buildActivity(RedeemCouponActivity.class).setup().get();
        // With the server stopped, the redeem request fails, so a failure toast shows and the
        // screen stays open.
        server.stop();
        ((EditText) again.findViewById(R.id.editText_redeem_coupon)).setText("GIFT9");
        again.findViewById(R.id.button_redeem_coupon).performClick();
        Host.run(500);
        assertEquals("未知错误，请重试", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
    }

    @Test
    public void prizeIsClaimed() throws Exception {
        // Prize 4 is active. Claiming it sends PUT /drawing/4 with action=redeem and shows a
        // success toast.
        serve("\"GET /drawing/my\":{\"data\":[{\"id\":4,\"status\":\"active\",\"created_at_timestamp\":\"1500000000\","
                + "\"drawing_prize\":{\"name\":\"Headset\",\"image\":\"h.png\"}}]}");
        Activity screen = Robolectric.buildActivity(PrizeActivity.class).setup().get();
        Host.run(500);
        View row = ((RecyclerView) screen.findViewById(R.id.recyclerView_prize)).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Headset", text(row, R.id.prize_name));
        row.findViewById(R.id.button_prize_redeem).performClick();
        Host.run(500);
        StandInServer.Request claim = server.last("PUT", "/drawing/4");
        assertEquals("redeem", claim.form.get("action"));
        assertEquals("领奖成功", ShadowToast.getTextOfLatestToast());
    }
}
