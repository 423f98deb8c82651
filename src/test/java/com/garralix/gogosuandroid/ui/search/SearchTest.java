/*
 * Robolectric tests of the search screen and the more-results screen, run against a stubbed HTTP
 * server whose routes return canned popular queries and search results. Each test saves a user,
 * starts the server, drives a screen, and then checks the rendered text, the intents started and
 * the query parameters the server last received. The search helper calls start and then builds the
 * activity, so the server is running before the screen's first request. The server field holds the
 * most recent server, and that is the one tearDown stops.
 */
package com.garralix.gogosuandroid.ui.search;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.UserProfile.User;
import com.garralix.gogosuandroid.ui.search.Search.SearchActivity;
import com.garralix.gogosuandroid.ui.search.SearchResult.ShowResultActivity;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import host.Host;
import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The 2000dp-tall qualifier gives the result list room to lay out several rows at once, and the
 * tests rely on that when they tap child 2 of the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SearchTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    /**
     * This single coach hit is shared by the tests: its name, title and author name are the
     * strings the assertions look for, and its type coach is what the more-results intent carries.
     */
    private static final String COACH = "{\"type\":\"coach\",\"user_id\":31,\"name\":\"阿狸老师\",\"title\":\"阿狸出装\",\"game_id\":2,"
            + "\"heroes\":[],\"rank\":{\"name\":\"段位\",\"value\":\"王者\"},\"tags\":[],"
            + "\"created_at\":\"2018-05-01 10:00:00\",\"author_name\":\"小明\"}";

    /**
     * Clears the static preference handle before saving user 7 with game 2, so nothing kept there
     * from an earlier test is reused. It then starts a server whose /search reply uses mix as its
     * hit array and total as its count, so total can be larger than the number of hits.
     */
    private void start(String mix, int total) throws Exception {
        SharedPreferenceUtil.mPreference = null;
        SharedPreferenceUtil.saveUserToSharedPreference(new Gson().fromJson("{\"id\":7,\"prefer_game_id\":2}", User.class), app);
        server = Host.startServer("{\"routes\":{\"GET /search/popularQueries\":{\"data\":[\"中单\"]},"
                + "\"GET /search\":{\"data\":{\"total\":" + total + ",\"mix\":[" + mix + "]}}}}");
    }

    private SearchActivity search(String mix, int total, String query) throws Exception {
        start(mix, total);
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class, new Intent(app, SearchActivity.class)).setup().get();
        // The short wait before typing and the longer wait after it give the popular-query load
        // and then the search request their turn. setQuery is passed false, so the search starts
        // from the text change alone, not from a submit.
        Host.run(300);
        ((SearchView) screen.findViewById(R.id.searchView)).setQuery(query, false);
        Host.run(2000);
        return screen;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void searchingAllShowsEachKindAndOpensMoreResults() throws Exception {
        SearchActivity screen = search(COACH, 5, "阿狸");
        assertEquals("阿狸", server.last("GET", "/search").query.get("query"));
        String text = Host.screenText(screen);
        assertTrue(text, text.contains("教练") && text.contains("阿狸老师") && text.contains("阿狸出装"));
        RecyclerView list = screen.findViewById(R.id.search_result_layout);
        // With a total of 5 and one coach hit, child 2 is the row that opens more results. The
        // intent it starts carries the typed keyword and the coach type.
        list.getChildAt(2).performClick();
        Intent more = shadowOf(app).getNextStartedActivity();
        assertEquals("阿狸", more.getStringExtra("SEARCH_KEYWORD"));
        assertEquals("coach", more.getStringExtra("SEARCH_TYPE"));
    }

    @Test
    public void aLaterSearchWithFewHitsOffersNoMoreResults() throws Exception {
        SearchActivity screen = search(COACH, 5, "阿狸");
        // Swaps in a second server that reports a total of 1, so server.last now sees only
        // requests made after the swap. Tapping the same child then starts nothing.
        server.stop();
        start(COACH, 1);
        ((SearchView) screen.findViewById(R.id.searchView)).setQuery("阿", false);
        Host.run(2000);
        assertEquals("阿", server.last("GET", "/search").query.get("query"));
        ((RecyclerView) screen.findViewById(R.id.search_result_layout)).getChildAt(2).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void noHitShowsTheEmptyResult() throws Exception {
        // An empty mix with total 0 shows the empty-result view and hides the list.
        SearchActivity screen = search("", 0, "无此人");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.result_null).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.search_result_layout).getVisibility());
    }

    @Test
    public void moreResultsOfOneKindByAuthor() throws Exception {
        start(COACH, 1);
        // SEARCH_AUTHOR true turns the keyword into an author search: the request carries
        // search_field author_name, and the keyword is the author name of the stubbed hit.
        ShowResultActivity screen = Robolectric.buildActivity(ShowResultActivity.class, new Intent(app, ShowResultActivity.class)
                .putExtra("SEARCH_KEYWORD", "小明").putExtra("SEARCH_TYPE", "coach").putExtra("SEARCH_AUTHOR", true)).setup().get();
        Host.run(1500);
        assertTrue(Host.screenText(screen).contains("阿狸老师"));
        StandInServer.Request request = server.last("GET", "/search");
        assertEquals("coach", request.query.get("type"));
        assertEquals("author_name", request.query.get("search_field"));
        assertEquals("小明", request.query.get("query"));
    }
}
