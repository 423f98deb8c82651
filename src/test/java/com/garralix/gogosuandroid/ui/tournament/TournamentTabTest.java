/*
 * Covers the tournament list both as a tab of MainActivity and as its own screen. tournaments
 * serves identical copies of tournament 9, so tests vary only the count, and tournamentTab signs
 * in with game 1, serves the enable flag and opens the tab. The tests check the query parameters
 * sent, paging as the list scrolls, a retry after a failed load, pull-to-refresh, a screen
 * destroyed before its answer, and the placeholder shown when tournaments are off for the game.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.event.NotifiyGameChanged;
import com.garralix.gogosuandroid.ui.main.MainActivity;
import com.garralix.gogosuandroid.util.RxBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import host.Host;
import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TournamentTabTest {
    private StandInServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Every copy has id 9 and a deadline three days ahead, so rows differ only by position.
     */
    private static String tournaments(int count) {
        String one = "{\"id\":9,\"name\":\"Winter Cup\",\"ticket_price\":50,"
                + "\"capacity\":16,\"confirmed_team_number\":3,\"total_prize_value\":\"1000\",\"deadline_timestamp\":"
                + (Support.now() + 3 * 86400) + ",\"status_detail\":{\"text\":\"报名中\",\"color\":\"#ff0000\"}}";
        return "\"GET /tournaments\":{\"data\":{\"tournaments\":[" + String.join(",", Collections.nCopies(count, one)) + "]}}";
    }

    private MainActivity tournamentTab(String enabled) throws Exception {
        Support.signIn(1);
        // enabled is the flag's string value: the tests use "1" for the list and "0" for the
        // placeholder.
        server = Host.startServer("{\"routes\":{\"GET /tournament/enable\":{\"data\":\"" + enabled + "\"},"
                + tournaments(1) + "}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.run(500);
        // The tab is opened by clicking rl_tournament once the main screen has loaded.
        main.findViewById(R.id.rl_tournament).performClick();
        Host.run(800);
        return main;
    }

    @Test
    public void tabListsTournamentsAndOpensOne() throws Exception {
        MainActivity main = tournamentTab("1");
        // game_id 1 comes from the prefer_game_id saved by Support.signIn(1).
        assertEquals("1", server.last("GET", "/tournament/enable").query.get("game_id"));
        // Takes the first /tournaments request, which must ask for page 1 of type "all" for game
        // 1.
        Map<String, String> query = server.requests().stream().filter(r -> r.path.equals("/tournaments"))
                .findFirst().get().query;
        assertEquals("1", query.get("page"));
        assertEquals("1", query.get("game_id"));
        assertEquals("all", query.get("type"));
        String text = Host.screenText(main);
        // "50G币" is expected from a ticket_price of 50.
        assertTrue(text.contains("Winter Cup") && text.contains("50G币") && text.contains("报名中"));

        Support.tapRow((RecyclerView) main.findViewById(R.id.rv_tournament), 0, 0);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ShowTournamentDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(9, detail.getIntExtra("TOURNAMENT_ID", 0));
    }

    @Test
    public void listScreenShowsTheServersTournaments() throws Exception {
        Support.signIn(1);
        server = Host.startServer("{\"routes\":{" + tournaments(1) + "}}");
        ShowTournamentListActivity screen = Robolectric.buildActivity(ShowTournamentListActivity.class).setup().get();
        Host.run(800);
        assertEquals("1", server.requests().get(0).query.get("page"));
        assertTrue(Host.screenText(screen).contains("Winter Cup"));
    }

    @Test
    public void listScreenRetriesAFailedLoadAndRefreshes() throws Exception {
        Support.signIn(1);
        // With no routes the first load gets no tournaments; the next server answers the retry
        // clicked on getData.
        server = Host.startServer("{\"routes\":{}}");
        ShowTournamentListActivity screen = Robolectric.buildActivity(ShowTournamentListActivity.class).setup().get();
        Host.run(800);
        server.stop();
        server = Host.startServer("{\"routes\":{" + tournaments(5) + "}}");
        screen.findViewById(R.id.getData).performClick();
        Host.run(800);
        assertTrue(Host.screenText(screen).contains("Winter Cup"));

        SwipeRefreshLayout refresh = (SwipeRefreshLayout) screen.findViewById(R.id.srl_tournament);
        refresh.setRefreshing(true);
        // SwipeRefreshLayout has no public getter for its listener, so the private mListener is
        // read by reflection and called as a pull would call it.
        Field pull = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pull.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) pull.get(refresh)).onRefresh();
        ((RecyclerView) screen.findViewById(R.id.rv_tournament)).scrollBy(0, 3000);
        Host.run(800);
        // Two requests reach the second server, the retry and the refresh, so the scroll adds
        // none, and the refresh indicator must be off afterwards.
        assertEquals(2, server.requests().size());
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void listScreenAsksForTheNextPageAtTheEnd() throws Exception {
        Support.signIn(1);
        server = Host.startServer("{\"routes\":{" + tournaments(10) + "}}");
        ShowTournamentListActivity screen = Robolectric.buildActivity(ShowTournamentListActivity.class).setup().get();
        Host.run(800);
        ((RecyclerView) screen.findViewById(R.id.rv_tournament)).scrollBy(0, 10000);
        Host.run(800);
        List<String> pages = server.requests().stream().map(r -> r.query.get("page")).collect(Collectors.toList());
        // The sublist is capped by the request count, so a missing second request fails as unequal
        // lists rather than an index error.
        assertEquals(Arrays.asList("1", "2"), pages.subList(0, Math.min(2, pages.size())));
    }

    @Test
    public void listScreenLeftBeforeTheAnswerAddsNoRows() throws Exception {
        Support.signIn(1);
        server = Host.startServer("{\"routes\":{" + tournaments(1) + "}}");
        // Only create and destroy run, so the answer can arrive only after the screen is
        // destroyed.
        ShowTournamentListActivity screen = Robolectric.buildActivity(ShowTournamentListActivity.class).create().destroy().get();
        Host.run(500);
        // items must still hold 2, so the served tournament adds no row to a destroyed screen.
        assertEquals(2, screen.items.size());
    }

    @Test
    public void closedGameShowsThePlaceholderUntilTheGameChanges() throws Exception {
        // Flag "0" for game 1.
        MainActivity main = tournamentTab("0");
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_placeholder).getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.ll_content_layout).getVisibility());
        // A game change sent on RxBus must make the tab ask for the enable flag again, now for
        // game 5.
        RxBus.getDefault().send(new NotifiyGameChanged(5));
        Host.run(500);
        assertEquals("5", server.last("GET", "/tournament/enable").query.get("game_id"));
    }
}
