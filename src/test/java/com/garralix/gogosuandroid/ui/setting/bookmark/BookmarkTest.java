/*
 * Robolectric tests of the bookmark menu and the coach bookmark list. The stubbed server returns
 * two coaches with the same gender value. The coach list is built from the intent the menu row
 * actually started, so the extras that row sets decide which list loads. The video, document and
 * post rows are checked only by the screen or extra each one starts.
 */
package com.garralix.gogosuandroid.ui.setting.bookmark;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.ui.setting.bookmark.getcoachbookmark.GetCoachBookmarkActivity;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;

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
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** J9: the bookmark menu opens bookmarked coaches, split by gender, and the other lists. */
@RunWith(RobolectricTestRunner.class)
public class BookmarkTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        SharedPreferenceUtil.mPreference = null;
        // Both coaches share the same gender value, so one menu row lists both of them and the
        // other row lists neither.
        server = Host.startServer("{\"routes\":{\"GET /bookmark\":{\"data\":["
                + "{\"user_id\":21,\"name\":\"Ace\",\"gender\":1,\"game_id\":2,\"game_stats\":{\"rank\":\"King\",\"heroes\":[{\"img\":\"h.png\"}]}},"
                + "{\"user_id\":22,\"name\":\"Mia\",\"gender\":1,\"game_id\":2,\"game_stats\":{\"rank\":\"King\",\"heroes\":[{\"img\":\"h.png\"}]}}]}}}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Clicks a menu row, takes the intent it started, and builds the coach list from that intent
     * before waiting for the bookmark reply.
     */
    private GetCoachBookmarkActivity openCoaches(int row) {
        BookmarkActivity menu = Robolectric.buildActivity(BookmarkActivity.class).setup().get();
        menu.findViewById(row).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        GetCoachBookmarkActivity screen = Robolectric.buildActivity(GetCoachBookmarkActivity.class, open).setup().get();
        Host.run(500);
        return screen;
    }

    @Test
    public void expertsListShowsMaleCoaches() {
        GetCoachBookmarkActivity screen = openCoaches(R.id.relativeLayout_bookmark_coach);
        assertEquals("coach", server.last("GET", "/bookmark").query.get("type"));
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recyclerView_coach_bookmark);
        // The coach row sends type coach and lists both stubbed coaches.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void goddessListWithoutFemaleCoachesIsEmpty() {
        GetCoachBookmarkActivity screen = openCoaches(R.id.relativeLayout_bookmark_girl);
        // The girl row receives the same two coaches but shows no list.
        assertFalse(screen.findViewById(R.id.recyclerView_coach_bookmark).isShown());
    }

    @Test
    public void menuOpensVideoDocumentAndPostBookmarks() {
        BookmarkActivity menu = Robolectric.buildActivity(BookmarkActivity.class).setup().get();
        menu.findViewById(R.id.relativeLayout_bookmark_video).performClick();
        // Only the short class name of each started screen is compared. The post row is identified
        // by its toolbar title extra instead.
        assertEquals(".ui.setting.bookmark.getvideobookmark.GetVideoBookmarkActivity",
                shadowOf(app).getNextStartedActivity().getComponent().getShortClassName());
        menu.findViewById(R.id.relativeLayout_bookmark_document).performClick();
        assertEquals(".ui.setting.bookmark.getdocumentbookmark.GetDocumentBookmarkActivity",
                shadowOf(app).getNextStartedActivity().getComponent().getShortClassName());
        menu.findViewById(R.id.relativeLayout_bookmark_post).performClick();
        assertEquals("我收藏的帖子", shadowOf(app).getNextStartedActivity().getStringExtra("TOOL_BAR_TITLE"));
    }
}
