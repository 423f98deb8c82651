/*
 * Runs the voice-match screens against one route table, ROUTES, holding the open match list, the
 * coaches pending on match 77 and the detail of that match with a status each test fills in. start
 * saves a user with the given id and starts the server. In that data id 9 is the coach and id 5
 * the player. call opens the call screen on match 77. setUp clears the static preference field and
 * grants audio recording before each test, and tearDown stops whatever server the test started.
 * Two tests start an empty route table instead, so every load fails.
 */
package com.garralix.gogosuandroid.ui.main;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Home.SoulmateMatchOrderIdInfo;
import com.garralix.gogosuandroid.model.UserProfile.User;
import com.garralix.gogosuandroid.util.RxBus;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import host.Host;
import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Voice orders and calls: a coach grabs an order, the user picks a coach, the call and its end. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h1600dp")
public class VoiceConnectTest {
    /**
     * STATUS is a placeholder that start replaces with the match status; match id 77 and the user
     * ids 5 and 9 recur in the tests that use this table.
     */
    private static final String ROUTES = "\"GET /soulmate/avaliableSoulmateMatch\":{\"data\":[{\"id\":77,\"gender\":0,\"user_profile\":{\"user_id\":5,\"name\":\"玩家甲\"}}]},"
            + "\"GET /soulmate/getSoulmateMatchPendingCoach\":{\"data\":[{\"id\":77,\"coach_info\":{\"coach_user_id\":9,\"name\":\"小明教练\",\"game_id\":2,\"price\":20}}]},"
            + "\"GET /soulmate/getSoulmateMatchDetial\":{\"data\":{\"soulmate_match\":{\"id\":77,\"status\":\"STATUS\"},\"channel_id\":3077,\"soulmate_match_length\":300,"
            + "\"user_profile\":{\"user_id\":5,\"name\":\"玩家甲\"},\"coach_user_profile\":{\"user_id\":9,\"name\":\"小明教练\",\"is_follow\":0}}}";
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void setUp() {
        SharedPreferenceUtil.mPreference = null;
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void start(int userId, String status) throws Exception {
        // Both id and user_id take userId, which decides whether the screens see the player or the
        // coach.
        SharedPreferenceUtil.saveUserToSharedPreference(new Gson().fromJson("{\"id\":" + userId + ",\"user_id\":" + userId + ",\"prefer_game_id\":2}", User.class), app);
        server = Host.startServer("{\"routes\":{" + ROUTES.replace("STATUS", status) + "}}");
    }

    /**
     * Opens the call on match 77, the id in ROUTES, and waits for its detail load.
     */
    private VoiceConnectionActivity call() {
        VoiceConnectionActivity call = Robolectric.buildActivity(VoiceConnectionActivity.class,
                new Intent(app, VoiceConnectionActivity.class).putExtra("PASS_MATCH_ID", 77)).setup().get();
        Host.run(600);
        return call;
    }

    @Test
    public void coachGrabsAnOrderAndTheUserPicksTheCoach() throws Exception {
        start(9, "active");
        VoiceConnectOrderListActivity orders = Robolectric.buildActivity(VoiceConnectOrderListActivity.class).setup().get();
        Host.run(600);
        // The first row of the open-order list, built from the one match in ROUTES.
        View order = ((RecyclerView) orders.findViewById(R.id.order_list_recycleView)).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("玩家甲", ((TextView) order.findViewById(R.id.user_name)).getText().toString());
        // Grabbing posts the match id and shows the confirmation toast.
        order.findViewById(R.id.grap_order_button).performClick();
        Host.run(600);
        assertEquals("77", server.last("POST", "/soulmate/getSoulmateMatch").form.get("soulmate_match_id"));
        assertEquals("抢单成功，请耐心等待学员选择", ShadowToast.getTextOfLatestToast());

        // Opens the waiting screen for match 77, which must ask for the pending coaches of that
        // match.
        VoiceConnectMatchWaitActivity wait = Robolectric.buildActivity(VoiceConnectMatchWaitActivity.class,
                new Intent(app, VoiceConnectMatchWaitActivity.class).putExtra("PASS_MATCH_ID", 77)).setup().get();
        Host.run(600);
        assertEquals("77", server.last("GET", "/soulmate/getSoulmateMatchPendingCoach").query.get("soulmate_match_id"));
        View coach = ((RecyclerView) wait.findViewById(R.id.soulmate_match_wait)).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("小明教练", ((TextView) coach.findViewById(R.id.tv_coach_name)).getText().toString());
        // Choosing posts coach 9's user id, starts the call screen for match 77 and finishes the
        // waiting screen.
        coach.findViewById(R.id.tv_choose).performClick();
        Host.run(600);
        assertEquals("9", server.last("POST", "/soulmate/awardSoulmateMatch").form.get("coach_user_id"));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(VoiceConnectionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(77, next.getIntExtra("PASS_MATCH_ID", 0));
        assertTrue(wait.isFinishing());
    }

    @Test
    public void userLeavesTheCallAndTheMatchIsCompleted() throws Exception {
        start(5, "active");
        VoiceConnectionActivity call = call();
        assertEquals("小明教练", ((TextView) call.findViewById(R.id.coach_name)).getText().toString());
        assertEquals("77", server.last("GET", "/soulmate/getSoulmateMatchDetial").query.get("soulmate_match_id"));
        // As player 5 on an active match the hang-up button is shown.
        assertEquals(View.VISIBLE, call.findViewById(R.id.hang_up).getVisibility());
        // Collecting the coach posts a save action to userFavouriteCoach.
        call.findViewById(R.id.coach_collect).performClick();
        Host.run(500);
        assertEquals("save", server.last("POST", "/userFavouriteCoach").form.get("action"));
        // Hanging up asks for confirmation; the positive button completes match 77 and closes the
        // call.
        call.findViewById(R.id.hang_up).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Host.run(600);
        assertEquals("77", server.last("POST", "/soulmate/completeSoulmateMatch").form.get("soulmate_match_id"));
        assertTrue(call.isFinishing());
    }

    @Test
    public void coachCannotLeaveBeforeTheTimeIsUp() throws Exception {
        start(9, "active");
        VoiceConnectionActivity call = call();
        // As coach 9 the hang-up button is hidden and back does not leave the call.
        assertEquals(View.GONE, call.findViewById(R.id.hang_up).getVisibility());
        call.onBackPressed();
        Host.run(300);
        assertFalse(call.isFinishing());
    }

    @Test
    public void backLeavesACallWhoseMatchDidNotLoad() throws Exception {
        SharedPreferenceUtil.saveUserToSharedPreference(new Gson().fromJson("{\"id\":5,\"user_id\":5,\"prefer_game_id\":2}", User.class), app);
        // No routes, so the match detail fails to load and back leaves the screen at once.
        server = Host.startServer("{\"routes\":{}}");
        VoiceConnectionActivity call = call();
        call.onBackPressed();
        assertTrue(call.isFinishing());
    }

    @Test
    public void theWaitingListLoadsAgainAfterAFailedReload() throws Exception {
        SharedPreferenceUtil.saveUserToSharedPreference(new Gson().fromJson("{\"id\":5,\"user_id\":5,\"prefer_game_id\":2}", User.class), app);
        server = Host.startServer("{\"routes\":{}}");
        Robolectric.buildActivity(VoiceConnectMatchWaitActivity.class,
                new Intent(app, VoiceConnectMatchWaitActivity.class).putExtra("PASS_MATCH_ID", 78)).setup();
        Host.run(600);
        // Each SoulmateMatchOrderIdInfo event reloads the pending coaches, even after earlier
        // loads failed. One load on open plus one per event gives 3 for match 78.
        RxBus.getDefault().send(new SoulmateMatchOrderIdInfo());
        Host.run(600);
        RxBus.getDefault().send(new SoulmateMatchOrderIdInfo());
        Host.run(600);
        int loads = 0;
        for (StandInServer.Request request : server.requests()) {
            if (request.path.endsWith("/getSoulmateMatchPendingCoach") && "78".equals(request.query.get("soulmate_match_id"))) {
                loads++;
            }
        }
        assertEquals(3, loads);
    }

    @Test
    public void closedMatchEndsTheCallScreen() throws Exception {
        // A completed match closes the call screen with a toast instead of joining it.
        start(5, "completed");
        VoiceConnectionActivity call = call();
        assertTrue(call.isFinishing());
        assertEquals("连麦失败，当前连麦房间不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void userCancelsTheWaitingMatch() throws Exception {
        start(5, "active");
        VoiceConnectMatchWaitActivity wait = Robolectric.buildActivity(VoiceConnectMatchWaitActivity.class,
                new Intent(app, VoiceConnectMatchWaitActivity.class).putExtra("PASS_MATCH_ID", 77)).setup().get();
        Host.run(600);
        // Back on the waiting screen asks to cancel; confirming posts the cancel for match 77 and
        // finishes the screen.
        wait.onBackPressed();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Host.run(600);
        assertEquals("77", server.last("POST", "/soulmate/cancelSoulmateMatch").form.get("soulmate_match_id"));
        assertTrue(wait.isFinishing());
    }
}
