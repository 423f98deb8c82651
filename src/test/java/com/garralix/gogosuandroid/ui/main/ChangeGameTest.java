package com.garralix.gogosuandroid.ui.main;

import android.app.Application;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.UserProfile.User;
import com.garralix.gogosuandroid.util.ChooseMobilePubgGames;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import host.Host;
import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ChangeGameTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;
    private AppCompatActivity host;

    @Before
    public void setUp() throws Exception {
        SharedPreferenceUtil.mPreference = null;
        SharedPreferenceUtil.saveUserToSharedPreference(new Gson().fromJson("{\"id\":7,\"prefer_game_id\":4}", User.class), app);
        server = Host.startServer("{\"routes\":{\"GET /game/8/servers\":{\"data\":["
                + "{\"id\":81,\"name\":\"绝地求生\"},{\"id\":82,\"name\":\"刺激战场\"},{\"id\":83,\"name\":\"荒野行动\"}]}}}");
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private <T extends DialogFragment> T show(T dialog) {
        dialog.show(host.getSupportFragmentManager(), "dialog");
        Host.run(400);
        return dialog;
    }

    @Test
    public void pickingAnotherGameMovesTheSelectionAndReportsItsName() {
        ChangeGameDialogFragment dialog = ChangeGameDialogFragment.newInstance(true);
        List<String> names = new ArrayList<>();
        dialog.setGetGameNameCallBack(names::add);
        show(dialog);
        RecyclerView games = dialog.rlGames;
        // The user prefers game 4, so lastPosition must point at the 王者荣耀 row.
        assertEquals("王者荣耀", ((TextView) games.getChildAt(dialog.lastPosition).findViewById(R.id.tv_games)).getText().toString());
        // Clicking the already selected row reports nothing. Clicking row 0 reports APEX once and
        // moves lastPosition to 0; a list size of 1 proves the first click was ignored.
        games.getChildAt(dialog.lastPosition).performClick();
        games.getChildAt(0).performClick();
        Host.run(200);
        assertEquals(1, names.size());
        assertEquals("APEX", names.get(0));
        assertEquals(0, dialog.lastPosition);
    }

    @Test
    public void mobilePubgServerChoiceIsSavedOnceTheServerAccepts() {
        ChooseMobilePubgGames dialog = show(ChooseMobilePubgGames.newInstance());
        TextView pubgMobile = (TextView) dialog.getView().findViewById(R.id.tv_dialog_pubgmobile);
        assertEquals("刺激战场", pubgMobile.getText().toString());
        // The server-choice dialog cannot be dismissed without a choice.
        assertFalse(dialog.isCancelable());
        pubgMobile.performClick();
        Host.run(400);
        StandInServer.Request request = server.last("POST", "/userGame");
        // 82 is the id of 刺激战场 in the served list for game 8. Once the POST is answered the choice
        // must be saved and the dialog removed.
        assertEquals("8", request.form.get("game_id"));
        assertEquals("82", request.form.get("server_ids[]"));
        assertTrue(SharedPreferenceUtil.getMobilePubgServer(app));
        assertEquals("刺激战场", SharedPreferenceUtil.getMobilePubgServerName(app));
        assertNull(host.getSupportFragmentManager().findFragmentByTag("dialog"));
    }
}
