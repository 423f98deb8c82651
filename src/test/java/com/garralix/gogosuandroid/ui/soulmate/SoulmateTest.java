/*
 * Exercises the soulmate flow: answering the questions, starting a filtered match, the push that
 * sends the user to a waiting screen, and the list of past matches with cancel, rematch and
 * paging. setUp stores user 5 with preferred game 2 and starts one server. Its routes give two
 * questions, two remaining matches, a created match with id 77, and a list with one pending and
 * one completed match. Tests that need other routes stop that server and start their own. The
 * binder test skips the activity and binds one row twice.
 */
package com.garralix.gogosuandroid.ui.soulmate;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Soulmate.MySoulmateMatchList;
import com.garralix.gogosuandroid.model.UserProfile.User;
import com.garralix.gogosuandroid.receiver.JPushReceiver;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.google.gson.Gson;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import host.Host;
import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Soulmate match: the questions, starting a match, the push that a coach answered, my matches. */
@RunWith(RobolectricTestRunner.class)
public class SoulmateTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        SharedPreferenceUtil.mPreference = null;
        SharedPreferenceUtil.saveUserToSharedPreference(new Gson().fromJson("{\"id\":5,\"user_id\":5,\"prefer_game_id\":2}", User.class), app);
        server = Host.startServer("{\"routes\":{\"GET /soulmate/question\":{\"data\":["
                + "{\"question\":\"喜欢白天还是夜晚？\",\"answer\":[{\"answer_id\":11,\"answer\":\"白天\"},{\"answer_id\":12,\"answer\":\"夜晚\"}]},"
                + "{\"question\":\"喜欢猫还是狗？\",\"answer\":[{\"answer_id\":21,\"answer\":\"猫\"},{\"answer_id\":22,\"answer\":\"狗\"}]}]},"
                + "\"GET /soulmate/check\":{\"data\":{\"record\":[],\"remain_match\":2,\"help_link\":\"http://h/help\"}},"
                + "\"POST /soulmate/createSoulmateMatch\":{\"data\":{\"random_coach_thumbnails\":[{\"thumbnail\":\"a.png\"}],\"soulmate_match\":{\"id\":77}}},"
                + "\"GET /soulmate/mySoulmateMatchList\":{\"data\":{\"userprofile\":{\"user_id\":5,\"name\":\"我\"},\"soulmate_matches\":["
                + "{\"id\":81,\"status\":\"pending\",\"created_at\":\"2024-05-06 20:30:00\"},"
                + "{\"id\":80,\"status\":\"completed\",\"created_at\":\"2024-05-01 19:00:00\",\"coach_user_profile\":{\"user_id\":9,\"name\":\"小明\"}}]}}}}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Reads the current text of a TextView on any screen.
     */
    private String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void answeredQuestionsLeadToAMatchThatACoachAnswers() {
        SoulmateQuestionActivity questions = Robolectric.buildActivity(SoulmateQuestionActivity.class).setup().get();
        // The start click loads the questions, which are then shown one at a time with a position
        // counter such as 1/2.
        questions.findViewById(R.id.startBotton).performClick();
        Host.run(600);
        assertEquals("1/2", text(questions, R.id.questionNumber));
        assertEquals("白天", text(questions, R.id.answerA));
        // Answering the first question moves straight on to the second.
        questions.findViewById(R.id.answerA).performClick();
        Host.run(100);
        assertEquals("喜欢猫还是狗？", text(questions, R.id.questionText));
        // Answering the last question saves the answers and starts the match screen.
        questions.findViewById(R.id.answerB).performClick();
        Host.run(600);
        assertNotNull(server.last("POST", "/soulmate/save"));

        // startNext builds the activity that the question screen started.
        SoulmateMatchActivity match = (SoulmateMatchActivity) Host.startNext();
        Host.run(600);
        // The count of 2 comes from remain_match in the check route.
        assertEquals("剩余匹配次数2次", text(match, R.id.remain_text));
        match.findViewById(R.id.filter_male).performClick();
        Host.run(100);
        match.findViewById(R.id.start_botton).performClick();
        Host.run(600);
        // The male filter is posted as gender 1, and game_id comes from the user's preferred game
        // 2.
        assertEquals("1", server.last("POST", "/soulmate/createSoulmateMatch").form.get("gender"));
        assertEquals("2", server.last("POST", "/soulmate/createSoulmateMatch").form.get("game_id"));
        // The start button is hidden once the match is created.
        assertEquals(View.GONE, match.findViewById(R.id.start_botton).getVisibility());

        // The push is built from the JPush extras the receiver reads: the message names the
        // coach-answered case and the title carries match id 77, the id just created, so the
        // waiting screen opens with that id.
        Bundle push = new Bundle();
        push.putString("cn.jpush.android.MESSAGE", "soulmate_match_pending_coach_page");
        push.putString("cn.jpush.android.TITLE", "77");
        new JPushReceiver().onReceive(app, new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").putExtras(push));
        Host.run(300);
        Intent wait = shadowOf(app).getNextStartedActivity();
        assertEquals("com.garralix.gogosuandroid.ui.main.VoiceConnectMatchWaitActivity", wait.getComponent().getClassName());
        assertEquals(77, wait.getIntExtra("PASS_MATCH_ID", 0));
    }

    @Test
    public void questionsThatFailToLoadLeaveNoSpinner() throws Exception {
        server.stop();
        // An empty object gives the server no routes, so the question request fails.
        server = Host.startServer("{}");
        SoulmateQuestionActivity questions = Robolectric.buildActivity(SoulmateQuestionActivity.class).setup().get();
        questions.findViewById(R.id.startBotton).performClick();
        Host.run(600);
        // dialog is the activity's progress dialog; it must be dismissed after the failure.
        assertFalse(questions.dialog.isShowing());
        assertEquals("请求失败，请重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pushForAnotherMatchIsIgnored() {
        // The created match here is again 77, while the push below names 76, so no activity may
        // start.
        SoulmateMatchActivity match = Robolectric.buildActivity(SoulmateMatchActivity.class).setup().get();
        match.findViewById(R.id.start_botton).performClick();
        Host.run(600);
        Bundle push = new Bundle();
        push.putString("cn.jpush.android.MESSAGE", "soulmate_match_pending_coach_page");
        push.putString("cn.jpush.android.TITLE", "76");
        new JPushReceiver().onReceive(app, new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").putExtras(push));
        Host.run(300);
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void myMatchesShowTheirStateAndAPendingOneIsCancelled() {
        SoulmateMatchMylistActivity list = Robolectric.buildActivity(SoulmateMatchMylistActivity.class).setup().get();
        Host.run(600);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.soulmate_match_mylist);
        // Rows follow the server's order: row 0 is pending match 81 and row 1 is completed match
        // 80.
        View pending = rows.findViewHolderForAdapterPosition(0).itemView;
        View done = rows.findViewHolderForAdapterPosition(1).itemView;
        // The created time is shown without its year or seconds, as month-day hour:minute.
        assertEquals("创建时间:05-06 20:30", ((TextView) pending.findViewById(R.id.created_at)).getText().toString());
        // The pending match has no coach, so the name shows the not-matched label.
        assertEquals("未匹配", ((TextView) pending.findViewById(R.id.coach_name)).getText().toString());
        assertEquals("匹配结束", ((TextView) done.findViewById(R.id.end_text)).getText().toString());
        // Only the pending row offers cancel.
        assertEquals(View.GONE, done.findViewById(R.id.cancelMatch).getVisibility());
        pending.findViewById(R.id.cancelMatch).performClick();
        Host.run(600);
        // Cancel posts id 81, and both rows are still listed afterwards.
        assertEquals("81", server.last("POST", "/soulmate/cancelSoulmateMatch").form.get("soulmate_match_id"));
        assertEquals(2, rows.getAdapter().getItemCount());
        done.findViewById(R.id.rematch).performClick();
        assertEquals(SoulmateMatchActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRowReboundFromACompletedMatchShowsOnlyTheNewOne() {
        // The binder is used without an activity; the callback records the user id it is given.
        SoulmateMatchListBinder binder = new SoulmateMatchListBinder();
        int[] opened = {0};
        binder.setmGoToCoachPageClick(userId -> opened[0] = userId);
        SoulmateMatchListBinder.ViewHolder row = binder.onCreateViewHolder(LayoutInflater.from(app), new FrameLayout(app));
        Gson gson = new Gson();
        MySoulmateMatchList.MyUserProfile me = gson.fromJson("{\"user_id\":5}", MySoulmateMatchList.MyUserProfile.class);
        // The row is bound first to a completed match with coach 9 and then to a pending match
        // with no coach. The avatar click then leaves opened at 0 and both status images are
        // empty, so nothing from the first bind remains.
        binder.onBindViewHolder(row, new SoulmateMatchMylistActivity.SoulmateMatch(me, gson.fromJson("{\"id\":80,\"status\":\"completed\","
                + "\"created_at\":\"2024-05-01 19:00:00\",\"coach_user_profile\":{\"user_id\":9}}", MySoulmateMatchList.SoulmateMatchDatail.class)));
        binder.onBindViewHolder(row, new SoulmateMatchMylistActivity.SoulmateMatch(me, gson.fromJson("{\"id\":81,\"status\":\"pending\","
                + "\"created_at\":\"2024-05-06 20:30:00\"}", MySoulmateMatchList.SoulmateMatchDatail.class)));
        row.mCoachAvatar.performClick();
        assertEquals(0, opened[0]);
        assertNull(row.mMiddleStatus.getDrawable());
        assertNull(row.mEndStatus.getDrawable());
    }

    @Test
    public void aPageThatFailedToLoadIsAskedForAgain() throws Exception {
        server.stop();
        String match = "{\"id\":90,\"status\":\"pending\",\"created_at\":\"2024-05-06 20:30:00\"}";
        // The page route returns ten identical pending matches for every page request.
        String page = "{\"routes\":{\"GET /soulmate/mySoulmateMatchList\":{\"data\":{\"userprofile\":{\"user_id\":5},"
                + "\"soulmate_matches\":[" + String.join(",", Collections.nCopies(10, match)) + "]}}}}";
        server = Host.startServer(page);
        SoulmateMatchMylistActivity list = Robolectric.buildActivity(SoulmateMatchMylistActivity.class).setup().get();
        Host.run(600);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.soulmate_match_mylist);
        // The server is stopped before scrolling, so the next-page request fails.
        server.stop();
        // Scrolling to the bottom asks for the next page.
        rows.scrollBy(0, 5000);
        Host.run(600);
        assertEquals("请求失败，请重试", ShadowToast.getTextOfLatestToast());
        assertFalse(list.dialog.isShowing());
        server = Host.startServer(page);
        // Scrolling again after the failure asks for the same page once more.
        rows.scrollBy(0, -100);
        Host.run(600);
        // The retry still asks for page 2, so the failed page is not skipped and the rows grow
        // from 10 to 20.
        assertEquals("2", server.last("GET", "/soulmate/mySoulmateMatchList").query.get("page"));
        assertEquals(20, rows.getAdapter().getItemCount());
    }
}
