package com.garralix.gogosuandroid.ui.documents;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.ui.discovery.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import host.Host;
import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ShowNewsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set only by open, so tearDown relies on every test calling open first.
     */
    private StandInServer server;

    /**
     * routes is the inside of the routes object; an empty string gives a server with no routes,
     * which the last two tests use for a document that does not load.
     */
    private ShowNewsActivity open(String routes) throws Exception {
        Screens.signIn(app);
        server = Host.startServer("{\"routes\":{" + routes + "}}");
        ShowNewsActivity screen = Robolectric.buildActivity(ShowNewsActivity.class,
                new Intent(app, ShowNewsActivity.class).putExtra("DOCUMENTID", "7")).setup().get();
        Host.run(1000);
        return screen;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void readsTheArticleWithItsCommentsVotesAndComments() throws Exception {
        ShowNewsActivity screen = open("\"GET /document/{id}\":{\"data\":{\"id\":7,\"title\":\"Guide seven\","
                + "\"content\":\"<p>Hi</p>\",\"upvote_count\":2,\"downvote\":0,\"comment_count\":1}},"
                + "\"GET /comment\":{\"data\":{\"total\":1,\"comments\":[{\"id\":31,\"content\":\"Nice guide\","
                + "\"user\":{\"username\":\"ann\"},\"user_profile\":{\"name\":\"Ann\"},\"sub_comments\":[]}]}},"
                + "\"GET /bookmark/document/{id}\":{\"data\":\"false\"},"
                + "\"POST /comment\":{\"data\":{\"id\":40,\"content\":\"Me too\",\"user\":{\"username\":\"me\"},"
                + "\"user_profile\":{\"name\":\"Me\"}}}");
        String text = Host.screenText(screen);
        assertTrue(text, text.contains("文章") && text.contains("评论") && text.contains("Nice guide"));
        // The comment list is fetched with the lowercase item_type "document", while the comment
        // sent later is posted with "Document".
        assertEquals("document", server.last("GET", "/comment").query.get("item_type"));

        screen.findViewById(R.id.upLayout).performClick();
        Host.run(400);
        // Tapping upLayout posts action "1", and the shown count goes from the served upvote_count
        // of 2 to 3.
        assertEquals("1", server.last("POST", "/document/vote").form.get("action"));
        assertEquals("3", ((TextView) screen.findViewById(R.id.voteCount)).getText().toString());

        ((EditText) screen.findViewById(R.id.comment_edit)).setText("Me too");
        screen.findViewById(R.id.comment_send).performClick();
        Host.run(600);
        Map<String, String> form = server.last("POST", "/comment").form;
        assertEquals("7", form.get("item_id"));
        assertEquals("Document", form.get("item_type"));
        assertTrue(Host.screenText(screen).contains("Me too"));
    }

    @Test
    public void sendingACommentBeforeTheDocumentLoadsKeepsTheScreen() throws Exception {
        ShowNewsActivity screen = open("");
        ((EditText) screen.findViewById(R.id.comment_edit)).setText("Me too");
        screen.findViewById(R.id.comment_send).performClick();
        Host.run(200);
        // With no document loaded, sending a comment must leave the activity open rather than
        // finishing it.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aDocumentThatFailsToLoadCanBeRetried() throws Exception {
        ShowNewsActivity screen = open("");
        screen.findViewById(R.id.getData).performClick();
        Host.run(400);
        // Two requests end in /document/7: one from setup and one from the retry tap on getData.
        assertEquals(2, server.requests().stream().filter(r -> r.path.endsWith("/document/7")).count());
    }
}
