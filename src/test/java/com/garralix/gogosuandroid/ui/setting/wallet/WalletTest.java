/*
 * Covers four wallet screens that share one server: the wallet itself, cash deposit, the G coin
 * product market and G coin purchase. The balance route gives total 500.5 and available 500, and
 * the product route lists Mouse at 120 and Chair at 900. Tests compare screen text and
 * started-intent extras with values derived from these numbers. On the purchase screen in these
 * tests, a product that fits within the available balance is exchanged with POST /gproduct, while
 * Chair, and any product when no balance loaded, is sent to payment instead.
 */
package com.garralix.gogosuandroid.ui.setting.wallet;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Balance.BalanceData;
import com.garralix.gogosuandroid.model.UserProfile.User;
import com.garralix.gogosuandroid.ui.setting.GCoinDeposit.GCoinDepositActivity;
import com.garralix.gogosuandroid.ui.setting.deposit.DepositActivity;
import com.garralix.gogosuandroid.ui.setting.gmarket.GetGProductActivity;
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
import org.robolectric.shadows.ShadowToast;

import host.Host;
import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J5: the wallet shows the balances and leads to deposit, withdraw and the G coin market. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        SharedPreferenceUtil.mPreference = null;
        SharedPreferenceUtil.saveUserToSharedPreference(new Gson().fromJson("{\"id\":7,\"user_id\":7,\"approved\":\"1\"}", User.class), app);
        server = Host.startServer("{\"routes\":{\"GET /balance\":{\"data\":{\"total\":500.5,\"available\":500}},"
                + "\"GET /gproduct\":{\"data\":[{\"id\":5,\"name\":\"Mouse\",\"thumbnail\":\"m.png\",\"price\":120},"
                + "{\"id\":6,\"name\":\"Chair\",\"thumbnail\":\"c.png\",\"price\":900}]}}}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void walletShowsBalancesAndPassesThemOn() {
        WalletActivity screen = Robolectric.buildActivity(WalletActivity.class).setup().get();
        Host.run(500);
        // Both amounts are shown as doubles behind a currency sign, so the integer 500 reads
        // "¥500.0".
        assertEquals("¥500.5", text(screen, R.id.user_count_money));
        assertEquals("¥500.0", text(screen, R.id.can_use_money));
        screen.findViewById(R.id.recharge).performClick();
        Intent deposit = shadowOf(app).getNextStartedActivity();
        // Deposit receives the total, 500.5, while withdraw receives the available amount, 500.0.
        assertEquals(500.5, deposit.getDoubleExtra("SETTING_MAIN_DEPOSIT_BALANCE", 0), 0);
        screen.findViewById(R.id.withdraw_money).performClick();
        assertEquals(500.0, shadowOf(app).getNextStartedActivity().getDoubleExtra("ALL_MONEY", 0), 0);
    }

    @Test
    public void aFailedCashLoadKeepsTheRetryWhenGCoinsLoad() {
        WalletActivity screen = Robolectric.buildActivity(WalletActivity.class).setup().get();
        Host.run(500);
        // onLoadFail and afterGetGMB are called directly, in this order. The later G coin success
        // with total 3 must not hide the retry view shown by the earlier cash failure.
        screen.onLoadFail();
        screen.afterGetGMB(new Gson().fromJson("{\"total\":3}", BalanceData.class));
        assertTrue(screen.findViewById(R.id.getData).isShown());
    }

    @Test
    public void depositOffersTheBookingAmountAndRejectsLess() {
        // A booking amount of 129.3 is offered rounded up. Confirming without another choice
        // starts payment with "130".
        DepositActivity screen = Robolectric.buildActivity(DepositActivity.class,
                new Intent(app, DepositActivity.class).putExtra("BOOKING_PAYMENT_AMOUNT", 129.3)).setup().get();
        Host.run(300);
        screen.findViewById(R.id.textView_deposit_confirm).performClick();
        Host.run(50);
        Intent payment = shadowOf(app).getNextStartedActivity();
        assertEquals("130", payment.getStringExtra("DEPOSIT_PAYMENT_AMOUNT"));

        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recylerview);
        // Position 5 holds the free-entry field. DONE commits the typed 100, which is below the
        // 130 minimum, so a range toast shows and no payment starts.
        EditText typed = (EditText) list.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.et);
        typed.requestFocus();
        typed.setText("100");
        typed.onEditorAction(EditorInfo.IME_ACTION_DONE);
        screen.findViewById(R.id.textView_deposit_confirm).performClick();
        Host.run(50);
        assertEquals("请输入130到10000之间的数", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void exchangingAProductSpendsGCoins() {
        GetGProductActivity screen = Robolectric.buildActivity(GetGProductActivity.class).setup().get();
        Host.run(500);
        // The market shows the available balance, 500.0. Exchanging Mouse (id 5, price 120)
        // through the dialog's POSITIVE button posts its id and leaves 500 - 120 = 380.0.
        assertEquals("500.0", text(screen, R.id.usefulAcount));
        RecyclerView grid = (RecyclerView) screen.findViewById(R.id.giftRecycler);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_gproduct_intro).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Host.run(500);
        assertEquals("5", server.last("POST", "/gproduct").form.get("g_product_id"));
        assertEquals("380.0", text(screen, R.id.usefulAcount));

        // The rules screen is built from the started intent, and its back control finishes it.
        screen.findViewById(R.id.Rules).performClick();
        GmarketRulesActivity rules = Robolectric.buildActivity(GmarketRulesActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        rules.findViewById(R.id.backToProduct).performClick();
        assertTrue(rules.isFinishing());
    }

    @Test
    public void gCoinsAreBoughtFromBalanceOrPaidFor() {
        GCoinDepositActivity screen = Robolectric.buildActivity(GCoinDepositActivity.class).setup().get();
        Host.run(500);
        RecyclerView products = (RecyclerView) screen.findViewById(R.id.rv_gcoin);
        // Chair at position 1 costs 900, more than the available 500, so go_to_pay starts payment
        // for "900" and posts no exchange.
        products.findViewHolderForAdapterPosition(1).itemView.performClick();
        screen.findViewById(R.id.go_to_pay).performClick();
        assertEquals("900", shadowOf(app).getNextStartedActivity().getStringExtra("DEPOSIT_PAYMENT_AMOUNT"));
        assertNull(server.last("POST", "/gproduct"));

        // Mouse at 120 fits within 500, so the count shows "120.00" with two decimals, and
        // go_to_pay posts g_product_id 5 instead of paying.
        products.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("120.00", text(screen, R.id.gcoin_count));
        screen.findViewById(R.id.go_to_pay).performClick();
        Host.run(500);
        assertEquals("5", server.last("POST", "/gproduct").form.get("g_product_id"));
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gCoinsArePaidForWhenTheBalanceFailedToLoad() throws Exception {
        server.stop();
        // Without a /balance route the balance never loads, so even the 120 Mouse is sent to
        // payment as "120".
        server = Host.startServer("{\"routes\":{\"GET /gproduct\":{\"data\":[{\"id\":5,\"name\":\"Mouse\",\"thumbnail\":\"m.png\",\"price\":120}]}}}");
        GCoinDepositActivity screen = Robolectric.buildActivity(GCoinDepositActivity.class).setup().get();
        Host.run(500);
        ((RecyclerView) screen.findViewById(R.id.rv_gcoin)).findViewHolderForAdapterPosition(0).itemView.performClick();
        screen.findViewById(R.id.go_to_pay).performClick();
        assertEquals("120", shadowOf(app).getNextStartedActivity().getStringExtra("DEPOSIT_PAYMENT_AMOUNT"));
    }
}
