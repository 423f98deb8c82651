/*
 * Checks the transaction list and its detail screen against a server that serves one page of
 * transactions and a user-profile lookup. The list requests page 1 and renders each row's amount
 * and unit from its transaction_type. It also looks up the counterpart user named by from_user_id.
 * Clicking a row starts the detail screen, which the test then builds from that same intent to
 * read what was passed along. No user is saved in setUp.
 */
package com.garralix.gogosuandroid.ui.setting.transaction;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.Host;
import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J8: the bill lists transactions with their counterpart and opens one in detail. */
@RunWith(RobolectricTestRunner.class)
public class TransactionTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        SharedPreferenceUtil.mPreference = null;
        // Transaction 51 is a bonus credit from user 9, and transaction 52 is a booking debit with
        // to_user_id 0. The profile route is templated on {id}.
        server = Host.startServer("{\"routes\":{\"GET /transaction\":{\"data\":{\"data\":["
                + "{\"id\":51,\"user_id\":7,\"from_user_id\":9,\"amount\":30.0,\"transaction_type\":\"bonus\",\"descr\":\"Reward\",\"created_at\":\"2020-05-01 10:00\",\"created_timestamp\":1588298400},"
                + "{\"id\":52,\"user_id\":7,\"to_user_id\":0,\"amount\":-20.0,\"transaction_type\":\"booking\",\"descr\":\"Lesson\",\"created_timestamp\":1588298400}]}},"
                + "\"GET /userProfile/{id}\":{\"data\":{\"user\":{\"name\":\"Coach Wu\",\"profile_pic\":\"http://img.example/wu.png\"}}}}}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsUnitsAndOpensDetailWithCounterpart() {
        GetTransactionListActivity screen = Robolectric.buildActivity(GetTransactionListActivity.class).setup().get();
        Host.run(800);
        // Finds the first recorded /transaction request; it must ask for page 1.
        assertEquals("1", server.requests().stream().filter(r -> r.path.equals("/transaction")).findFirst().get().query.get("page"));
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recyclerView_transaction);
        View credit = list.findViewHolderForAdapterPosition(0).itemView;
        View debit = list.findViewHolderForAdapterPosition(1).itemView;
        // Units follow transaction_type, so the bonus row and the booking row show different unit
        // labels. The debit amount keeps its minus sign as "-20.0".
        assertEquals("₲币", text(credit, R.id.tv_transaction_unit));
        assertEquals("元", text(debit, R.id.tv_transaction_unit));
        assertEquals("-20.0", text(debit, R.id.tv_transaction_amount));
        // Row 51's from_user_id, 9, must have been looked up.
        assertEquals("/userProfile/9", server.last("GET", "/userProfile/9").path);

        credit.findViewById(R.id.ll_transaction).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        // The detail screen is built from the started intent. Its name "Coach Wu" comes from the
        // profile lookup, and its id and amount come from transaction 51.
        TransactionDetailActivity detail = Robolectric.buildActivity(TransactionDetailActivity.class, open).setup().get();
        assertEquals("Coach Wu", text(detail.getWindow().getDecorView(), R.id.tv_transaction_name));
        assertEquals("51", text(detail.getWindow().getDecorView(), R.id.transaction_id));
        assertEquals("30.0", text(detail.getWindow().getDecorView(), R.id.tv_transaction_amount));

        debit.findViewById(R.id.ll_transaction).performClick();
        // With counterpart id 0, the username extra is a fixed label rather than a fetched name.
        assertEquals("高手电竞", shadowOf(app).getNextStartedActivity().getStringExtra("SELECTED_TRANSACTION_USERNAME"));
    }

    @Test
    public void rowWhoseCounterpartLookupFailedStillOpens() throws Exception {
        server.stop();
        // This table has no profile route, so the lookup for user 8 fails. The row must still open
        // a detail screen that shows id 53.
        server = Host.startServer("{\"routes\":{\"GET /transaction\":{\"data\":{\"data\":["
                + "{\"id\":53,\"user_id\":7,\"from_user_id\":8,\"amount\":5.0,\"transaction_type\":\"bonus\",\"descr\":\"Gift\",\"created_timestamp\":1588298400}]}}}}");
        GetTransactionListActivity screen = Robolectric.buildActivity(GetTransactionListActivity.class).setup().get();
        Host.run(800);
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recyclerView_transaction);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_transaction).performClick();
        TransactionDetailActivity detail = Robolectric.buildActivity(TransactionDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals("53", text(detail.getWindow().getDecorView(), R.id.transaction_id));
    }

    @Test
    public void retryAsksAgainForTheFailedPage() throws Exception {
        server.stop();
        // An empty route table makes the first load fail. After retry is tapped, the latest
        // request must still ask for page 1 rather than advance to page 2.
        server = Host.startServer("{}");
        GetTransactionListActivity screen = Robolectric.buildActivity(GetTransactionListActivity.class).setup().get();
        Host.run(800);
        screen.findViewById(R.id.getData).performClick();
        Host.run(800);
        assertEquals("1", server.last("GET", "/transaction").query.get("page"));
    }
}
