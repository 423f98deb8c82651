package com.garralix.gogosuandroid.ui.video;

import android.app.Application;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Video.BaseComment;
import com.garralix.gogosuandroid.ui.discovery.Screens;
import com.garralix.gogosuandroid.ui.video.getvideolist.GetVideoListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cn.jzvd.JZVideoPlayer;
import host.Host;
import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class VideoTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;
    private ActivityController<VideoPlayerActivity> controller;

    private VideoPlayerActivity play(String votes) throws Exception {
        return play(votes, "");
    }

    private VideoPlayerActivity play(String votes, String coaches) throws Exception {
        return play(votes, coaches, "");
    }

    /**
     * The votes text follows view_count after a comma, so it must hold at least one key and value
     * or the route JSON is invalid; coaches and comments sit inside brackets, where an empty
     * string gives an empty array.
     */
    private VideoPlayerActivity play(String votes, String coaches, String comments) throws Exception {
        Screens.signIn(app);
        // Every POST /comment answers with id 40 and the text Great clip, which is why the tests
        // type that text, and the comment total stays 2 whatever the list holds. Vote and bookmark
        // posts have no route here, and tests only read those requests back through server.last.
        server = Host.startServer("{\"routes\":{"
                + "\"GET /video/garralix/{id}\":{\"data\":{\"id\":11,\"title\":\"Clip one\",\"link\":\"v/11.mp4\","
                + "\"thumbnail\":\"t/11.png\",\"author_name\":\"Ann\",\"view_count\":\"5\"," + votes + "}},"
                + "\"GET /comment\":{\"data\":{\"total\":2,\"comments\":[" + comments + "]}},"
                + "\"GET /coach/recommendation\":{\"data\":{\"results\":[" + coaches + "]}},"
                + "\"GET /video/recommendation/garralix\":{\"data\":{}},"
                + "\"POST /comment\":{\"data\":{\"id\":40,\"content\":\"Great clip\",\"user\":{\"username\":\"me\"},"
                + "\"user_profile\":{\"name\":\"Me\"}}}}}");
        controller = Robolectric.buildActivity(VideoPlayerActivity.class,
                new Intent(app, VideoPlayerActivity.class).putExtra("SELECTED_VOD_ID", "11")).setup();
        VideoPlayerActivity screen = controller.get();
        // A second of real time lets the calls answer and their callbacks run on the main looper
        // before anything is read.
        Host.run(1000);
        return screen;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String votes(VideoPlayerActivity screen) {
        return ((TextView) screen.findViewById(R.id.voteCount)).getText().toString();
    }

    @Test
    public void playsAVideoThenVotesBookmarksAndComments() throws Exception {
        // 4 upvotes, 1 downvote and no earlier vote by the user show 4 - 1 = 3.
        VideoPlayerActivity screen = play("\"upvote_count\":4,\"downvote_count\":1,\"my_vote\":0");
        String text = Host.screenText(screen);
        assertTrue(text, text.contains("简介") && text.contains("Clip one") && text.contains("Ann"));
        assertEquals("3", votes(screen));

        // An upvote posts action 1 for video 11, and the shown count goes from 3 to 4.
        screen.findViewById(R.id.upLayout).performClick();
        Host.run(400);
        Map<String, String> vote = server.last("POST", "/video/vote").form;
        assertEquals("11", vote.get("video_id"));
        assertEquals("1", vote.get("action"));
        assertEquals("4", votes(screen));

        screen.findViewById(R.id.like_video).performClick();
        Host.run(400);
        assertEquals("follow", server.last("POST", "/videoBookmark").form.get("action"));

        Screens.tap(screen, "评论");
        screen.mComment.setText("Great clip");
        screen.findViewById(R.id.Button_video_comment_send).performClick();
        Host.run(600);
        Map<String, String> comment = server.last("POST", "/comment").form;
        assertEquals("GarralixVideo", comment.get("item_type"));
        assertEquals("11", comment.get("item_id"));
        // Great clip reaches the screen through the server's answer to the post, which carries
        // that text.
        assertTrue(Host.screenText(screen).contains("Great clip"));
    }

    @Test
    public void leavingWhileAPostAndARefreshAreUnansweredDoesNotCrash() throws Exception {
        VideoPlayerActivity screen = play("\"my_vote\":0");
        Screens.tap(screen, "评论");
        screen.mComment.setText("Great clip");
        // No Host.run follows the send, so the POST's answer is never handed to the main looper
        // while the screen lives.
        screen.findViewById(R.id.Button_video_comment_send).performClick();
        SwipeRefreshLayout refresh = screen.findViewById(R.id.video_comment_swipe);
        // SwipeRefreshLayout keeps its listener in the private field mListener, and calling it
        // starts a refresh with no swipe gesture. If the support library renames the field,
        // getDeclaredField throws NoSuchFieldException.
        Field pull = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pull.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) pull.get(refresh)).onRefresh();
        for (int i = 0; i < 50 && server.last("POST", "/comment") == null; i++) {
            Thread.sleep(100);
        }
        Thread.sleep(300);
        controller.pause().stop().destroy();
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        // Exceptions handed to this thread's uncaught handler while the looper drains the late
        // answers are collected, and the earlier handler is put back in finally even if Host.run
        // throws.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            Host.run(500);
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }
        assertTrue(crashes.toString(), crashes.isEmpty());
    }

    @Test
    public void moreRepliesOpenUnderTheirCommentAfterAPost() throws Exception {
        String reply = "{\"id\":%s,\"content\":\"%s\",\"user\":{\"username\":\"bob\"},\"user_profile\":{\"name\":\"Bob\"}}";
        VideoPlayerActivity screen = play("\"my_vote\":0", "", "{\"id\":20,\"content\":\"First\","
                + "\"user\":{\"username\":\"ann\"},\"user_profile\":{\"name\":\"Ann\"},\"sub_comments\":["
                + String.format(reply, 21, "Reply one") + "," + String.format(reply, 22, "Reply two") + "]}");
        Screens.tap(screen, "评论");
        screen.mComment.setText("Great clip");
        screen.findViewById(R.id.Button_video_comment_send).performClick();
        Host.run(600);
        Screens.tap(screen, "查看更多1条回复");
        Host.run(300);
        StringBuilder rows = new StringBuilder();
        // Reads the first five adapter items in order; each must be a BaseComment or the cast
        // fails, and fewer than five items make subList throw.
        for (Object row : screen.commentFragment.multiTypeAdapter.getItems().subList(0, 5)) {
            rows.append(((BaseComment) row).getContent()).append('|');
        }
        // The post at position 0 shifts First to 1, yet its replies still land right after it; the
        // fifth row's content is First's.
        assertEquals("Great clip|First|Reply one|Reply two|First|", rows.toString());
    }

    @Test
    public void twoPostedCommentsBothStayWhenRepliesOpen() throws Exception {
        String reply = "{\"id\":%s,\"content\":\"%s\",\"user\":{\"username\":\"bob\"},\"user_profile\":{\"name\":\"Bob\"}}";
        VideoPlayerActivity screen = play("\"my_vote\":0", "", "{\"id\":20,\"content\":\"First\","
                + "\"user\":{\"username\":\"ann\"},\"user_profile\":{\"name\":\"Ann\"},\"sub_comments\":["
                + String.format(reply, 21, "Reply one") + "," + String.format(reply, 22, "Reply two") + "]}");
        Screens.tap(screen, "评论");
        for (int i = 0; i < 2; i++) {
            screen.mComment.setText("Great clip");
            screen.findViewById(R.id.Button_video_comment_send).performClick();
            Host.run(600);
        }
        Screens.tap(screen, "查看更多1条回复");
        Host.run(300);
        StringBuilder rows = new StringBuilder();
        for (Object row : screen.commentFragment.multiTypeAdapter.getItems().subList(0, 5)) {
            rows.append(((BaseComment) row).getContent()).append('|');
        }
        // Both posts stay on top at 0 and 1, First moves to 2, and its two replies follow it.
        assertEquals("Great clip|Great clip|First|Reply one|Reply two|", rows.toString());
    }

    @Test
    public void aVideoWhoseCommentsFailToLoadCanStillBePlayed() throws Exception {
        Screens.signIn(app);
        // Only the video route exists, so the comment load and every other call find no route.
        server = Host.startServer("{\"routes\":{\"GET /video/garralix/{id}\":{\"data\":{\"id\":11,"
                + "\"title\":\"Clip one\",\"link\":\"v/11.mp4\",\"thumbnail\":\"t/11.png\"}}}}");
        controller = Robolectric.buildActivity(VideoPlayerActivity.class,
                new Intent(app, VideoPlayerActivity.class).putExtra("SELECTED_VOD_ID", "11")).setup();
        VideoPlayerActivity screen = controller.get();
        Host.run(1000);
        screen.findViewById(R.id.videoplayButton).performClick();
        ViewGroup content = screen.findViewById(android.R.id.content);
        // The test takes the player as the last child of the activity's content view.
        // String.valueOf turns a missing URL into the text null, so the check fails there instead
        // of throwing.
        JZVideoPlayer player = (JZVideoPlayer) content.getChildAt(content.getChildCount() - 1);
        assertTrue(String.valueOf(player.getCurrentUrl()).endsWith("v/11.mp4"));
    }

    @Test
    public void aDownvoteNeverShowsBelowZero() throws Exception {
        VideoPlayerActivity screen = play("\"upvote_count\":0,\"downvote_count\":0,\"my_vote\":0");
        screen.findViewById(R.id.downLayout).performClick();
        Host.run(400);
        assertEquals("-1", server.last("POST", "/video/vote").form.get("action"));
        // Counts of 0 and 0 would give 0 - 1 = -1, but after the down click posts action -1 the
        // shown count stays at 0.
        assertEquals("0", votes(screen));
    }

    @Test
    public void recommendedCoachesFoldToTwoUntilTheFooterSpreadsThem() throws Exception {
        String coach = "{\"name\":\"Coach %s\",\"game_id\":5,\"heroes\":[]}";
        VideoPlayerActivity screen = play("\"my_vote\":0", String.format(coach, "A") + ","
                + String.format(coach, "B") + "," + String.format(coach, "C"));
        String text = Host.screenText(screen);
        assertTrue(text, text.contains("Coach B") && !text.contains("Coach C"));
        RecyclerView coaches = screen.findViewById(R.id.rv_video_intro);
        coaches.scrollToPosition(2);
        Host.run(300);
        Screens.tap(screen, "点击展开");
        Host.run(300);
        // Spread out, the adapter holds the three coaches plus the footer: 3 + 1 = 4.
        assertEquals(4, coaches.getAdapter().getItemCount());
        coaches.scrollToPosition(3);
        Host.run(300);
        Screens.tap(screen, "点击收起");
        Host.run(300);
        assertFalse(Host.screenText(screen).contains("Coach C"));
    }

    @Test
    public void aPlaylistOpensTheTappedVideoByItsId() throws Exception {
        Screens.signIn(app);
        server = Host.startServer("{\"routes\":{\"GET /video\":{\"data\":{\"videos\":[{\"id\":\"11\",\"title\":\"Clip one\"}]}},"
                + "\"GET /videoBookmark/{id}\":{\"data\":false}}}");
        GetVideoListActivity list = Robolectric.buildActivity(GetVideoListActivity.class,
                new Intent(app, GetVideoListActivity.class).putExtra("SELECTED_PLAYLIST_ID", 2)).setup().get();
        Host.run(800);
        assertEquals("2", server.last("GET", "/video").query.get("playlist_id"));
        Screens.tap(list, "Clip one");
        Host.run(400);
        // The tap reports a view of video 11 to /video/count/update and also opens the player,
        // whose intent carries the id as the string 11.
        assertEquals("11", server.last("POST", "/video/count/update").form.get("video_id"));
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals("11", open.getStringExtra("SELECTED_VOD_ID"));
    }
}
