/*
 * Robolectric tests of replying inside a comment thread, on GetCommentListActivity and on
 * ReplyCommentActivity. setUp signs in and serves comment 31 on item 7 with one reply, 32 by Bob,
 * plus an answer for a posted comment. Each test then opens a screen with intent extras naming the
 * comment, item and parent, and checks the form that the screen posts to /comment.
 */
package com.garralix.gogosuandroid.ui.forum;

import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.ui.discovery.Screens;
import com.garralix.gogosuandroid.ui.forum.showpostlist.ReplyCommentActivity;
import com.garralix.gogosuandroid.ui.video.getcommentlist.GetCommentListActivity;

import org.junit.After;
import org.junit.Before;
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
public class CommentThreadTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        Screens.signIn(app);
        // Reply 32 has both parent_id and reply_comment_id set to 31, and its content already
        // carries the reply prefix in front of "Agreed".
        server = Host.startServer("{\"routes\":{"
                + "\"GET /comment/{id}\":{\"data\":{\"id\":31,\"item_id\":7,\"content\":\"Nice guide\","
                + "\"user\":{\"username\":\"ann\"},\"user_profile\":{\"name\":\"Ann\"},\"sub_comments\":["
                + "{\"id\":32,\"parent_id\":31,\"reply_comment_id\":31,\"content\":\"回复@Ann:Agreed\","
                + "\"user\":{\"username\":\"bob\"},\"user_profile\":{\"name\":\"Bob\"}}]}},"
                + "\"POST /comment\":{\"data\":{\"id\":33,\"parent_id\":31,\"content\":\"Thanks\","
                + "\"user\":{\"username\":\"me\"},\"user_profile\":{\"name\":\"Me\"}}}}}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void threadShowsTheRepliesAndAnswersTheTappedOne() {
        GetCommentListActivity screen = Robolectric.buildActivity(GetCommentListActivity.class,
                new Intent(app, GetCommentListActivity.class).putExtra("SELECTED_COMMENT_ID", 31)
                        .putExtra("SELECTED_ITEM_ID", 7).putExtra("SELECTED_ITEM_TYPE", "Document")
                        .putExtra("SELECTED_PARENT_ID", 31).putExtra("SELECTED_VOD_TITLE", "Guide seven")).setup().get();
        Host.run(800);
        String text = Host.screenText(screen);
        // 共1条 is expected for the single reply served in sub_comments.
        assertTrue(text, text.contains("Nice guide") && text.contains("Agreed") && text.contains("共1条"));

        // Screens.tap climbs from the text view of reply 32 to the first parent that takes taps,
        // so the tap reaches the reply's own handler.
        Screens.tap(screen, "Agreed");
        EditText box = screen.findViewById(R.id.editText_video_comment);
        // Tapping a reply fills the box with a prefix naming that reply's author, Bob, and append
        // keeps that prefix in front of the typed text.
        assertEquals("回复@Bob:", box.getText().toString());
        box.append("Thanks");
        screen.findViewById(R.id.Button_video_comment_send).performClick();
        Host.run(600);
        Map<String, String> form = server.last("POST", "/comment").form;
        // parent_id stays the thread's top comment 31, while reply_comment_id becomes the tapped
        // reply 32.
        assertEquals("31", form.get("parent_id"));
        assertEquals("32", form.get("reply_comment_id"));
        assertEquals("7", form.get("item_id"));
        assertTrue(Host.screenText(screen).contains("Thanks"));
    }

    @Test
    public void enterSendsTheReplyOnce() {
        // Same screen as the first test, but without SELECTED_VOD_TITLE.
        GetCommentListActivity screen = Robolectric.buildActivity(GetCommentListActivity.class,
                new Intent(app, GetCommentListActivity.class).putExtra("SELECTED_COMMENT_ID", 31)
                        .putExtra("SELECTED_ITEM_ID", 7).putExtra("SELECTED_ITEM_TYPE", "Document")
                        .putExtra("SELECTED_PARENT_ID", 31)).setup().get();
        Host.run(800);
        ((EditText) screen.findViewById(R.id.editText_video_comment)).setText("Thanks");
        // Both the key down and the key up of one Enter press are dispatched, and the count below
        // expects a single POST for the pair.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        Host.run(600);
        assertEquals(1, server.requests().stream().filter(r -> r.method.equals("POST") && r.path.endsWith("/comment")).count());
    }

    @Test
    public void replyFromMyCommentsIsSentUnderTheCommentAndCloses() {
        // Here SELECTED_COMMENT_ID is the String "31" and SELECTED_PARENT_ID the int 32; the
        // asserts below expect them as parent_id and reply_comment_id, with POST_ID "5" as
        // item_id.
        ReplyCommentActivity screen = Robolectric.buildActivity(ReplyCommentActivity.class,
                new Intent(app, ReplyCommentActivity.class).putExtra("REPLY_NAME", "Bob").putExtra("REPLY_CONTENT", "Agreed")
                        .putExtra("POST_ID", "5").putExtra("SELECTED_COMMENT_ID", "31").putExtra("SELECTED_PARENT_ID", 32))
                .setup().get();
        assertTrue(Host.screenText(screen).contains("回复@Bob:Agreed"));
        // Commit starts disabled while the reply box is still empty.
        assertFalse(screen.findViewById(R.id.commit).isEnabled());
        ((EditText) screen.findViewById(R.id.edit_reply)).setText("Thanks");
        screen.findViewById(R.id.commit).performClick();
        Host.run(600);
        Map<String, String> form = server.last("POST", "/comment").form;
        assertEquals("5", form.get("item_id"));
        assertEquals("31", form.get("parent_id"));
        assertEquals("32", form.get("reply_comment_id"));
        // After a successful send the reply screen finishes itself.
        assertTrue(screen.isFinishing());
    }
}
