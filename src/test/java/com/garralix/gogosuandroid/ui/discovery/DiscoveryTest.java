/*
 * Robolectric tests for the discovery feature. FEED and DOCUMENT hold stub route entries that
 * tests join into one server config. The first test goes through MainActivity's discovery tab,
 * opens a topic and a document, and bookmarks it. Others cover DiscoveryActivity sorting and video
 * filtering, win rate display under a decimal-comma locale, and VideoComponentBinder's WebView
 * handling. tearDown closes MainActivity's lifecycle and stops the server only when a test created
 * them.
 */
package com.garralix.gogosuandroid.ui.discovery;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Discover.VideoInfoData;
import com.garralix.gogosuandroid.ui.home.HomeData;
import com.garralix.gogosuandroid.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Locale;
import java.util.Map;

import host.Host;
import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DiscoveryTest {
    private static final String CLIP = "{\"type\":\"video\",\"id\":11,\"title\":\"Clip one\",\"created_at\":\"2018-05-01 10:00:00\"}";
    /**
     * /search returns one video in results and a video plus a document in mix. There are two
     * topics, and only the first has an image, and the ranking is empty.
     */
    static final String FEED = "\"GET /search\":{\"data\":{\"total\":2,\"results\":[" + CLIP + "],\"mix\":[" + CLIP + ","
            + "{\"type\":\"document\",\"id\":7,\"title\":\"Guide seven\",\"created_at\":\"2018-05-01 10:00:00\"}]}},"
            + "\"GET /videoTopic/{type}\":{\"data\":[{\"id\":3,\"name\":\"Topic three\",\"img\":\"t3.png\"},{\"id\":4,\"name\":\"Topic four\"}]},"
            + "\"GET /coachreward/ranking\":{\"data\":[]}";
    /**
     * Document 7 with one comment, and a bookmark state of "false" so the bookmark box starts
     * unchecked.
     */
    private static final String DOCUMENT = "\"GET /document/{id}\":{\"data\":{\"id\":7,\"title\":\"Guide seven\","
            + "\"content\":\"<p>Hi</p>\",\"author_name\":\"Ann\",\"publish\":1525140000,\"comment_count\":1}},"
            + "\"GET /comment\":{\"data\":{\"total\":1,\"comments\":[{\"id\":31,\"item_id\":7,\"content\":\"Nice guide\","
            + "\"created_at_timestamp\":1525140000,\"user\":{\"username\":\"ann\"},\"user_profile\":{\"name\":\"Ann\"},"
            + "\"sub_comments\":[]}]}},"
            + "\"GET /bookmark/document/{id}\":{\"data\":\"false\"}";
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        Screens.signIn(app);
    }

    @After
    public void tearDown() {
        if (main != null) {
            main.pause().stop().destroy();
        }
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void tabListsTopicsAndFeedThenReadsAndBookmarksADocument() throws Exception {
        // HomeData builds the full route config around the feed and document routes for
        // MainActivity.
        HomeData.signIn(app, 5);
        server = Host.startServer(HomeData.with("{" + FEED + "," + DOCUMENT + "}"));
        main = Robolectric.buildActivity(MainActivity.class).setup();
        Activity tab = main.get();
        // Switches MainActivity to the discovery tab, which loads the original topics and a
        // document,video search.
        tab.findViewById(R.id.rl_discovery).performClick();
        Host.run(1500);
        assertNotNull(server.last("GET", "/videoTopic/original"));
        assertEquals("document,video", server.last("GET", "/search").query.get("type"));
        // The topic image belongs to topic 3, the first topic, which is the one with img, so its
        // id is passed as TOPIC_ID.
        tab.findViewById(R.id.sdv_topic).performClick();
        Intent topic = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoTopicListActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals(3, topic.getIntExtra("TOPIC_ID", 0));

        ((RecyclerView) tab.findViewById(R.id.rv_discovery)).scrollToPosition(3);
        Host.run(300);
        String text = Host.screenText(tab);
        assertTrue(text, text.contains("Clip one") && text.contains("Guide seven"));

        Screens.tap(tab, "Guide seven");
        // peek leaves the intent in place so Host.startNext can start that same document screen.
        Intent open = shadowOf(app).peekNextStartedActivity();
        assertEquals(DiscoveryShowContentActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("7", open.getStringExtra("DOCUMENTID"));
        Activity document = Host.startNext();
        Host.run(1000);
        text = Host.screenText(document);
        assertTrue(text, text.contains("Guide seven") && text.contains("Nice guide"));

        ((CheckBox) document.findViewById(R.id.iv_bookmark)).performClick();
        Host.run(500);
        Map<String, String> form = server.last("POST", "/bookmark").form;
        assertEquals("follow", form.get("action"));
        assertEquals("7", form.get("item_id"));
        assertEquals("Document", form.get("item_type"));
    }

    @Test
    @Config(qualifiers = "w360dp-h1400dp")
    public void sortTogglesTheOrderAndAVideoFilterListsItsTopicsAndVideos() throws Exception {
        server = Host.startServer("{\"routes\":{" + FEED + "}}");
        DiscoveryActivity screen = Robolectric.buildActivity(DiscoveryActivity.class).setup().get();
        Host.run(800);
        Map<String, String> query = server.last("GET", "/search").query;
        // The first search uses type all, sorted by publish descending.
        assertEquals("all", query.get("type"));
        assertEquals("publish", query.get("sort_field"));
        assertEquals("desc", query.get("sort_order"));

        screen.findViewById(R.id.button_directory_sort_time).performClick();
        Host.run(500);
        assertEquals("asc", server.last("GET", "/search").query.get("sort_order"));

        screen.findViewById(R.id.filter_original).performClick();
        Host.run(800);
        query = server.last("GET", "/search").query;
        assertEquals("original", query.get("topic_type"));
        assertEquals("video", query.get("type"));
        assertTrue(Host.screenText(screen).contains("Clip one"));
        // The original topics are fetched only once even after the filter reloads the list.
        assertEquals(1, server.requests().stream().filter(r -> r.path.endsWith("/videoTopic/original")).count());

        ((RecyclerView) screen.findViewById(R.id.mixRecyler)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity topics = Host.startNext();
        Screens.tap(topics, "Topic four");
        Activity videos = Host.startNext();
        Host.run(800);
        assertEquals("4", server.last("GET", "/search").query.get("topic_id"));
        assertTrue(Host.screenText(videos).contains("Clip one"));
    }

    @Test
    public void aVideoShowsItsRecommendedCoachesWinRateUnderADecimalCommaLocale() throws Exception {
        Locale locale = Locale.getDefault();
        // Germany's locale writes decimals with a comma. win_rate 0.5 must still show as 胜率50%,
        // and the finally block restores the default locale for later tests.
        Locale.setDefault(Locale.GERMANY);
        try {
            server = Host.startServer("{\"routes\":{\"GET /video/garralix/{id}\":{\"data\":{\"id\":11,\"title\":\"Clip one\","
                    + "\"link\":\"v/11.mp4\",\"thumbnail\":\"v/11.png\",\"publish\":\"2018-05-01 10:00:00\"}},"
                    + "\"GET /coach/recommendation\":{\"data\":{\"results\":[{\"user_id\":31,\"name\":\"阿狸老师\",\"win_rate\":0.5}]}},"
                    + "\"GET /comment\":{\"data\":{\"total\":0,\"comments\":[]}}}}");
            Activity video = Robolectric.buildActivity(DiscoveryShowContentActivity.class,
                    new Intent(app, DiscoveryShowContentActivity.class).putExtra("SELECTED_VOD_ID", "11")).setup().get();
            Host.run(1000);
            String text = Host.screenText(video);
            assertTrue(text, text.contains("阿狸老师") && text.contains("胜率50%"));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void aLinkFollowedInAVideoRowsPageLoadsInThatRow() {
        // Uses the binder directly without any activity. Two rows bound to different links show
        // that a followed link stays in its own row.
        VideoComponentBinder binder = new VideoComponentBinder();
        VideoComponentBinder.ViewHolder first = binder.onCreateViewHolder(LayoutInflater.from(app), new FrameLayout(app));
        VideoComponentBinder.ViewHolder second = binder.onCreateViewHolder(LayoutInflater.from(app), new FrameLayout(app));
        VideoInfoData one = new VideoInfoData();
        one.setmPlayLink("https://v.example/1");
        VideoInfoData two = new VideoInfoData();
        two.setmPlayLink("https://v.example/2");
        binder.onBindViewHolder(first, one);
        binder.onBindViewHolder(second, two);
        // The row's WebView is the first child of the first child of flWeb.
        WebView page = (WebView) ((ViewGroup) first.flWeb.getChildAt(0)).getChildAt(0);
        // Following a link through the row's client must load it in that same WebView.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://v.example/1/next");
        assertEquals("https://v.example/1/next", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void aRecycledVideoRowDropsAndDestroysItsOldPage() {
        VideoComponentBinder binder = new VideoComponentBinder();
        VideoComponentBinder.ViewHolder row = binder.onCreateViewHolder(LayoutInflater.from(app), new FrameLayout(app));
        VideoInfoData one = new VideoInfoData();
        one.setmPlayLink("https://v.example/1");
        binder.onBindViewHolder(row, one);
        WebView page = (WebView) ((ViewGroup) row.flWeb.getChildAt(0)).getChildAt(0);
        // Rebinding the row with data that has no link must remove the old WebView and destroy it.
        binder.onBindViewHolder(row, new VideoInfoData());
        assertEquals(0, row.flWeb.getChildCount());
        assertTrue(shadowOf(page).wasDestroyCalled());
    }

    @Test
    public void aFailedLoadOffersARetry() throws Exception {
        // With no routes the first search fails, and a click on getData must send exactly one more
        // /search.
        server = Host.startServer("{\"routes\":{}}");
        DiscoveryActivity screen = Robolectric.buildActivity(DiscoveryActivity.class).setup().get();
        Host.run(800);
        long before = server.requests().stream().filter(r -> r.path.endsWith("/search")).count();
        screen.findViewById(R.id.getData).performClick();
        Host.run(500);
        assertEquals(before + 1, server.requests().stream().filter(r -> r.path.endsWith("/search")).count());
    }
}
