package com.garralix.gogosuandroid.ui.setting.wallet.withdraw;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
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

import host.Host;
import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J6: the withdraw form checks name, account and amount before it sends; the history lists requests. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {
    /**
     * Robolectric application context, used for the preference writes and for the launch intent.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;
    private WithdrawActivity screen;

    @Before
    public void setUp() throws Exception {
        // The static preference handle is nulled before the user is saved, so each test begins
        // from its own handle instead of one left by an earlier test.
        SharedPreferenceUtil.mPreference = null;
        // The user is stored before the server starts and the activity is built, so the screen
        // finds it when it loads.
        SharedPreferenceUtil.saveUserToSharedPreference(new Gson().fromJson("{\"id\":7,\"user_id\":7,\"approved\":\"1\"}", User.class), app);
        // The info route caps a withdrawal at 300 and holds back a bail of 50. The list route
        // returns one pending request with id 31, which the history test cancels.
        server = Host.startServer("{\"routes\":{"
                + "\"GET /getWithdrawInfo\":{\"data\":{\"bail_amount\":50,\"max_amount\":300,\"desc\":[\"T+1\"]}},"
                + "\"GET /withdraw\":{\"data\":[{\"id\":31,\"total\":88.0,\"status\":\"pending\",\"created_at\":\"2020-01-02\"}]}}}");
    }

    @After
    public void tearDown() {
        // Stops this test's server so the next setUp can start a new one.
        server.stop();
    }

    /**
     * history true opens the request list and false opens the form; ALL_MONEY of 500 is the
     * balance that the header texts below are built from.
     */
    private void open(boolean history) {
        screen = Robolectric.buildActivity(WithdrawActivity.class, new Intent(app, WithdrawActivity.class)
                .putExtra("ALL_MONEY", 500.0).putExtra("WITHDRAW_HISTORY", history)).setup().get();
        // The info or list response is only handled after this run, so every assertion comes after
        // it.
        Host.run(500);
    }

    private String submit(String name, String account, String amount) {
        ((EditText) screen.findViewById(R.id.editText_withdraw_name)).setText(name);
        ((EditText) screen.findViewById(R.id.editText_withdraw_alipay_account)).setText(account);
        ((EditText) screen.findViewById(R.id.editText_withdraw_amount)).setText(amount);
        // The click either stops at a validation rule or posts the request; the run lets the post
        // and its toast finish.
        screen.findViewById(R.id.button_withdraw_submit).performClick();
        Host.run(300);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void validRequestIsSentWithNameAndAccountJoined() {
        open(false);
        // The header joins the 500 balance from the intent with the bail of 50 from the info
        // route.
        assertEquals("500元 已扣除保证金50", ((TextView) screen.findViewById(R.id.money_all)).getText().toString());
        // 200 lies between the minimum of 10 and the cap of 300, and the name and account are both
        // filled, so every rule passes.
        assertEquals("提现请求已提交", submit("Lin", "lin@pay.example", "200"));
        StandInServer.Request sent = server.last("POST", "/withdraw");
        assertEquals("2", sent.form.get("currency_id"));
        // account_info is the name and the account joined by a single space.
        assertEquals("Lin lin@pay.example", sent.form.get("account_info"));
        assertEquals("200", sent.form.get("amount"));
        // After a successful request the activity finishes itself.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void formRulesStopTheRequest() {
        open(false);
        // Each call breaks exactly one rule: empty name, empty account, 9 below the minimum of 10,
        // and 301 above the cap of 300.
        assertEquals("真实姓名不能为空！", submit("", "lin@pay.example", "200"));
        assertEquals("支付宝帐号不能为空！", submit("Lin", "", "200"));
        assertEquals("最小提现金额为10元", submit("Lin", "lin@pay.example", "9"));
        assertEquals("超出最大提现金额", submit("Lin", "lin@pay.example", "301"));
        // last returns null when no matching request was recorded, which shows that none of the
        // four attempts was sent.
        assertNull(server.last("POST", "/withdraw"));
        assertFalse(screen.isFinishing());

        // Withdraw-all fills in the cap of 300 rather than the 500 balance, and the header then
        // reads 200, which is 500 minus 300.
        screen.findViewById(R.id.withdraw_all).performClick();
        assertEquals("300", ((EditText) screen.findViewById(R.id.editText_withdraw_amount)).getText().toString());
        assertEquals("200", ((TextView) screen.findViewById(R.id.money_all)).getText().toString());
    }

    @Test
    public void anAmountOverTheBalanceNamesTheBalance() {
        open(false);
        ((EditText) screen.findViewById(R.id.editText_withdraw_amount)).setText("600");
        assertEquals("超出最大提现额,最大提现金额500元", ((TextView) screen.findViewById(R.id.money_all)).getText().toString());
    }

    @Test
    public void historyListsRequestsAndCancelsOne() {
        open(true);
        // The first list request asks from skip 0.
        assertEquals("0", server.requests().stream().filter(r -> r.path.equals("/withdraw")).findFirst().get().query.get("skip"));
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recyclerView_withdraw);
        // The row shows the in-review label for the server status pending.
        TextView state = (TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.apply_state);
        assertEquals("审核中", state.getText().toString());
        // Cancelling row 0 sends a DELETE with the request id 31 in the path, then shows the
        // success toast.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cancel_apply).performClick();
        Host.run(300);
        assertEquals("/withdraw/31", server.last("DELETE", "/withdraw/31").path);
        assertEquals("取消提现成功", ShadowToast.getTextOfLatestToast());
    }
}
