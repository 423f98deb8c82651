/*
 * Drives the team screens against a served team 21 whose captain and second member change per
 * test, while the signed-in user is always 7 with game 1. The pair passed to serve decides the
 * user's role: captain (7, 9), plain member (8, 7) or outsider (8, 9). Each test opens screens
 * through open, taps rows and dialogs through Support, then checks the recorded requests, toasts
 * and started intents. tearDown stops whichever server the field holds last.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.garralix.gogosuandroid.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import host.Host;
import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TeamTest {
    /**
     * Replaced each time a test serves again, so a test that serves twice must stop the first
     * server itself.
     */
    private StandInServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    /** Team 21 of the captain and one other member; the signed-in user is 7. */
    private void serve(int captain, int second) throws Exception {
        // Routes for the team detail of 21 and a join that answers with team 22; the captain's
        // member row has position_id "1" and the other row "0".
        server = Host.startServer("{\"routes\":{\"GET /tournament/team/21\":{\"data\":{\"name\":\"Team A\","
                + "\"img\":\"a.png\",\"desc\":\"必胜\",\"password\":\"abc\",\"thread_id\":5,\"captain_user_id\":" + captain
                + ",\"members\":[{\"user_id\":" + captain + ",\"name\":\"Captain\",\"position_id\":\"1\"},"
                + "{\"user_id\":" + second + ",\"name\":\"Second\",\"position_id\":\"0\"}]}},"
                + "\"POST /tournament/privateTeam/join\":{\"data\":{\"id\":22}}}}");
    }

    private static <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        Host.run(500);
        return screen;
    }

    private static ShowTournamentTeamDetailActivity team() {
        // Opens team 21 as reached from the user's own teams, with FROM_MINE set to true.
        return open(ShowTournamentTeamDetailActivity.class, new Intent().putExtra("TEAM_ID", 21).putExtra("FROM_MINE", true));
    }

    @Test
    public void captainManagesAndDisbandsTheTeam() throws Exception {
        Support.signIn(1);
        // User 7 is the captain and 9 is the other member.
        serve(7, 9);
        ShowTournamentTeamDetailActivity detail = team();
        String text = Host.screenText(detail);
        // The invite code "abc" is shown to the captain here, while the member and outsider checks
        // below expect no invite-code text.
        assertTrue(text.contains("Team A") && text.contains("战队宣言：必胜") && text.contains("邀请码：abc"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_groupchat).getVisibility());
        // Position 1 with id 0 taps the row itself, which must start the member manager with the
        // team id and captain id.
        Support.tapRow((RecyclerView) detail.findViewById(R.id.team_recycler), 1, 0);
        Intent manage = shadowOf(detail).getNextStartedActivity();
        assertEquals(21, manage.getIntExtra("TEAM_ID", 0));
        assertEquals(7, manage.getIntExtra("CAPTAIN_ID", 0));

        TeamMemberMangerActivity members = open(TeamMemberMangerActivity.class, manage);
        assertTrue(Host.screenText(members).contains("解散战队"));
        // Row 1 of the manager is member 9, so the kick path ends in /21/9/kickOut, and after
        // confirming only one item is left.
        Support.tapRow((RecyclerView) members.findViewById(R.id.rv_member), 1, R.id.tv_knock_out);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        Host.run(500);
        assertEquals("DELETE", server.last("DELETE", "/tournament/team/21/9/kickOut").method);
        assertEquals("移除队员成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ((RecyclerView) members.findViewById(R.id.rv_member)).getAdapter().getItemCount());

        members.findViewById(R.id.btn_quit).performClick();
        // The captain's quit button opens a dialog fragment tagged "missile" that asks to disband
        // the team.
        assertEquals("确认要解散战队？", Support.dialog(members, "missile").getDialog().<android.widget.TextView>findViewById(R.id.title).getText().toString());
        // Tapping tv_dialog_stay is what confirms here: it must send DELETE .../leave, start the
        // team list in "team" mode and finish the manager.
        Support.tap(members, "missile", R.id.tv_dialog_stay);
        assertTrue(server.last("DELETE", "/tournament/team/21/leave") != null);
        Intent next = shadowOf(members).getNextStartedActivity();
        assertEquals(TeamAndTournamentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("team", next.getStringExtra("MODE"));
        assertTrue(members.isFinishing());
    }

    @Test
    public void memberMayOnlyLeaveAndOutsiderSeesNoCode() throws Exception {
        Support.signIn(1);
        // Captain 8 with user 7 as the second member, so the user is a plain member and sees no
        // invite code.
        serve(8, 7);
        ShowTournamentTeamDetailActivity detail = team();
        assertFalse(Host.screenText(detail).contains("邀请码"));
        TeamMemberMangerActivity members = open(TeamMemberMangerActivity.class,
                new Intent().putExtra("TEAM_ID", 21).putExtra("CAPTAIN_ID", 8));
        assertTrue(Host.screenText(members).contains("我要离队"));
        // With CAPTAIN_ID 8 the manager shows the leave text and no "请选择" text.
        assertFalse(Host.screenText(members).contains("请选择"));
        // Stopped here because serve below replaces the field.
        server.stop();

        // Neither member is 7 now, so the user is an outsider: the normal layout shows and the
        // group chat is gone.
        serve(8, 9);
        detail = team();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_normal_layout).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_groupchat).getVisibility());
    }

    @Test
    public void outsiderJoinsWithTheInviteCode() throws Exception {
        Support.signIn(1);
        serve(8, 9);
        ShowTournamentTeamDetailActivity detail = team();
        detail.findViewById(R.id.apply_join).performClick();
        // Confirming with an empty code field must only raise the empty-code toast.
        Support.tap(detail, "missile", R.id.btn_confirm);
        assertEquals("邀请码不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) Support.dialog(detail, "missile").getDialog().findViewById(R.id.edit_code)).setText("X1");
        // The typed code is posted as the form field "password", and the answered id 22 becomes
        // the TEAM_ID of the detail screen started next.
        Support.tap(detail, "missile", R.id.btn_confirm);
        Host.run(300);
        assertEquals("X1", server.last("POST", "/tournament/privateTeam/join").form.get("password"));
        Intent joined = shadowOf(detail).getNextStartedActivity();
        assertEquals(ShowTournamentTeamDetailActivity.class.getName(), joined.getComponent().getClassName());
        assertEquals(22, joined.getIntExtra("TEAM_ID", 0));
        assertEquals("加入成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myTeamsTakeAnInviteCodeAndOpenVacantTeams() throws Exception {
        Support.signIn(1);
        // My teams list team 21 (capacity 5, one member), the join answers with 22, and tournament
        // 9's team list has team 23.
        server = Host.startServer("{\"routes\":{\"GET /tournament/teams/my\":{\"data\":[{\"id\":21,\"name\":\"Team A\","
                + "\"capacity\":5,\"members\":[{\"user_id\":7}]}]},\"POST /tournament/privateTeam/join\":{\"data\":{\"id\":22}},"
                + "\"GET /tournament/9/teams\":{\"data\":[{\"team_id\":23,\"name\":\"Team C\",\"desc\":\"来\",\"capacity\":5}]}}}");
        TeamAndTournamentActivity mine = open(TeamAndTournamentActivity.class, new Intent().putExtra("MODE", "team"));
        assertTrue(Host.screenText(mine).contains("Team A"));
        RecyclerView list = (RecyclerView) mine.findViewById(R.id.rv_normal);
        // Each row of my teams has its own invite-code field and confirm button; with the field
        // empty the toast refuses the join.
        Support.tapRow(list, 0, R.id.btn_confirm);
        assertEquals("邀请码不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.edit_invite_code)).setText("X1");
        Support.tapRow(list, 0, R.id.btn_confirm);
        assertEquals(22, shadowOf(mine).getNextStartedActivity().getIntExtra("TEAM_ID", 0));

        JoinVacantTeamActivity vacant = open(JoinVacantTeamActivity.class, new Intent().putExtra("TOURNAMENT_ID", 9));
        // The vacant-team list asks with no status filter, unlike the detail screen's team tab,
        // which asks for "confirmed".
        assertNull(server.last("GET", "/tournament/9/teams").query.get("status"));
        // The row at adapter position 4 carries team 23's join button, as the expected TEAM_ID
        // shows; tapRow lays the list out 4000 pixels tall so that this row is bound.
        Support.tapRow((RecyclerView) vacant.findViewById(R.id.rv_join_vacant_team), 4, R.id.tv_join_vacant_team);
        assertEquals(23, shadowOf(vacant).getNextStartedActivity().getIntExtra("TEAM_ID", 0));
    }
}
