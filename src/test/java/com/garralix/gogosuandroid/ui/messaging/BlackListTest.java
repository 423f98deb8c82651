/*
 * Covers blacklisting from a chat partner's profile and from the black-list screen.
 * openCounterpart signs in user 7 and serves coach 8's profile, the blacklist flag it is given and
 * the participants of thread 21, then opens the profile. confirm clicks the blacklist button,
 * checks the dialog's prompt and accepts it. The list tests serve two blacklisted users, 8 and 9,
 * and remove rows through the swipe menu. tearDown stops the server and clears the static
 * preference field.
 */
package com.garralix.gogosuandroid.ui.messaging;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.ui.messaging.getthread.BlackListActivity;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.Host;
import stubserver.StandInServer;

import static com.garralix.gogosuandroid.ui.messaging.ChatData.COACH;
import static com.garralix.gogosuandroid.ui.messaging.ChatData.OWNER;
import static com.garralix.gogosuandroid.ui.messaging.ChatData.data;
import static com.garralix.gogosuandroid.ui.messaging.ChatData.routes;
import static com.garralix.gogosuandroid.ui.messaging.ChatData.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BlackListTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @After
    public void tearDown() {
        server.stop();
        SharedPreferenceUtil.mPreference = null;
    }

    /**
     * blacklisted is the flag the check route returns: 0 for not blacklisted, 1 for blacklisted.
     * It decides the button's text and the action that the confirmation posts.
     */
    private CounterpartInfoActivity openCounterpart(int blacklisted) throws Exception {
        ChatData.signIn(app);
        server = Host.startServer(routes(
                "GET /userProfile/{id}", data("{\"user\":{\"id\":8,\"user_id\":8,\"name\":\"阿飞\",\"prefer_game_id\":2}}"),
                "GET /checkUserIsBlacklisted", data("{\"user_is_blacklisted\":" + blacklisted + "}"),
                "GET /thread/participant", data("[" + COACH + "]")));
        Intent intent = new Intent(app, CounterpartInfoActivity.class).putExtra("COUNTERPART_USER_ID", 8).putExtra("THREAD_ID", 21);
        CounterpartInfoActivity activity = Robolectric.buildActivity(CounterpartInfoActivity.class, intent).setup().get();
        Host.run(1000);
        return activity;
    }

    /**
     * The dialog is the fragment tagged "missiles"; its leave button is the one that confirms.
     */
    private void confirm(CounterpartInfoActivity activity, String prompt) {
        activity.blackList.performClick();
        Host.run(300);
        View dialog = activity.getFragmentManager().findFragmentByTag("missiles").getView();
        assertEquals(prompt, ((TextView) dialog.findViewById(R.id.tv_dialog_content)).getText().toString());
        dialog.findViewById(R.id.tv_dialog_leave).performClick();
        Host.run(500);
    }

    @Test
    public void blacklistsTheCounterpartOfAChat() throws Exception {
        CounterpartInfoActivity activity = openCounterpart(0);
        assertEquals("阿飞", activity.tvUserName.getText().toString());
        // The game name shown comes from the profile's prefer_game_id 2.
        assertEquals("英雄联盟", activity.gameName.getText().toString());
        assertEquals("8", server.last("GET", "/checkUserIsBlacklisted").query.get("blacklisted_user_id"));
        assertEquals("21", server.last("GET", "/thread/participant").query.get("thread_id"));
        assertEquals("加入黑名单", activity.blackList.getText().toString());

        // Confirming posts addBlacklist for user 8 and closes the profile.
        confirm(activity, "确认要将此人添加至黑名单吗？");
        StandInServer.Request added = server.last("POST", "/userBlacklist");
        assertEquals("8", added.form.get("user_id"));
        assertEquals("addBlacklist", added.form.get("action"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aBlacklistedCounterpartIsTakenOff() throws Exception {
        CounterpartInfoActivity activity = openCounterpart(1);
        // With the flag at 1 the same button offers removal and posts removeBlacklist.
        assertEquals("解除黑名单", activity.blackList.getText().toString());
        confirm(activity, "确认要将此人移出黑名单吗？");
        assertEquals("removeBlacklist", server.last("POST", "/userBlacklist").form.get("action"));
    }

    @Test
    public void theBlackListRemovesAUserBySwipeMenu() throws Exception {
        ChatData.signIn(app);
        // Two blacklisted rows: coach 8 from thread 21 and owner 9 from thread 41.
        server = Host.startServer(routes("GET /userBlacklist", data("[{\"thread_id\":21,\"blacklisted_user_id\":8,\"user_info\":"
                + COACH + "},{\"thread_id\":41,\"blacklisted_user_id\":9,\"user_info\":" + OWNER + "}]")));
        BlackListActivity activity = Robolectric.buildActivity(BlackListActivity.class).setup().get();
        Host.run(1000);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_blacklist);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertNotNull(withText(first, "阿飞"));
        ((View) withText(first, "移出黑名单").getParent()).performClick();
        Host.run(500);
        StandInServer.Request removed = server.last("POST", "/userBlacklist");
        assertEquals("8", removed.form.get("user_id"));
        assertEquals("removeBlacklist", removed.form.get("action"));
        // The removed row leaves the adapter once the server has answered.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void twoQuickRemovalsLeaveTheRowsTheServerStillHolds() throws Exception {
        ChatData.signIn(app);
        server = Host.startServer(routes("GET /userBlacklist", data("[{\"thread_id\":21,\"blacklisted_user_id\":8,\"user_info\":"
                + COACH + "},{\"thread_id\":41,\"blacklisted_user_id\":9,\"user_info\":" + OWNER + "}]")));
        BlackListActivity activity = Robolectric.buildActivity(BlackListActivity.class).setup().get();
        Host.run(1000);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_blacklist);
        ((View) withText(list.findViewHolderForAdapterPosition(0).itemView, "移出黑名单").getParent()).performClick();
        ((View) withText(list.findViewHolderForAdapterPosition(1).itemView, "移出黑名单").getParent()).performClick();
        Host.run(800);
        // Collects the users whose removal reached the server; the list must hold exactly the
        // other rows. With both removed it is empty; with only user 8 removed, one row remains and
        // it does not show that user's name.
        java.util.Set<String> removed = new java.util.HashSet<>();
        for (StandInServer.Request request : server.requests()) {
            if (request.path.equals("/userBlacklist") && request.method.equals("POST")) {
                removed.add(request.form.get("user_id"));
            }
        }
        assertEquals(2 - removed.size(), list.getAdapter().getItemCount());
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            assertTrue(!removed.contains("8") || withText(row, "阿飞") == null);
            assertTrue(!removed.contains("9") || withText(row, "群主") == null);
        }
    }

    @Test
    public void aBlackListThatFailsToLoadOffersARetry() throws Exception {
        ChatData.signIn(app);
        // No routes, so the list load fails and shows the retry view; the click must send exactly
        // one new request.
        server = Host.startServer(routes());
        BlackListActivity activity = Robolectric.buildActivity(BlackListActivity.class).setup().get();
        Host.run(1000);
        int before = server.requests().size();
        activity.findViewById(R.id.getData).performClick();
        Host.run(500);
        assertEquals(before + 1, server.requests().size());
    }
}
