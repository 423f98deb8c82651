package com.garralix.gogosuandroid.ui.forum;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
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
import org.robolectric.annotation.Config;

import java.util.Map;

import host.Host;
import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ShowPostTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    private ShowPostActivity open(String votes) throws Exception {
        // Default comment list: a single comment with id 31 and no sub-comments, with total 1.
        return open(votes, "{\"total\":1,\"comments\":[{\"id\":31,\"content\":\"First!\","
                + "\"user\":{\"username\":\"ann\"},\"user_profile\":{\"name\":\"Ann\"},\"sub_comments\":[]}]}");
    }

    /**
     * votes is spliced raw into the post object, so it must be bare JSON fields such as
     * "upvote_count":0,...; comments must be a whole JSON object served as the data of GET
     * /comment. POST /comment always answers with comment 40 whose content is "Me too", which is
     * why the tests type that exact text.
     */
    private ShowPostActivity open(String votes, String comments) throws Exception {
        Screens.signIn(app);
        server = Host.startServer("{\"routes\":{"
                + "\"GET /post/{id}\":{\"data\":{\"id\":5,\"title\":\"Post five\",\"content\":\"Body of five\"," + votes + ","
                + "\"created_at\":\"2018-05-01\",\"topic\":{\"id\":1,\"name\":\"Forum A\"}}},"
                + "\"GET /comment\":{\"data\":" + comments + "},"
                + "\"POST /comment\":{\"data\":{\"id\":40,\"content\":\"Me too\",\"user\":{\"username\":\"me\"},"
                + "\"user_profile\":{\"name\":\"Me\"}}}}}");
        ShowPostActivity screen = Robolectric.buildActivity(ShowPostActivity.class,
                new Intent(app, ShowPostActivity.class).putExtra("POST_ID", 5)).setup().windowFocusChanged(true).get();
        // Gives the post and comment loads time to finish before the caller inspects the screen.
        Host.run(1200);
        return screen;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void readsThePostAndItsCommentsThenVotesBookmarksAndComments() throws Exception {
        // Starts with no votes at all and my_vote 0, so the first up click is a fresh upvote.
        ShowPostActivity screen = open("\"upvote_count\":0,\"downvote_count\":0,\"my_vote\":0");
        String text = Host.screenText(screen);
        assertTrue(text, text.contains("Post five") && text.contains("Body of five") && text.contains("First!"));
        // Comments must be fetched with item_id equal to the post id passed as POST_ID.
        assertEquals("5", server.last("GET", "/comment").query.get("item_id"));

        // With my_vote 0 an up click must send action 1 for document 5 and move the shown count
        // from 0 to 1.
        screen.findViewById(R.id.up_layout).performClick();
        Host.run(400);
        Map<String, String> vote = server.last("POST", "/document/vote").form;
        assertEquals("1", vote.get("action"));
        assertEquals("5", vote.get("document_id"));
        assertEquals("1", ((TextView) screen.findViewById(R.id.voteCount)).getText().toString());

        screen.findViewById(R.id.iv_posts_like).performClick();
        Host.run(400);
        assertEquals("follow", server.last("POST", "/bookmark").form.get("action"));

        ((EditText) screen.findViewById(R.id.comment_edit)).setText("Me too");
        screen.findViewById(R.id.comment_send).performClick();
        Host.run(600);
        // The comment goes out as item_type Document; the server's reply content then has to
        // appear on screen.
        Map<String, String> comment = server.last("POST", "/comment").form;
        assertEquals("Me too", comment.get("content"));
        assertEquals("Document", comment.get("item_type"));
        assertTrue(Host.screenText(screen).contains("Me too"));
    }

    @Test
    public void cancellingMyUpvoteOfANetNegativePostShowsZeroAndSendsZero() throws Exception {
        // With 3 up, 5 down and my_vote 1 the screen shows "1". A second up click cancels the
        // vote: it sends action 0 and the count drops from 1 to 0.
        ShowPostActivity screen = open("\"upvote_count\":3,\"downvote_count\":5,\"my_vote\":1");
        assertEquals("1", ((TextView) screen.findViewById(R.id.voteCount)).getText().toString());
        screen.findViewById(R.id.up_layout).performClick();
        Host.run(400);
        assertEquals("0", server.last("POST", "/document/vote").form.get("action"));
        assertEquals("0", ((TextView) screen.findViewById(R.id.voteCount)).getText().toString());
    }

    /**
     * The very tall screen lets the RecyclerView lay out every comment row, so getChildAt can
     * reach the second row.
     */
    @Test
    @Config(qualifiers = "h2000dp")
    public void upvotingAnUnvotedCommentBelowMyUpvotedOneSendsAnUpvote() throws Exception {
        ShowPostActivity screen = open("\"upvote_count\":0,\"downvote_count\":0,\"my_vote\":0", "{\"total\":2,\"comments\":["
                + "{\"id\":31,\"content\":\"First!\",\"upvote\":1,\"my_vote\":1,\"user\":{\"username\":\"ann\"},\"user_profile\":{\"name\":\"Ann\"},\"sub_comments\":[]},"
                + "{\"id\":32,\"content\":\"Second\",\"user\":{\"username\":\"bob\"},\"user_profile\":{\"name\":\"Bob\"},\"sub_comments\":[]}]}");
        RecyclerView rows = screen.findViewById(R.id.comment_recycler);
        // Row 1 is comment 32 with no my_vote, so its up click must send action 1. Row 0 is
        // comment 31 with my_vote 1, so its click must send 0; a vote state must not carry over
        // from one row to another.
        rows.getChildAt(1).findViewById(R.id.clickUp).performClick();
        Host.run(400);
        Map<String, String> vote = server.last("POST", "/comment/vote").form;
        assertEquals("32", vote.get("comment_id"));
        assertEquals("1", vote.get("action"));

        rows.getChildAt(0).findViewById(R.id.clickUp).performClick();
        Host.run(400);
        vote = server.last("POST", "/comment/vote").form;
        assertEquals("31", vote.get("comment_id"));
        assertEquals("0", vote.get("action"));
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void myUpvoteOfACommentStaysAfterTheListShowsMyNewComment() throws Exception {
        ShowPostActivity screen = open("\"upvote_count\":0,\"downvote_count\":0,\"my_vote\":0");
        RecyclerView rows = screen.findViewById(R.id.comment_recycler);
        // The upvote of comment 31 is clicked without waiting, and the new comment is sent right
        // after it.
        rows.getChildAt(0).findViewById(R.id.clickUp).performClick();
        ((EditText) screen.findViewById(R.id.comment_edit)).setText("Me too");
        screen.findViewById(R.id.comment_send).performClick();
        Host.run(600);
        // The new comment is expected at row 0, pushing comment 31 to row 1, where its count must
        // still read 1. Its next click then cancels with action 0.
        assertEquals("1", ((TextView) rows.getChildAt(1).findViewById(R.id.up_count)).getText().toString());
        rows.getChildAt(1).findViewById(R.id.clickUp).performClick();
        Host.run(400);
        assertEquals("0", server.last("POST", "/comment/vote").form.get("action"));
    }

    @Test
    public void theCommentListAsksForItsNextPage() throws Exception {
        open("\"upvote_count\":0,\"downvote_count\":0,\"my_vote\":0");
        // Opening alone must lead to some request on a path ending in /comment that asks for page
        // 2.
        assertTrue(server.requests().stream().anyMatch(r -> r.path.endsWith("/comment") && "2".equals(r.query.get("page"))));
    }
}
