/*
 * Tests the binding screen for a user's national id and game account, and the IdAuthActivity it
 * opens for each. open serves the given routes and starts ValidateActivity; follow taps a row,
 * checks its VALIDATE_TYPE and starts IdAuthActivity from that intent. Results are read from the
 * posted forms, the rows' texts and the binding flags in SharedPreferenceUtil.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import host.Host;
import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ValidateTest {
    /**
     * A profile with user id 7 and no national id.
     */
    private static final String PROFILE = "\"GET /mobile_app/my_data\":{\"data\":{\"user_profile\":{\"user_id\":7}}}";
    private StandInServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    private ValidateActivity open(String routes) throws Exception {
        server = Host.startServer("{\"routes\":{" + routes + "}}");
        ValidateActivity screen = Robolectric.buildActivity(ValidateActivity.class).setup().get();
        Host.run(500);
        return screen;
    }

    /**
     * Takes the started intent here, so later checks see only activities started after it.
     */
    private IdAuthActivity follow(ValidateActivity screen, int row, String type) {
        screen.findViewById(row).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(type, intent.getStringExtra("VALIDATE_TYPE"));
        return Robolectric.buildActivity(IdAuthActivity.class, intent).setup().get();
    }

    @Test
    public void bindsNationalIdAndGameAccount() throws Exception {
        Application app = Support.signIn(1);
        // {id} in the route matches the request path /userGame/7, which must carry game_id 1 from
        // sign-in.
        ValidateActivity screen = open(PROFILE + ",\"GET /userGame/{id}\":{\"data\":{}}");
        assertEquals("1", server.last("GET", "/userGame/7").query.get("game_id"));

        IdAuthActivity auth = follow(screen, R.id.ll_validate_id, "实名认证");
        ((EditText) auth.findViewById(R.id.et_name)).setText("张三");
        ((EditText) auth.findViewById(R.id.et_id)).setText("110101199001010011");
        // The posted form must carry the profile's id 7 along with the typed name and national id.
        auth.findViewById(R.id.btn_confrim).performClick();
        Host.run(500);
        Map<String, String> form = server.last("POST", "/userProfile").form;
        assertEquals("save_national_info", form.get("action"));
        assertEquals("7", form.get("id"));
        assertEquals("110101199001010011", form.get("national_id"));
        assertEquals("张三", form.get("real_name"));
        assertTrue(auth.isFinishing());
        // The started-for-result intent and the auth screen's result code are handed back to the
        // validate screen, which must then mark the id row bound.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent,
                shadowOf(auth).getResultCode(), null);
        assertEquals("已绑定", ((TextView) screen.findViewById(R.id.tv_id)).getText().toString());

        IdAuthActivity game = follow(screen, R.id.ll_validate_game_name, "游戏昵称");
        ((EditText) game.findViewById(R.id.et_game_name)).setText("123456789");
        game.findViewById(R.id.btn_game_confirm).performClick();
        Host.run(500);
        assertEquals("123456789", server.last("POST", "/userGame").form.get("game_account"));
        // Binding the game account must end the auth screen with result code 666.
        assertEquals(666, shadowOf(game).getResultCode());
        // Signed in with game 1, only the DOTA binding flag is set.
        assertTrue(SharedPreferenceUtil.getHasBindDOTAInfo(app));
        assertFalse(SharedPreferenceUtil.getHasBindPUBGInfo(app));
    }

    @Test
    public void boundRowsStayClosedAndLeavingSavesTheBinding() throws Exception {
        Application app = Support.signIn(1);
        // A national id in the profile and a game account on the server make both rows bound.
        ValidateActivity screen = open("\"GET /mobile_app/my_data\":{\"data\":{\"user_profile\":{\"national_id\":\"1101\"}}},"
                + "\"GET /userGame/{id}\":{\"data\":{\"game_account\":\"Hero\"}}");
        assertEquals("已绑定", ((TextView) screen.findViewById(R.id.tv_id)).getText().toString());
        assertEquals("Hero", ((TextView) screen.findViewById(R.id.tv_game_name)).getText().toString());
        screen.findViewById(R.id.ll_validate_id).performClick();
        screen.findViewById(R.id.ll_validate_game_name).performClick();
        // Tapping bound rows must start nothing.
        assertNull(shadowOf(screen).getNextStartedActivity());
        // Finishing the screen must save the binding flag from the loaded game account.
        screen.finish();
        assertTrue(SharedPreferenceUtil.getHasBindDOTAInfo(app));
    }

    @Test
    public void leavingWhenTheGameAccountFailsToLoadSavesNoBinding() throws Exception {
        Application app = Support.signIn(1);
        // With no userGame route the game account fails to load, and finishing must then save no
        // flag.
        open(PROFILE).finish();
        assertFalse(SharedPreferenceUtil.getHasBindDOTAInfo(app));
    }
}
