/*
 * Robolectric tests of the preferred-game screen, run against a server with no routes. Each test
 * saves a user with a chosen prefer_game_id before building the screen, so the screen reads that
 * game when it is created. The tests cover a new user picking a game and going to the main screen,
 * and a coach applicant moving the application to the saved game. They also cover the selection
 * border surviving row reuse in the game list and saving without choosing a game.
 */
package com.garralix.gogosuandroid.ui.setting.info;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.UserProfile.User;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import host.Host;
import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PreferGameTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        SharedPreferenceUtil.mPreference = null;
        // The route table is empty; the save-without-game test relies on the server seeing no
        // requests at all.
        server = Host.startServer("{}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private PreferGameActivity open(int gameId, Intent intent) {
        SharedPreferenceUtil.saveUserToSharedPreference(new Gson().fromJson("{\"id\":7,\"prefer_game_id\":" + gameId + "}", User.class), app);
        return Robolectric.buildActivity(PreferGameActivity.class, intent).setup().get();
    }

    @Test
    public void newUserPicksAGameAndGoesToMain() {
        PreferGameActivity screen = open(1, new Intent(app, PreferGameActivity.class).putExtra("NEW_USER", true));
        // With game 1 saved, the save button already names that game.
        assertEquals("Dota2", ((Button) screen.findViewById(R.id.button_save)).getText().toString());
        screen.findViewById(R.id.radio_lol).performClick();
        // Picking radio_lol and saving sends game 2 to both /preferGame and /subscribe, and caches
        // it as game_id.
        screen.findViewById(R.id.button_save).performClick();
        Host.run(600);
        assertEquals("2", server.last("POST", "/preferGame").form.get("prefer_game_id"));
        assertEquals("2", server.last("POST", "/subscribe").form.get("game_id"));
        assertEquals(2, SharedPreferenceUtil.getUserFromSharedPreference(app).getGame_id());
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals("com.garralix.gogosuandroid.ui.main.MainActivity", main.getComponent().getClassName());
        assertEquals(2, main.getIntExtra("SELECTED_MAIN_ACTIVITY_TAB", 0));
        // getBooleanExtra defaults to true here, so reading false shows the extra was set to
        // false; the main screen opens on tab 2.
        assertFalse(main.getBooleanExtra("HAS_MADE_FIRST_ORDER", true));
    }

    @Test
    public void coachApplicantMovesTheApplicationToTheGame() {
        // The applicant saves without choosing, so saved game 4 is used: the application moves to
        // game 4, the apply screen gets GAME_ID 4, and this screen finishes.
        PreferGameActivity screen = open(4, new Intent(app, PreferGameActivity.class)
                .putExtra("GO_TO_APPLY_TO_BE_COACH", "BIND_COME_FORM").putExtra("APPLY_TO_BE_COACH_TITLE", "申请高手"));
        screen.findViewById(R.id.button_save).performClick();
        Host.run(600);
        assertEquals("4", server.last("POST", "/approveCoach/updateCoachGameId").form.get("game_id"));
        Intent apply = shadowOf(app).getNextStartedActivity();
        assertEquals("com.garralix.gogosuandroid.ui.coachmanagement.applyToBeCoach.ApplyToBeCoachActivity",
                apply.getComponent().getClassName());
        assertEquals(4, apply.getIntExtra("GAME_ID", 0));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aTappedGameKeepsItsBorderToItselfWhenRowsAreReused() {
        PreferGameActivity screen = open(7, new Intent(app, PreferGameActivity.class));
        // Builds its own adapter and a 480×300 list with 30 rows, so only a few rows are bound and
        // scrolling recycles their views.
        PreferGameAdapter adapter = new PreferGameAdapter(screen);
        List<Uri> games = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            games.add(Uri.parse("http://127.0.0.1/game" + i + ".png"));
        }
        adapter.setItems(games);
        RecyclerView list = new RecyclerView(screen);
        list.setLayoutManager(new LinearLayoutManager(screen));
        list.setAdapter(adapter);
        screen.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 300);
        // Tapping row 0 gives it a border. After scrolling 1000 pixels down no bound row has a
        // background, and scrolling back shows that row 0 has it again.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_prefer_game).performClick();
        list.scrollBy(0, 1000);
        for (int i = 0; i < list.getChildCount(); i++) {
            assertNull(list.getChildAt(i).findViewById(R.id.iv_prefer_game).getBackground());
        }
        list.scrollBy(0, -1000);
        assertNotNull(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_prefer_game).getBackground());
    }

    @Test
    public void savingWithoutAGameAsksForOne() {
        // With game 7 saved and no tap, saving shows the pick-a-game toast and sends nothing.
        PreferGameActivity screen = open(7, new Intent(app, PreferGameActivity.class));
        screen.findViewById(R.id.button_save).performClick();
        Host.run(300);
        assertEquals("请选择你喜欢的游戏", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests().isEmpty());
    }
}
