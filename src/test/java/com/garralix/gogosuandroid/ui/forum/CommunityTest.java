/*
 * Robolectric tests of finding forums and their posts, first from CommunityActivity and then from
 * the forum tab of MainActivity. FORUMS holds the shared routes: three forums, the detail of forum
 * 1, and a search answer with post 5 in forum 1. The first test follows a forum into
 * GGCompositeActivity. The second signs in through HomeData and serves the home routes as well. It
 * then checks the search query before and after a sort is picked from a popup, and finally opens
 * the post.
 */
package com.garralix.gogosuandroid.ui.forum;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.PopupWindow;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.ui.discovery.Screens;
import com.garralix.gogosuandroid.ui.forum.community.CommunityActivity;
import com.garralix.gogosuandroid.ui.forum.ggcomposite.GGCompositeActivity;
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

import java.util.Map;

import host.Host;
import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommunityTest {
    private static final String FORUMS = "\"GET /topics\":{\"data\":[{\"id\":1,\"name\":\"Forum A\",\"doc_count\":4},{\"id\":2,\"name\":\"Forum B\"},"
            + "{\"id\":3,\"name\":\"Forum C\"}]},"
            + "\"GET /topic/{id}\":{\"data\":{\"id\":1,\"name\":\"Forum A\",\"desc\":\"All about A\"}},"
            + "\"GET /search\":{\"data\":{\"results\":[{\"id\":5,\"title\":\"Post five\",\"publish\":1525140000,"
            + "\"topic\":{\"id\":1,\"name\":\"Forum A\"}}]}}";
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;
    /**
     * Only the second test builds MainActivity; keeping its controller lets tearDown take it
     * through pause, stop and destroy.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        Screens.signIn(app);
        server = Host.startServer("{\"routes\":{" + FORUMS + "}}");
    }

    @After
    public void tearDown() {
        if (main != null) {
            main.pause().stop().destroy();
        }
        server.stop();
    }

    @Test
    public void communityOpensAForumWithItsHeaderAndPosts() throws Exception {
        Activity community = Robolectric.buildActivity(CommunityActivity.class).setup().get();
        Host.run(1000);
        String text = Host.screenText(community);
        assertTrue(text, text.contains("Forum A") && text.contains("Post five"));

        community.findViewById(R.id.ggs_layout).performClick();
        // peek leaves the intent in the started-activity queue, so it is still there when
        // Host.startNext is called below.
        Intent open = shadowOf(app).peekNextStartedActivity();
        assertEquals(GGCompositeActivity.class.getName(), open.getComponent().getClassName());
        // The topic id is 1, the first forum in the /topics answer; the default of 0 would mean
        // the extra was missing.
        assertEquals(1, open.getIntExtra("POSTS_TOPIC_ID", 0));
        Activity forum = Host.startNext();
        Host.run(1000);
        text = Host.screenText(forum);
        assertTrue(text, text.contains("All about A") && text.contains("Post five"));
        // The forum page asks the search to sort by last_reply when no sort has been chosen.
        assertEquals("last_reply", server.last("GET", "/search").query.get("sort_field"));
    }

    @Test
    public void forumPageOfTheTabSortsByTheChosenFieldAndOpensAPost() throws Exception {
        // The server from setUp is replaced by one built from HomeData.with around FORUMS, after
        // signing in through HomeData.
        server.stop();
        HomeData.signIn(app, 5);
        server = Host.startServer(HomeData.with("{" + FORUMS + "}"));
        main = Robolectric.buildActivity(MainActivity.class).setup();
        Activity tab = main.get();
        // The discovery tab is opened first, and the forum radio button inside it starts the post
        // search.
        tab.findViewById(R.id.rl_discovery).performClick();
        Host.run(800);
        tab.findViewById(R.id.rb_forum).performClick();
        Host.run(1000);
        Map<String, String> query = server.last("GET", "/search").query;
        assertEquals("post", query.get("type"));
        assertEquals("last_reply", query.get("sort_field"));

        tab.findViewById(R.id.ll_sort_layout).performClick();
        // The popup is taken straight after the tap, before Host.run, as the latest one
        // Robolectric has recorded.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        Host.run(300);
        Screens.tap(popup.getContentView(), "人气热评");
        Host.run(800);
        // Choosing 人气热评 in the popup runs the search again with sort_field popularity.
        assertEquals("popularity", server.last("GET", "/search").query.get("sort_field"));

        Screens.tap(tab, "Post five");
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(ShowPostActivity.class.getName(), open.getComponent().getClassName());
        // Tapping the title opens ShowPostActivity with the int extra POST_ID 5, taken from the
        // search result.
        assertEquals(5, open.getIntExtra("POST_ID", 0));
    }
}
