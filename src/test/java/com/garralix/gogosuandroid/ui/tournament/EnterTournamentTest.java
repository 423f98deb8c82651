/*
 * Covers joining a tournament. From the detail screen, a captain enters with one of their teams
 * and a player pays the ticket from their balance. The team list can also guard entry with an
 * invite code. detail signs in, stores the bound state and starts the stub server with the
 * entry-state, ticket-price and detail routes for tournament 9, then opens its detail screen. The
 * other tests build MyTournamentTeamActivity or TeamAndTournamentActivity straight from Intent
 * extras.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.ui.setting.GCoinDeposit.GCoinDepositActivity;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import host.Host;
import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EnterTournamentTest {
    /**
     * One not-yet-applied team, id 21, with a single member, shared by both team-entry tests.
     */
    private static final String MY_TEAMS = "\"GET /tournament/teams/my\":{\"data\":{\"not_applied\":[{\"id\":21,"
            + "\"name\":\"Team A\",\"is_public\":1,\"capacity\":5,\"members\":[{\"user_id\":7}]}]}}";
    private StandInServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    private ShowTournamentDetailActivity detail(String type, String extra, String routes) throws Exception {
        Application app = Support.signIn(1);
        SharedPreferenceUtil.saveUserBindDOTAnfoState(app, true);
        long now = Support.now();
        // routes is placed before the detail route, so callers end it with a comma or pass an
        // empty string. The detail's three timestamps lie one, two and three days ahead, and the
        // ticket price is 50.
        server = Host.startServer("{\"routes\":{\"GET /tournament/9/isApplied\":{\"data\":false},"
                + "\"GET /tournament/9/ticketPrice\":{\"data\":{\"final_price\":50}}," + routes
                + "\"GET /tournament/9\":" + TournamentDetailTest.detail(type, now + 2 * TournamentDetailTest.DAY,
                now + 3 * TournamentDetailTest.DAY, now + TournamentDetailTest.DAY, extra) + "}}");
        return TournamentDetailTest.show(9, 0);
    }

    @Test
    public void captainEntersATeamTournament() throws Exception {
        // An empty tournament_code leads to a join posted with an empty code and no password
        // dialog.
        ShowTournamentDetailActivity screen = detail("team", ",\"tournament_code\":\"\"", MY_TEAMS + ",");
        screen.findViewById(R.id.btn_participate).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(9, intent.getIntExtra("TOURNAMENT_ID", 0));
        assertEquals("team", intent.getStringExtra("TOURNAMENT_TYPE"));

        MyTournamentTeamActivity teams = Robolectric.buildActivity(MyTournamentTeamActivity.class, intent).setup().get();
        Host.run(500);
        // Opened from the detail screen, the list asks only for teams the user captains in
        // tournament 9.
        Map<String, String> query = server.last("GET", "/tournament/teams/my").query;
        assertEquals("9", query.get("tournament_id"));
        assertEquals("captain", query.get("type"));
        assertTrue(Host.screenText(teams).contains("Team A"));
        Support.tapRow((RecyclerView) teams.findViewById(R.id.rv_myteam), 1, R.id.tv_join);
        Map<String, String> form = server.last("POST", "/tournament/9/join").form;
        assertEquals("21", form.get("team_id"));
        assertEquals("", form.get("code"));
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        // Joining with team 21 posts it, shows the success toast and closes the list.
        assertTrue(teams.isFinishing());
    }

    @Test
    public void passwordGuardsTheTeamEntry() throws Exception {
        Support.signIn(1);
        server = Host.startServer("{\"routes\":{" + MY_TEAMS + "}}");
        // Here the password comes straight from the Intent. A wrong code in the missile dialog
        // shows an error toast and posts nothing.
        Intent intent = new Intent().putExtra("TOURNAMENT_ID", 9).putExtra("TOURNAMENT_PASSWORD", "abc");
        MyTournamentTeamActivity teams = Robolectric.buildActivity(MyTournamentTeamActivity.class, intent).setup().get();
        Host.run(500);
        Support.tapRow((RecyclerView) teams.findViewById(R.id.rv_myteam), 1, R.id.tv_join);
        EditText code = (EditText) Support.dialog(teams, "missile").getDialog().findViewById(R.id.edit_code);
        code.setText("abd");
        Support.tap(teams, "missile", R.id.btn_confirm);
        assertEquals("邀请码错误", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("POST", "/tournament/9/join"));
        // The same dialog stays in use: entering the matching code then posts the join for team
        // 21.
        code.setText("abc");
        Support.tap(teams, "missile", R.id.btn_confirm);
        assertEquals("21", server.last("POST", "/tournament/9/join").form.get("team_id"));
    }

    @Test
    public void playerPaysTheFeeOrIsSentToTopUp() throws Exception {
        // A balance of 60 covers the price of 50. The confirm dialog tagged missiles then leads to
        // a join with team_id 0, and the participate button ends disabled.
        ShowTournamentDetailActivity screen = detail("personal", "", "\"GET /balance\":{\"data\":{\"available\":60}},");
        // The balance is requested with currency_id 3 as soon as the screen opens.
        assertEquals("3", server.last("GET", "/balance").query.get("currency_id"));
        screen.findViewById(R.id.btn_participate).performClick();
        Host.run(500);
        Support.tap(screen, "missiles", R.id.tv_dialog_confirm);
        Host.run(500);
        assertEquals("0", server.last("POST", "/tournament/9/join").form.get("team_id"));
        Button participate = (Button) screen.findViewById(R.id.btn_participate);
        assertFalse(participate.isEnabled());

        // A second detail call replaces server and screen. The balance of 49.5 is below 50, so the
        // dialog is tagged missile and its confirm opens the deposit screen for a result with
        // tournament id 9.
        screen = detail("personal", "", "\"GET /balance\":{\"data\":{\"available\":49.5}},");
        screen.findViewById(R.id.btn_participate).performClick();
        Host.run(500);
        Support.tap(screen, "missile", R.id.tv_dialog_confirm);
        Intent deposit = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(GCoinDepositActivity.class.getName(), deposit.getComponent().getClassName());
        assertEquals(9, deposit.getIntExtra("TOURNAMENT_ID", 0));
    }

    @Test
    public void myTournamentsListsJoinedOnesOrSaysNone() throws Exception {
        Support.signIn(1);
        server = Host.startServer("{\"routes\":{\"GET /tournament/tournaments/my\":{\"data\":[{\"id\":9,"
                + "\"name\":\"Winter Cup\",\"tournament_team_id\":31,\"team_name\":\"Team A\",\"team_img\":\"a.png\"}]}}}");
        TeamAndTournamentActivity mine = Robolectric.buildActivity(TeamAndTournamentActivity.class,
                new Intent().putExtra("MODE", "tournament")).setup().get();
        Host.run(500);
        // The joined-tournaments list is requested with game_id 1.
        assertEquals("1", server.last("GET", "/tournament/tournaments/my").query.get("game_id"));
        String text = Host.screenText(mine);
        assertTrue(text.contains("我的比赛") && text.contains("Winter Cup") && text.contains("Team A"));
        // Stopped by hand because server is reassigned below and tearDown only stops the last one.
        server.stop();

        server = Host.startServer("{\"routes\":{\"GET /tournament/tournaments/my\":{\"data\":[]}}}");
        mine = Robolectric.buildActivity(TeamAndTournamentActivity.class, new Intent().putExtra("MODE", "tournament"))
                .setup().get();
        Host.run(500);
        // An empty list shows the none-joined message in place of rows.
        assertTrue(Host.screenText(mine).contains("暂无加入的赛事"));
    }
}
