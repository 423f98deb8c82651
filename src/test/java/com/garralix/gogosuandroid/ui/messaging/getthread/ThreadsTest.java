/*
 * Robolectric tests of the messaging screens: the thread list in the main screen's message tab,
 * the group list it opens, the contacts and notification pages, and how chat pushes change the
 * list. Each test signs in through ChatData, then serve starts a StandInServer with canned JSON
 * routes and the activity is built. Host.run then advances time so requests finish before the test
 * reads views, started intents or the requests the server recorded. Push tests log in as a sender,
 * send, and log back in as the listening user, so the order of the login calls matters. tearDown
 * undoes the shared state: the activity, the group list's chat listener, the chat login, the
 * server and the cached preference.
 */
package com.garralix.gogosuandroid.ui.messaging.getthread;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Messaging.Thread.ThreadsBean;
import com.garralix.gogosuandroid.ui.main.MainActivity;
import com.garralix.gogosuandroid.ui.messaging.ChatData;
import com.garralix.gogosuandroid.ui.messaging.chatting.ChattingActivity;
import com.garralix.gogosuandroid.ui.messaging.subscription.SubscriptionActivity;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

import cn.jpush.im.android.api.JMessageClient;
import host.Host;
import stubserver.StandInServer;

import static com.garralix.gogosuandroid.ui.messaging.ChatData.CHAT;
import static com.garralix.gogosuandroid.ui.messaging.ChatData.GROUP_CHAT;
import static com.garralix.gogosuandroid.ui.messaging.ChatData.data;
import static com.garralix.gogosuandroid.ui.messaging.ChatData.routes;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ThreadsTest {
    /**
     * The Robolectric application, used both for signing in and for reading the activities started
     * through its shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;
    /**
     * Set only by openMessageTab, so it stays null in tests that build an activity directly.
     */
    private ActivityController<MainActivity> controller;
    /**
     * Kept in a field so that tearDown can unregister the group list's chat listener; it stays
     * null in tests that never open the group list.
     */
    private GetGroupThreadFragment groupList;

    @After
    public void tearDown() {
        // aMutedMemberOpensTheGroupChatMuted builds GroupThreadActivity without this controller,
        // so the field can be null here.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // A group list left open would still take the next test's chat events.
        if (groupList != null) {
            groupList.unRegisterJmessage();
        }
        // Logging out keeps a chat login made during one test from carrying into the next.
        JMessageClient.logout();
        server.stop();
        // Dropping the cached preference makes the next test's sign-in use a fresh preference
        // object instead of one held from this test's application.
        SharedPreferenceUtil.mPreference = null;
    }

    /** Opens the message tab of the main screen with the thread list the server holds. */
    private MainActivity openMessageTab(String threads) throws Exception {
        // The group route is given only GROUP_CHAT, so the group list that row 1 opens shows a
        // single group.
        serve(threads, GROUP_CHAT);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Clicking rl_message switches to the message tab, and the 1500 ms run lets the thread and
        // group requests return before the caller reads the list.
        controller.get().findViewById(R.id.rl_message).performClick();
        Host.run(1500);
        return controller.get();
    }

    /**
     * threads and groups are comma-joined JSON objects placed inside the array brackets, so an
     * empty string serves an empty list.
     */
    private void serve(String threads, String groups) throws Exception {
        ChatData.signIn(app);
        // The single-thread route answers the lookup made when a push names a thread missing from
        // the list; the tests check that /thread/99 and /thread/41 are requested.
        server = Host.startServer(routes(
                "GET /thread/{id}", data("{\"gid\":0}"),
                "GET /thread", data("{\"threads\":[" + threads + "]}"),
                "GET /messageGroup", data("{\"threads\":[" + groups + "]}"),
                "GET /systemNotification/getSystemNotificationDefaultInfo",
                data("[{\"type\":\"system\",\"name\":\"系统通知\",\"content\":\"今晚维护\",\"unread_count\":1}]"),
                "GET /subscription", data("[{\"game_id\":2,\"name\":\"订阅的游戏\",\"img\":\"lol.png\"}]")));
    }

    /**
     * The search is depth-first over each fragment and its child fragments, and it returns the
     * first instance of type, or null if none is found.
     */
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            // Null slots in the fragment list are skipped for the descent, so they cannot cause a
            // NullPointerException.
            T child = fragment == null ? null : find(fragment.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /**
     * The row must already be laid out, because findViewHolderForAdapterPosition returns null for
     * a row that isn't. The result is the next started intent, or null if the click started
     * nothing.
     */
    private Intent tap(android.support.v7.widget.RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void listsThreadsAndGroupsAndOpensTheirChats() throws Exception {
        // CHAT is listed first, so row 0 is thread 21 with two unread messages and row 1 is the
        // group entry.
        MainActivity main = openMessageTab(CHAT + "," + GROUP_CHAT);
        GetThreadFragment threads = find(main.getSupportFragmentManager(), GetThreadFragment.class);
        String screen = Host.screenText(main);
        assertTrue(screen, screen.contains("阿飞") && screen.contains("明天见"));

        Intent chat = tap(threads.mRecyclerView, 0);
        assertEquals(ChattingActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(21, chat.getIntExtra("CHATTING_HISTORY_THREAD_ID", 0));
        assertEquals(2, chat.getIntExtra("THREAD_UNREAD_MESSAGE_COUNT", 0));

        // Row 1 opens GroupThreadActivity instead of a chat, and Host.startNext builds that
        // started activity so its list can load.
        threads.mRecyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        GroupThreadActivity groups = (GroupThreadActivity) Host.startNext();
        Host.run(1000);
        groupList = find(groups.getSupportFragmentManager(), GetGroupThreadFragment.class);
        assertTrue(Host.screenText(groups).contains("LOL开黑群"));
        Intent groupChat = tap(groupList.mRecyclerView, 0);
        assertEquals(31, groupChat.getIntExtra("CHATTING_HISTORY_THREAD_ID", 0));
        assertEquals(5, groupChat.getIntExtra("GROUP_ID", 0));
        // A member who isn't muted gets no ban text in the intent.
        assertEquals(null, groupChat.getStringExtra("GROUP_BANNED_TIME"));
    }

    @Test
    public void aMutedMemberOpensTheGroupChatMuted() throws Exception {
        // The last argument is now plus 600 seconds, in epoch seconds, so the mute is still
        // running when the row is tapped.
        String mutedMe = ChatData.person(7, "小明", 0, "0", System.currentTimeMillis() / 1000 + 600);
        // Here the group route serves thread 31, with this muted user listed before the owner.
        serve(CHAT, ChatData.thread(31, mutedMe + "," + ChatData.OWNER, ChatData.GROUP, "集合", 0));
        GroupThreadActivity groups = Robolectric.buildActivity(GroupThreadActivity.class).setup().get();
        Host.run(1000);
        groupList = find(groups.getSupportFragmentManager(), GetGroupThreadFragment.class);
        assertTrue(tap(groupList.mRecyclerView, 0).getStringExtra("GROUP_BANNED_TIME").startsWith("你已被禁言"));
    }

    @Test
    public void aNewMessageMovesItsThreadToTheTopAndAnUnknownThreadReloads() throws Exception {
        // GROUP_CHAT is first here, so thread 21 starts at row 1; the push below must move it to
        // index 0.
        MainActivity main = openMessageTab(GROUP_CHAT + "," + CHAT);
        GetThreadFragment threads = find(main.getSupportFragmentManager(), GetThreadFragment.class);
        JMessageClient.login("garralix_18", "pw18", null);
        Host.run(100);
        // The custom message carries the push fields for thread 21, and logging back in as the
        // receiver delivers it during the 500 ms run. The unread count then rises from 2 to 3.
        JMessageClient.sendMessage(JMessageClient.createSingleCustomMessage("garralix_7", push(21, "新消息")));
        JMessageClient.login("garralix_7", "pw7", null);
        Host.run(500);
        ThreadsBean top = (ThreadsBean) threads.items.get(0);
        assertEquals(21, top.getThread_id());
        assertEquals(3, top.getUnread_message_count());
        assertEquals("新消息", top.getLast_message().getBody());

        // Thread 99 is not in the list. Its push must trigger both a /thread/99 lookup and exactly
        // one more full /thread load than this count.
        int loads = countThreadLoads();
        JMessageClient.login("garralix_18", "pw18", null);
        JMessageClient.sendMessage(JMessageClient.createSingleCustomMessage("garralix_7", push(99, "你好")));
        JMessageClient.login("garralix_7", "pw7", null);
        Host.run(800);
        assertNotNull(server.last("GET", "/thread/99"));
        assertEquals(loads + 1, countThreadLoads());
    }

    @Test
    public void aMessageForAThreadGoneAfterAReloadReloadsTheList() throws Exception {
        // Thread 41 is served only in the first load. The restarted server leaves it out, and
        // pause and resume reload the list without it.
        String other = ChatData.thread(41, ChatData.ME + "," + ChatData.OWNER, "null", "再见", 0);
        openMessageTab(GROUP_CHAT + "," + CHAT + "," + other);
        // serve replaces the server field, so the later server.last checks see only the new
        // server's requests.
        server.stop();
        serve(CHAT, GROUP_CHAT);
        controller.pause().resume();
        Host.run(800);

        JMessageClient.login("garralix_18", "pw18", null);
        JMessageClient.sendMessage(JMessageClient.createSingleCustomMessage("garralix_7", push(41, "你好")));
        JMessageClient.login("garralix_7", "pw7", null);
        Host.run(800);
        // The push names a thread missing from the reloaded list, so the app must request it
        // instead of updating a stale row.
        assertNotNull(server.last("GET", "/thread/41"));
    }

    @Test
    public void contactsAndNotificationTabs() throws Exception {
        MainActivity main = openMessageTab(CHAT + "," + GROUP_CHAT);
        // Page 1 of the pager holds the contacts and page 2 the notifications; each run lets that
        // page's requests finish.
        ViewPager pages = (ViewPager) main.findViewById(R.id.vp_message);
        pages.setCurrentItem(1);
        Host.run(1000);
        ShowContactsFragment contacts = find(main.getSupportFragmentManager(), ShowContactsFragment.class);
        // Contact index 2 must be the participant named 群主.
        assertEquals("群主", ((ThreadsBean.ParticipantsBean) contacts.items.get(2)).getName());
        contacts.mRVShowContacts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_contact).performClick();
        // Tapping the first contact's ll_contact opens the chat for thread 21.
        assertEquals(21, shadowOf(app).getNextStartedActivity().getIntExtra("CHATTING_HISTORY_THREAD_ID", 0));

        pages.setCurrentItem(2);
        Host.run(1000);
        NotificationFragment notifications = find(main.getSupportFragmentManager(), NotificationFragment.class);
        assertTrue(Host.screenText(main).contains("订阅的游戏"));
        // Row 0 is the system notification summary from the route, so tapping it opens
        // SubscriptionActivity with the type "system".
        Intent list = tap(notifications.rvNotification, 0);
        assertEquals(SubscriptionActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("system", list.getStringExtra("SUBSCRIBE_TYPE"));
    }

    /**
     * Only GET requests to exactly /thread are counted, so single-thread lookups like /thread/99
     * are left out.
     */
    private int countThreadLoads() {
        int n = 0;
        for (StandInServer.Request request : server.requests()) {
            n += request.method.equals("GET") && request.path.equals("/thread") ? 1 : 0;
        }
        return n;
    }

    /**
     * These are the fields the pushed custom message carries: sender user 8, the text, the thread
     * id as a string and a creation time in seconds.
     */
    private static Map<String, String> push(int threadId, String body) {
        Map<String, String> values = new HashMap<>();
        values.put("user_id", "8");
        values.put("body", body);
        values.put("thread_id", String.valueOf(threadId));
        values.put("created_at", "1500000200");
        return values;
    }
}
