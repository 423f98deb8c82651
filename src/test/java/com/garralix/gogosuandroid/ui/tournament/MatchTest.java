/*
 * Exercises the match stage of a tournament against a stub server. It covers the detail screen's
 * next-game password and ChooseSideActivity, where a captain saves a side and confirms or cancels
 * the entry. It also covers TeamJoinedTournamentActivity, where a player reports ready and sees
 * others' readiness from RxBus events, and the bracket screen. entry builds the route for entry 31
 * of team 41, captained by user 7. chooseSide opens the side screen and runs Host so its entry and
 * options requests have answered before any assertion.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.event.RefershUserStateEvent;
import com.garralix.gogosuandroid.model.Tournament.AgainstInfo;
import com.garralix.gogosuandroid.ui.tournament.RoundTest.AgainstTableActivity;
import com.garralix.gogosuandroid.util.RxBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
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
public class MatchTest {
    /**
     * Two setting categories, side and bp, each offering two values.
     */
    private static final String OPTIONS = "\"GET /tournament/team/getDota2BpSideOptions\":{\"data\":{"
            + "\"side\":{\"name\":\"选边\",\"data\":[{\"name\":\"天辉\"},{\"name\":\"夜魇\"}]},"
            + "\"bp\":{\"name\":\"扳选\",\"data\":[{\"name\":\"先手\"},{\"name\":\"后手\"}]}}}";
    private StandInServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    /** The user's entry 31 (team 41, captain 7) as the server sends it. */
    private static String entry(String status, long start, String extra) {
        // extra is placed right after team_members, so it must start with a comma.
        // captainWithoutASettingPicksASide removes the exact choose_setting text with replace, so
        // that text must stay as written here.
        return "\"GET /tournament/31/my\":{\"data\":{\"status\":\"" + status + "\",\"tournament_start_timestamp\":" + start
                + ",\"captain_user_id\":7,\"tournament_team\":{\"id\":41,\"name\":\"Team A\",\"captain_user_id\":7,"
                + "\"created_at\":\"2018-09-01 20:00:00\","
                + "\"choose_setting\":{\"choose\":\"\"}},\"team_members\":[{\"user_id\":7,\"name\":\"Me\","
                + "\"position_id\":\"1\"}]" + extra + "}}";
    }

    private static ChooseSideActivity chooseSide(Intent intent) {
        ChooseSideActivity screen = Robolectric.buildActivity(ChooseSideActivity.class, intent).setup().get();
        // Running 800 lets the entry and options requests answer before the caller reads the
        // screen.
        Host.run(800);
        return screen;
    }

    @Test
    public void nextGameShowsTheRoomPassword() throws Exception {
        Support.signIn(1);
        long now = Support.now();
        // The user has already applied and the detail has a next_game block. The participate
        // button hides, and the password screen shows the lobby, match key and slot.
        server = Host.startServer("{\"routes\":{\"GET /tournament/9/isApplied\":{\"data\":true},\"GET /tournament/9\":"
                + TournamentDetailTest.detail("personal", now - 60, now + 3600, now - 600, ",\"next_game\":{"
                + "\"start_timestamp\":" + (now + 600) + ",\"lobby_name\":\"Lobby 1\",\"real_match_key\":\"k123\",\"slot\":\"3\"}")
                + "}}");
        ShowTournamentDetailActivity detail = TournamentDetailTest.show(9, 0);
        assertEquals(View.GONE, detail.findViewById(R.id.btn_participate).getVisibility());
        detail.findViewById(R.id.btn_check_password).performClick();
        TournamentPasswordActivity room = Robolectric.buildActivity(TournamentPasswordActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        String text = Host.screenText(room);
        assertTrue(text.contains("房间密码") && text.contains("Lobby 1") && text.contains("k123") && text.contains("3"));
    }

    @Test
    public void captainSetsTheSideThenConfirmsAndCancelsTheEntry() throws Exception {
        Support.signIn(1);
        server = Host.startServer("{\"routes\":{\"GET /tournament/9/isApplied\":{\"data\":true},\"GET /tournament/9\":"
                + TournamentDetailTest.open(Support.now()) + "," + OPTIONS + ","
                + entry("applied", Support.now() + 2 * TournamentDetailTest.DAY, "") + "}}");
        // show is given entry id 31, which makes the next-step row visible; its button opens
        // ChooseSideActivity.
        ShowTournamentDetailActivity detail = TournamentDetailTest.show(9, 31);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_next).getVisibility());
        detail.findViewById(R.id.btn_next).performClick();
        ChooseSideActivity screen = chooseSide(shadowOf(detail).getNextStartedActivity());
        Button button = (Button) screen.findViewById(R.id.btn_join_game);
        assertEquals("确认参赛", button.getText().toString());
        button.performClick();
        // Confirming before any setting is saved only shows a toast asking for the setting first.
        assertEquals("请先进行参数设置", ShadowToast.getTextOfLatestToast());

        Support.tapRow((RecyclerView) screen.findViewById(R.id.rv_team_game), 5, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.picker_confirm).performClick();
        Host.run(500);
        // The side category is saved for team 41 with value "1".
        Map<String, String> form = server.last("POST", "/tournament/team/saveTeamSetting").form;
        assertEquals("side", form.get("choice_category"));
        assertEquals("1", form.get("choice_value"));
        assertEquals("41", form.get("team_id"));

        button.performClick();
        Host.run(500);
        // Confirm posts with entry id 31 while cancel posts with team id 41, and the button label
        // toggles after each answer.
        assertTrue(server.last("POST", "/tournament/confirmAsTeam/31") != null);
        assertEquals("取消参赛", button.getText().toString());
        button.performClick();
        Host.run(500);
        assertTrue(server.last("POST", "/tournament/cancelConfirmAsTeam/41") != null);
        assertEquals("确认参赛", button.getText().toString());
    }

    @Test
    public void captainWithoutASettingPicksASide() throws Exception {
        Support.signIn(1);
        server = Host.startServer("{\"routes\":{" + OPTIONS + "," + entry("applied", Support.now() + TournamentDetailTest.DAY, "")
                .replace(",\"choose_setting\":{\"choose\":\"\"}", "") + "}}");
        ChooseSideActivity screen = chooseSide(new Intent().putExtra("TOURNAMENT_TEAM_ID", 31));
        Support.tapRow((RecyclerView) screen.findViewById(R.id.rv_team_game), 5, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.picker_confirm).performClick();
        Host.run(500);
        assertEquals("side", server.last("POST", "/tournament/team/saveTeamSetting").form.get("choice_category"));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void entryScreenLeftBeforeTheAnswerIsNotCalledBack() throws Exception {
        Support.signIn(1);
        server = Host.startServer("{\"routes\":{" + OPTIONS + "," + entry("applied", Support.now() + TournamentDetailTest.DAY, "") + "}}");
        // create().destroy() leaves before the requests answer, so mData must stay empty and no
        // toast may appear afterwards.
        ChooseSideActivity screen = Robolectric.buildActivity(ChooseSideActivity.class,
                new Intent().putExtra("TOURNAMENT_TEAM_ID", 31)).create().destroy().get();
        Host.run(800);
        assertTrue(screen.mData.isEmpty());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void playerEntersTheMatchAndGetsReady() throws Exception {
        Support.signIn(1);
        long now = Support.now();
        // Status matched, with an active game started 60 seconds ago, turns the button into the
        // enabled enter-match action. getMatch names team 41 as current and team 42 as the rival.
        server = Host.startServer("{\"routes\":{" + OPTIONS + "," + entry("matched", now - 600, ",\"match\":{"
                + "\"match_id\":61,\"group_name\":\"A组\",\"display_name\":\"第一轮\",\"active_game\":{\"start_timestamp\":"
                + (now - 60) + "}}") + ",\"GET /tournament/game/getMatch\":{\"data\":{\"current_team_id\":41,"
                + "\"start_timestamp\":" + now + ",\"display_name\":\"第一轮\",\"group_name\":\"A组\",\"match_info\":["
                + "{\"team_id\":41,\"name\":\"Team A\",\"members\":[{\"user_id\":7,\"name\":\"Me\",\"position_id\":\"1\"}]},"
                + "{\"team_id\":42,\"name\":\"Team B\",\"members\":[{\"user_id\":9,\"name\":\"Rival\",\"position_id\":\"1\"}]}],"
                + "\"setting\":{\"win\":{\"team_id\":41,\"choice_category_name\":\"选边\",\"choice_value_name\":\"天辉\"},"
                + "\"lose\":{\"team_id\":42,\"choice_category_name\":\"扳选\",\"choice_value_name\":\"先手\"}}}},"
                + "\"GET /tournament/match/61/finshedGames\":{\"data\":{\"game_info\":{\"display_name\":\"第一局\"}}}}}");
        ChooseSideActivity screen = chooseSide(new Intent().putExtra("TOURNAMENT_TEAM_ID", 31));
        Button enter = (Button) screen.findViewById(R.id.btn_join_game);
        assertEquals("进入比赛", enter.getText().toString());
        assertTrue(enter.isEnabled());
        enter.performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        // Match id 61 travels in PASS_JSON_VALUE and returns as the match_id query of getMatch.
        assertEquals(61, intent.getIntExtra("PASS_JSON_VALUE", 0));

        TeamJoinedTournamentActivity match = Robolectric.buildActivity(TeamJoinedTournamentActivity.class, intent)
                .setup().get();
        Host.run(800);
        assertEquals("61", server.last("GET", "/tournament/game/getMatch").query.get("match_id"));
        String text = Host.screenText(match);
        assertTrue(text.contains("Team A") && text.contains("Team B") && text.contains("选边 天辉"));
        match.findViewById(R.id.btn_join_game).performClick();
        Host.run(500);
        // The ready post carries the signed-in user 7, their team 41 and the other team 42 as
        // rightTeam_id, after which the button is disabled.
        Map<String, String> form = server.last("POST", "/tournament/game/matchReady").form;
        assertEquals("7", form.get("user_id"));
        assertEquals("41", form.get("team_id"));
        assertEquals("42", form.get("rightTeam_id"));
        assertEquals("准备成功", ShadowToast.getTextOfLatestToast());
        assertFalse(match.findViewById(R.id.btn_join_game).isEnabled());
    }

    @Test
    public void winnerWaitsForTheLoserAndSeesPlayersGetReady() throws Exception {
        Support.signIn(1);
        server = Host.startServer("{\"routes\":{\"GET /tournament/game/getMatch\":{\"data\":{\"current_team_id\":41,"
                + "\"start_timestamp\":" + Support.now() + ",\"match_info\":["
                + "{\"team_id\":41,\"name\":\"Team A\",\"members\":[{\"user_id\":7,\"position_id\":\"1\"}]},"
                + "{\"team_id\":42,\"name\":\"Team B\",\"members\":[{\"user_id\":9,\"position_id\":\"1\"}]}],"
                + "\"setting\":{\"win\":{\"team_id\":41,\"choice_category_name\":\"选边\",\"choice_value_name\":\"天辉\"},"
                + "\"lose\":{\"team_id\":42}}}},"
                + "\"GET /tournament/match/61/finshedGames\":{\"data\":{\"game_info\":{\"display_name\":\"第一局\"}}}}}");
        TeamJoinedTournamentActivity match = Robolectric.buildActivity(TeamJoinedTournamentActivity.class,
                new Intent().putExtra("PASS_JSON_VALUE", 61)).setup().get();
        Host.run(800);
        // Although lose carries no choice names, its label shows the bp category with the pending
        // text.
        assertEquals("扳选 待选", ((TextView) match.findViewById(R.id.tv_loser_choose)).getText().toString());
        // An event for user 5, who is in neither team, is sent first. The check is only that user
        // 9's member, found through sparseArray by user id, turns ready.
        RxBus.getDefault().send(new RefershUserStateEvent("{\"user_id\":5}"));
        RxBus.getDefault().send(new RefershUserStateEvent("{\"user_id\":9}"));
        assertEquals("ready", ((AgainstInfo.MatchInfo.MembersBean) match.items.get(match.sparseArray.get(9))).getStatus());
    }

    @Test
    public void bracketShowsEachRound() throws Exception {
        Support.signIn(1);
        // Filled with the same number for id and name, so team 3 becomes T3.
        String team = "{\"id\":%d,\"name\":\"T%d\",\"img\":\"t.png\"}";
        StringBuilder first = new StringBuilder();
        // i takes the values 1 and 3, giving first-round matches T1 against T2 and T3 against T4,
        // each won by its lower id. The second round pits T1 against T3.
        for (int i = 1; i <= 4; i += 2) {
            first.append(i > 1 ? "," : "").append("{\"winner_team_id\":").append(i).append(",\"teams\":[")
                    .append(String.format(team, i, i)).append(',').append(String.format(team, i + 1, i + 1)).append("]}");
        }
        server = Host.startServer("{\"routes\":{\"GET /tournament/3/plan\":{\"data\":{\"plan\":[{\"matches\":[" + first
                + "]},{\"matches\":[{\"winner_team_id\":1,\"teams\":[" + String.format(team, 1, 1) + ","
                + String.format(team, 3, 3) + "]}]}]}}}}");
        // Built with no Intent, while the only plan route is for tournament 3.
        AgainstTableActivity table = Robolectric.buildActivity(AgainstTableActivity.class).setup().get();
        Host.run(800);
        assertEquals(1, ((RecyclerView) table.findViewById(R.id.rv_round1)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) table.findViewById(R.id.rv_round2)).getAdapter().getItemCount());
        // T4 appears only in the first round, so its text shows that round one was drawn.
        assertTrue(Host.screenText(table).contains("T4"));
    }
}
