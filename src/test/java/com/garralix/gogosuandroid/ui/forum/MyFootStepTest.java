package com.garralix.gogosuandroid.ui.forum;

import android.app.Activity;
import android.app.Application;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.ui.discovery.Screens;
import com.garralix.gogosuandroid.ui.forum.myfootstep.MyFootStepActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.Host;
import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyFootStepTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        Screens.signIn(app);
        server = Host.startServer("{\"routes\":{"
                + "\"GET /post/summary\":{\"data\":{\"my_post_count\":2,\"my_comment_count\":3,\"my_bookmark_post_count\":4,"
                + "\"user_info\":{\"name\":\"Ann\",\"gender\":0}}},"
                + "\"GET /post/my\":{\"data\":[{\"id\":5,\"title\":\"Post five\",\"publish\":1525176000}]},"
                + "\"GET /bookmark\":{\"data\":[]}}}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void countsOpenMyPostsAndMyBookmarks() {
        Activity steps = Robolectric.buildActivity(MyFootStepActivity.class).setup().get();
        Host.run(600);
        String text = Host.screenText(steps);
        // The summary serves 2 posts, 3 comments and 4 bookmarked posts, so each count must appear
        // in the screen text.
        assertTrue(text, text.contains("Ann") && text.contains("2") && text.contains("3") && text.contains("4"));

        steps.findViewById(R.id.my_post).performClick();
        // The posts list is started from the intent that the my_post tap queued.
        Activity posts = Host.startNext();
        Host.run(600);
        // The list asks for pages of 16.
        assertEquals("16", server.last("GET", "/post/my").query.get("size"));
        String list = Host.screenText(posts);
        // The list shows the title of post 5 and its publish time turned into a date.
        assertTrue(list, list.contains("Post five") && list.contains("2018-05-01"));

        steps.findViewById(R.id.my_bookmark_post).performClick();
        Host.startNext();
        Host.run(600);
        // Bookmarks are requested with type post; the served list is empty.
        assertEquals("post", server.last("GET", "/bookmark").query.get("type"));
    }
}
