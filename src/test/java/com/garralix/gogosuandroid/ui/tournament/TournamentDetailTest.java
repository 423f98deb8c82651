/*
 * Checks the tournament detail screen built from a served detail whose start, end and deadline are
 * set relative to the current time in seconds. show opens the screen with the extras a tournament
 * card passes, and tab reads the items of one fragment. The tests cover the tabs' content and
 * requests, the participate button for ended, applied and closed tournaments, and the path to
 * ValidateActivity for a player with no bound game account.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.content.Intent;
import android.widget.Button;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Tournament.JoinVacantTeam;
import com.garralix.gogosuandroid.model.Tournament.TournamentMention;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import host.Host;
import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TournamentDetailTest {
    /**
     * One day in seconds, to match Support.now, which divides milliseconds by 1000.
     */
    static final long DAY = 86400;
    private StandInServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    /** The detail of a tournament as the server sends it. */
    static String detail(String type, long start, long end, long deadline, String extra) {
        // extra is spliced in after prize_detail inside the data object, so any non-empty extra
        // must start with a comma.
        return "{\"data\":{\"img\":\"t.png\",\"type\":\"" + type + "\",\"ticket_price\":\"50\","
                + "\"intro\":\"<p>赛事简介</p>\",\"rule\":\"赛事规则\",\"start_timestamp\":" + start
                + ",\"end_timestamp\":" + end + ",\"deadline_timestamp\":" + deadline
                + ",\"status_detail\":{\"text\":\"报名中\",\"color\":\"#ff0000\"},"
                + "\"games\":[{\"sequence\":1,\"start_timestamp\":" + start + "}],\"schedules\":[{}],"
                + "\"prize_detail\":[{\"name\":\"冠军\",\"award\":\"1000\"}]" + extra + "}}";
    }

    static String open(long now) {
        // Registration open: the deadline is one day ahead, the start two days and the end three.
        return detail("team", now + 2 * DAY, now + 3 * DAY, now + DAY, "");
    }

    /** Opens the detail the way a tournament card does. */
    static ShowTournamentDetailActivity show(int id, int teamId) {
        Intent intent = new Intent().putExtra("TOURNAMENT_ID", id).putExtra("TOURNAMENT_TEAM_ID", teamId)
                .putExtra("SHOW_TOURNAMENT_FROM", "LIST");
        ShowTournamentDetailActivity screen = Robolectric.buildActivity(ShowTournamentDetailActivity.class, intent)
                .setup().get();
        Host.run(800);
        return screen;
    }

    private static List<Object> tab(ShowTournamentDetailActivity screen, int position) {
        // Copies the fragment's items into a new list so the stream checks run on a snapshot.
        return new ArrayList<>(((TournamentDetailFragment) screen.fragments.get(position)).items);
    }

    @Test
    public void showsScheduleIntroAndConfirmedTeams() throws Exception {
        Support.signIn(1);
        // The more specific /isApplied and /teams routes are served alongside the plain
        // /tournament/9 detail.
        server = Host.startServer("{\"routes\":{\"GET /tournament/9/isApplied\":{\"data\":false},"
                + "\"GET /tournament/9/teams\":{\"data\":[{\"id\":3,\"name\":\"Team A\",\"img\":\"a.png\"}]},"
                + "\"GET /tournament/9\":" + open(Support.now()) + "}}");
        ShowTournamentDetailActivity screen = show(9, 0);
        assertEquals("9", server.last("GET", "/tournament/9/isApplied").query.get("tournament_id"));
        assertEquals(3, screen.fragments.size());
        assertTrue(Host.screenText(screen).contains("赛事详情"));
        assertTrue(tab(screen, 0).stream().anyMatch(o -> o instanceof TournamentMention
                && "<p>赛事简介</p>".equals(((TournamentMention) o).getContent())));
        // The team tab asks only for teams with status "confirmed".
        assertEquals("confirmed", server.last("GET", "/tournament/9/teams").query.get("status"));
        assertTrue(tab(screen, 1).stream().anyMatch(o -> o instanceof JoinVacantTeam
                && "Team A".equals(((JoinVacantTeam) o).getName())));
        // With registration open and the user not applied, participate stays enabled.
        assertTrue(screen.findViewById(R.id.btn_participate).isEnabled());
    }

    @Test
    public void participateButtonFollowsTheTournamentsTimes() throws Exception {
        Support.signIn(1);
        long now = Support.now();
        // Tournament 1 ended a day ago (start −3 days, end −1 day, deadline −4 days); 2 is open
        // but already applied; 3 starts tomorrow with its deadline 60 seconds past.
        server = Host.startServer("{\"routes\":{\"GET /tournament/1/isApplied\":{\"data\":false},"
                + "\"GET /tournament/2/isApplied\":{\"data\":true},\"GET /tournament/3/isApplied\":{\"data\":false},"
                + "\"GET /tournament/1\":" + detail("team", now - 3 * DAY, now - DAY, now - 4 * DAY, "") + ","
                + "\"GET /tournament/2\":" + open(now) + ","
                + "\"GET /tournament/3\":" + detail("team", now + DAY, now + 2 * DAY, now - 60, "") + "}}");
        // Expected button texts for ids 1 to 3, and each button must also be disabled.
        String[] expected = {"已结束", "等待开赛", "报名结束"};
        for (int id = 1; id <= 3; id++) {
            Button participate = (Button) show(id, 0).findViewById(R.id.btn_participate);
            assertEquals(expected[id - 1], participate.getText().toString());
            assertFalse(participate.isEnabled());
        }
    }

    @Test
    public void unboundPlayerIsSentToTheChecks() throws Exception {
        Support.signIn(1);
        server = Host.startServer("{\"routes\":{\"GET /tournament/9/isApplied\":{\"data\":false},"
                + "\"GET /userGame/{id}\":{\"data\":{}},\"GET /tournament/9\":" + open(Support.now()) + "}}");
        ShowTournamentDetailActivity screen = show(9, 0);
        screen.findViewById(R.id.btn_participate).performClick();
        // This prompt is tagged "missiles", not "missile" as in the team dialogs, and confirming
        // it must start ValidateActivity.
        Support.tap(screen, "missiles", R.id.tv_dialog_confirm);
        assertEquals(ValidateActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
