package com.garralix.gogosuandroid.ui.signin;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;

import butterknife.internal.DebouncingOnClickListener;

import host.Host;
import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private static final String USERS = "\"users\":[{\"username\":\"13800000000\",\"password\":\"secret1\"}]";
    private static final String JMESSAGE = "\"GET /jmessage\":{\"data\":{\"user\":{\"username\":\"u7\",\"password\":\"p7\"}}}";
    /**
     * Profile route template. %s takes WITH_PHONE or an empty string, so the profile either has a
     * phone number or lacks one; prefer_game_id 2 is later sent to the game-account route.
     */
    private static final String PROFILE = "\"GET /mobile_app/my_data\":{\"data\":{\"user_profile\":{\"id\":7,\"user_id\":7,\"prefer_game_id\":2%s},"
            + "\"balance\":{},\"booking_management\":{},\"active_coupons\":[],\"drawing_prize\":[]}}";
    private static final String WITH_PHONE = ",\"phone_number\":\"13800000000\"";
    /**
     * {id} matches any id in the path; this route supplies the game account that the main screen
     * needs.
     */
    private static final String GAME = "\"GET /userGame/{id}\":{\"data\":{\"game_account\":\"acc7\"}}";
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        SharedPreferenceUtil.mPreference = null;
        // A click sets ButterKnife's static enabled flag to false until a posted reset runs.
        // Setting it back to true by reflection keeps a test's next click from being ignored.
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Starts a server with the account and the given routes, opens the form, types the number and
     * the password, and returns the class name of the next started activity, or null if none.
     */
    private String signIn(String routes, String password) throws Exception {
        server = Host.startServer("{" + USERS + ",\"routes\":{" + routes + "}}");
        SignInActivity screen = Robolectric.buildActivity(SignInActivity.class).setup().get();
        // This click reveals the login form; the short run lets it appear before the fields are
        // filled.
        screen.findViewById(R.id.rl_btn_login).performClick();
        Host.run(50);
        ((EditText) screen.findViewById(R.id.username_edit)).setText("13800000000");
        ((EditText) screen.findViewById(R.id.password_edit)).setText(password);
        screen.findViewById(R.id.sign_in).performClick();
        // The longer run covers the chain of token, profile, game and messaging requests.
        Host.run(800);
        return nextScreen();
    }

    private String nextScreen() {
        // getNextStartedActivity removes the intent it returns, so each call only sees activities
        // started since the previous call.
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void passwordSignInOpensMain() throws Exception {
        String next = signIn(String.format(PROFILE, WITH_PHONE) + "," + GAME + "," + JMESSAGE, "secret1");
        assertEquals("com.garralix.gogosuandroid.ui.main.MainActivity", next);
        assertEquals("password", server.last("POST", "/oauth/access_token").form.get("grant_type"));
        // The game request puts user id 7 in the path and sends the profile's prefer_game_id 2 as
        // game_id; the account it returns is then stored.
        assertEquals("2", server.last("GET", "/userGame/7").query.get("game_id"));
        assertEquals("acc7", SharedPreferenceUtil.getUserGameAccountFromSharedPreference(app));
        assertEquals(7, SharedPreferenceUtil.getUserFromSharedPreference(app).getId());
    }

    @Test
    public void wrongPasswordShowsTheError() throws Exception {
        assertNull(signIn(String.format(PROFILE, WITH_PHONE), "wrong12"));
        assertEquals("用户名和密码不匹配", ShadowToast.getTextOfLatestToast());
        // A refused password grant stops the flow before the profile is requested.
        assertNull(server.last("GET", "/mobile_app/my_data"));
    }

    @Test
    public void userWithoutPhoneIsAskedToBindOne() throws Exception {
        // The phone number is left out of the profile, so the flow sends the user to bind one.
        assertEquals("com.garralix.gogosuandroid.ui.setting.setting.BindPhoneNumberActivity",
                signIn(String.format(PROFILE, "") + "," + JMESSAGE, "secret1"));
    }

    @Test
    public void userWithoutGameAccountChoosesAGame() throws Exception {
        // GAME is left out, so the lookup finds no game account and the user is sent to pick a
        // game.
        assertEquals("com.garralix.gogosuandroid.ui.setting.info.PreferGameActivity",
                signIn(String.format(PROFILE, WITH_PHONE) + "," + JMESSAGE, "secret1"));
    }

    @Test
    public void socialSignInExchangesThePlatformAccountForAToken() throws Exception {
        server = Host.startServer("{\"routes\":{" + String.format(PROFILE, WITH_PHONE) + "," + GAME + "," + JMESSAGE
                + ",\"GET /redPackage/check/{key}\":{\"data\":null}}}");
        // Buttons and grant types are paired by index.
        int[] buttons = {R.id.social_wechat_sigin, R.id.social_qq_sign, R.id.social_weibo_icon};
        String[] grants = {"weixin_auth", "qq_auth", "weibo_auth"};
        for (int i = 0; i < buttons.length; i++) {
            // Each pass builds a fresh sign-in screen and uses one platform button.
            SignInActivity screen = Robolectric.buildActivity(SignInActivity.class).setup().get();
            screen.findViewById(buttons[i]).performClick();
            Host.run(800);
            Map<String, String> form = server.last("POST", "/oauth/access_token").form;
            assertEquals(grants[i], form.get("grant_type"));
            assertEquals("player10001", form.get("nickname"));
            // Host.startNext builds the activity that was just started, so its own requests run in
            // the next pass.
            assertEquals("com.garralix.gogosuandroid.ui.main.MainActivity", Host.startNext().getClass().getName());
            Host.run(800);
            // The stored user is flagged as a third-party login after every platform.
            assertTrue(SharedPreferenceUtil.getUserFromSharedPreference(app).isThirdPartyLogin());
        }
        // The openid is read from the weixin_auth request among all recorded requests, since later
        // passes have replaced the last token request.
        assertEquals("openid-10001", server.requests().stream()
                .filter(r -> "weixin_auth".equals(r.form.get("grant_type"))).findFirst().get().form.get("openid"));
    }

    @Test
    public void socialSignInWhoseProfileFailsShowsTheError() throws Exception {
        // With no routes the flow fails, and the test checks both the error toast and the progress
        // dialog.
        server = Host.startServer("{\"routes\":{}}");
        SignInActivity screen = Robolectric.buildActivity(SignInActivity.class).setup().get();
        screen.findViewById(R.id.social_wechat_sigin).performClick();
        Host.run(800);
        assertEquals("用户名和密码不匹配", ShadowToast.getTextOfLatestToast());
        // The progress dialog must be closed after the failure, so no spinner is left on screen.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
