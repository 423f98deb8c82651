package com.garralix.gogosuandroid.ui.messaging.groupChat;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.ui.messaging.ChatData;
import com.garralix.gogosuandroid.ui.messaging.CounterpartInfoActivity;
import com.garralix.gogosuandroid.ui.messaging.chatting.BannedWordsActivity;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import host.Host;
import stubserver.StandInServer;

import static com.garralix.gogosuandroid.ui.messaging.ChatData.COACH;
import static com.garralix.gogosuandroid.ui.messaging.ChatData.GROUP_CHAT;
import static com.garralix.gogosuandroid.ui.messaging.ChatData.ME;
import static com.garralix.gogosuandroid.ui.messaging.ChatData.OWNER;
import static com.garralix.gogosuandroid.ui.messaging.ChatData.data;
import static com.garralix.gogosuandroid.ui.messaging.ChatData.routes;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GroupChatTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @After
    public void tearDown() {
        server.stop();
        SharedPreferenceUtil.mPreference = null;
    }

    /**
     * Every test goes through open, so the server field is set before tearDown stops it. The
     * one-second run lets the screen's requests return before any assertion.
     */
    private <T extends android.app.Activity> T open(Class<T> type, Intent intent) throws Exception {
        ChatData.signIn(app);
        // The participant route lists ME, COACH and OWNER in that order, and the thread lookup
        // reports group id 5, not blacklisted.
        server = Host.startServer(routes(
                "GET /messageGroup", data("{\"threads\":[" + GROUP_CHAT + "]}"),
                "GET /thread/participant", data("[" + ME + "," + COACH + "," + OWNER + "]"),
                "GET /thread/{id}", data("{\"gid\":5,\"thread_blacklisted\":false}"),
                "GET /userProfile/{id}", data("{\"user\":{\"id\":8,\"user_id\":8,\"name\":\"阿飞\",\"prefer_game_id\":2}}"),
                "GET /checkUserIsBlacklisted", data("{\"user_is_blacklisted\":0}")));
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        Host.run(1000);
        return activity;
    }

    /**
     * This is the member screen as the owner of group 5 sees it, looking at user 8. muteTime is an
     * epoch-seconds mute end, and the tests pass 0 for a member who is not muted.
     */
    private Intent member(long muteTime) {
        return new Intent(app, CounterpartInfoActivity.class).putExtra("GROUP_OWNER", true).putExtra("GROUP_ID", 5)
                .putExtra("COUNTERPART_USER_ID", 8).putExtra("MUTE_TIME", muteTime);
    }

    @Test
    public void showsTheGroupItsMembersAndSettings() throws Exception {
        Intent intent = new Intent(app, GroupChatThreadInfoActivity.class).putExtra("SELECTED_GROUP_THREAD_ID", 31)
                .putExtra("GROUP_ID", 5).putIntegerArrayListExtra("COAHCH_LIST", new ArrayList<>(Arrays.asList(8, 9)));
        GroupChatThreadInfoActivity info = open(GroupChatThreadInfoActivity.class, intent);
        // The group request carries the thread id 31 taken from the SELECTED_GROUP_THREAD_ID
        // extra.
        assertEquals("31", server.last("GET", "/messageGroup").query.get("thread_id"));
        assertEquals("LOL开黑群", info.tvInfo.getText().toString());
        assertEquals("每晚八点开黑", info.tvNotice.getText().toString());
        assertEquals("3", info.tvMemberCount.getText().toString());
        assertEquals("群主", info.tvCoachName.getText().toString());
        assertEquals(4, info.items.size());

        info.mShowMenber.performClick();
        ShowMemberActivity members = (ShowMemberActivity) Host.startNext();
        Host.run(800);
        assertEquals("31", server.last("GET", "/thread/participant").query.get("thread_id"));
        // The member list follows the order of the participant route.
        assertEquals("阿飞", ((com.garralix.gogosuandroid.model.Messaging.Thread.ThreadsBean.ParticipantsBean) members.items.get(1)).getName());

        shadowOf(info).clickMenuItem(R.id.action_setting);
        GroupChatSettingActivity settings = (GroupChatSettingActivity) Host.startNext();
        Host.run(800);
        // Each switch change sends one request, and each 500 ms run lets it reach the server: on
        // posts to /threadBlacklist, off deletes /threadBlacklist/31.
        settings.swNoDisturb.setChecked(true);
        Host.run(500);
        assertEquals("31", server.last("POST", "/threadBlacklist").form.get("thread_id"));
        settings.swNoDisturb.setChecked(false);
        Host.run(500);
        assertNotNull(server.last("DELETE", "/threadBlacklist/31"));
        // Exiting deletes thread 31 and must finish both the settings screen and the info screen
        // under it.
        settings.exit_group_chat.performClick();
        Host.run(500);
        assertNotNull(server.last("DELETE", "/thread/31"));
        assertTrue(settings.isFinishing() && info.isFinishing());
    }

    @Test
    public void theOwnerMutesAMemberForAnHour() throws Exception {
        Intent intent = new Intent(app, ShowMemberActivity.class).putExtra("THREAD_ID", 31).putExtra("GROUP_OWNER", true)
                .putExtra("GROUP_ID", 5);
        ShowMemberActivity members = open(ShowMemberActivity.class, intent);
        // Row 1 is the second participant; opening it as owner shows the mute label and hides the
        // black_list view.
        members.rvShowMember.findViewHolderForAdapterPosition(1).itemView.performClick();
        CounterpartInfoActivity coach = (CounterpartInfoActivity) Host.startNext();
        Host.run(800);
        assertEquals("禁言", text(coach, R.id.tv_ban));
        assertEquals(View.GONE, coach.findViewById(R.id.black_list).getVisibility());

        coach.findViewById(R.id.banned_words).performClick();
        BannedWordsActivity ban = (BannedWordsActivity) Host.startNext();
        ((android.widget.RadioButton) ban.findViewById(R.id.rb_one_hour)).setChecked(true);
        ban.findViewById(R.id.btn_confrim).performClick();
        Host.run(500);
        StandInServer.Request mute = server.last("POST", "/messageGroup/mute");
        assertEquals("5", mute.form.get("group_id"));
        assertEquals("8", mute.form.get("mute_user_id"));
        // mute_time is an absolute epoch second. Picking one hour sends about now + 3600, and the
        // check runs after the request, so until falls just under 3600. The 3500 bound leaves 100
        // seconds of slack.
        long until = Long.parseLong(mute.form.get("mute_time")) - System.currentTimeMillis() / 1000;
        assertTrue(String.valueOf(until), until > 3500 && until <= 3600);
        assertTrue(ban.isFinishing());
    }

    @Test
    public void theOwnerLiftsAMuteOrRemovesTheMember() throws Exception {
        // The mute ends ten minutes ahead, so the label offers to lift it. The click opens
        // CancelBanWordsFragment under the tag "missiles", and its stay button posts mute_time
        // "0".
        CounterpartInfoActivity muted = open(CounterpartInfoActivity.class, member(System.currentTimeMillis() / 1000 + 600));
        assertEquals("取消禁言", text(muted, R.id.tv_ban));
        muted.findViewById(R.id.banned_words).performClick();
        Host.run(300);
        CancelBanWordsFragment dialog = (CancelBanWordsFragment) muted.getFragmentManager().findFragmentByTag("missiles");
        dialog.tvDialogStay.performClick();
        Host.run(500);
        assertEquals("0", server.last("POST", "/messageGroup/mute").form.get("mute_time"));
        assertTrue(muted.isFinishing());

        // A second screen on the same server with mute 0. move_out posts the removal for group 5
        // and user 8 and finishes the screen.
        CounterpartInfoActivity other = Robolectric.buildActivity(CounterpartInfoActivity.class, member(0)).setup().get();
        other.findViewById(R.id.move_out).performClick();
        Host.run(500);
        StandInServer.Request removed = server.last("POST", "/removeUserFromMessageGroup");
        assertEquals("5", removed.form.get("group_id"));
        assertEquals("8", removed.form.get("remove_user_id"));
        assertTrue(other.isFinishing());
    }

    /**
     * The view must be a TextView; any other view type throws a ClassCastException.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }
}
