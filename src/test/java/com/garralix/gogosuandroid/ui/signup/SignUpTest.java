/*
 * Covers the three sign-up screens and how each hands off to the next. The phone screen requests a
 * verification code and passes a reference id on, the password screen posts a phone_signup grant
 * and opens game choice, and the info screen posts profile and game details. Screens are chained
 * by taking the next started intent from the application shadow and building the following
 * activity from it, so the extras arrive exactly as the app set them. Info-screen tests store a
 * user with a preferred game and pass a matching GAME_ID, and the server and rank routes for that
 * game decide what the pickers offer.
 */
package com.garralix.gogosuandroid.ui.signup;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;

import butterknife.internal.DebouncingOnClickListener;

import host.Host;
import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
    /**
     * Routes for the phone flow: the verification route returns reference ref-1, and the profile
     * and messaging routes let the flow finish after the token grant.
     */
    private static final String ROUTES = "\"routes\":{\"GET /phoneVerification\":{\"data\":{\"ref_id\":\"ref-1\"}},"
            + "\"GET /mobile_app/my_data\":{\"data\":{\"user_profile\":{\"id\":9,\"phone_number\":\"13900000000\"}}},"
            + "\"GET /jmessage\":{\"data\":{\"user\":{\"username\":\"u9\",\"password\":\"p9\"}}}}";
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        SharedPreferenceUtil.mPreference = null;
        // A click sets ButterKnife's static enabled flag to false until a posted reset runs;
        // resetting it keeps the later clicks in a test from being ignored.
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Takes a plain Activity so one helper serves all three screen types.
     */
    private static void type(android.app.Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Builds the password screen from the given intent, types the password and confirms. It
     * returns the next started intent, or null when the password is refused.
     */
    private Intent setPassword(Intent intent, String password) {
        SignupSetPasswordActivity screen = Robolectric.buildActivity(SignupSetPasswordActivity.class, intent).setup().get();
        type(screen, R.id.user_pass, password);
        screen.findViewById(R.id.confirm).performClick();
        Host.run(800);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void signUpWithPhoneCodeAndPasswordGoesOnToGameChoice() throws Exception {
        server = Host.startServer("{" + ROUTES + "}");
        SignupActivity screen = Robolectric.buildActivity(SignupActivity.class).setup().get();
        type(screen, R.id.edittext_signup_phone, "13900000000");
        // The code request is sent before any user signs in.
        screen.findViewById(R.id.signup_request_code).performClick();
        Host.run(800);
        StandInServer.Request code = server.last("GET", "/phoneVerification");
        assertEquals("13900000000", code.query.get("phone_number"));
        // The Authorization header is the guest token from preferences with a Bearer prefix.
        assertEquals("Bearer " + SharedPreferenceUtil.getAccessTokenGuestStringfromSharedPreference(app), code.authorization);

        type(screen, R.id.edittext_signup_code, "1234");
        // With a valid phone and a typed code, the commit button becomes enabled.
        assertTrue(screen.findViewById(R.id.button_signup_commit).isEnabled());
        screen.findViewById(R.id.button_signup_commit).performClick();
        Host.run(50);
        // Commit passes ref-1 onward as the REFID extra.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("ref-1", next.getStringExtra("REFID"));

        // The phone screen's own intent feeds the password screen, so phone, code and reference
        // arrive as the app passed them.
        Intent game = setPassword(next, "abc123");
        Map<String, String> form = server.last("POST", "/oauth/access_token").form;
        // The grant carries the phone, the code and the reference from the first screen together.
        assertEquals("phone_signup", form.get("grant_type"));
        assertEquals("13900000000", form.get("username"));
        assertEquals("1234", form.get("phone_code"));
        assertEquals("ref-1", form.get("ref"));
        assertEquals("com.garralix.gogosuandroid.ui.setting.info.PreferGameActivity", game.getComponent().getClassName());
        // The game-choice screen receives NEW_USER set to true.
        assertTrue(game.getBooleanExtra("NEW_USER", false));
        // A user access token is stored after the grant succeeds.
        assertNotNull(SharedPreferenceUtil.getAccessTokenStringFromSharedPreference(app));
    }

    @Test
    public void newUserKeepingTheManChoiceIsSavedAsMan() throws Exception {
        // The servers and ranks routes for game 6 return empty lists.
        server = Host.startServer("{\"routes\":{\"GET /game/6/servers\":{\"data\":[]},\"GET /game/6/ranks\":{\"data\":[]}}}");
        // The stored user's prefer_game_id matches the GAME_ID extra passed below.
        SharedPreferenceUtil.saveUserToSharedPreference(new Gson().fromJson("{\"id\":9,\"prefer_game_id\":6}", User.class), app);
        SignupInfoActivity screen = Robolectric.buildActivity(SignupInfoActivity.class,
                new Intent(app, SignupInfoActivity.class).putExtra("GAME_ID", 6)).setup().get();
        Host.run(500);
        type(screen, R.id.userNickName, "小明");
        type(screen, R.id.gameName, "steam9");
        screen.findViewById(R.id.signinFinish).performClick();
        Host.run(800);
        // The gender choice is never touched, yet gender 1 is posted and also stored on the user.
        assertEquals("1", server.last("POST", "/userProfile").form.get("gender"));
        assertEquals("1", SharedPreferenceUtil.getUserFromSharedPreference(app).getGender());
    }

    @Test
    public void theFirstRankPickedIsPostedAndSavedWithItsId() throws Exception {
        server = Host.startServer("{\"routes\":{\"GET /game/6/servers\":{\"data\":[]},"
                + "\"GET /game/6/ranks\":{\"data\":[{\"id\":11,\"name\":\"青铜\"},{\"id\":12,\"name\":\"白银\"}]}}}");
        SharedPreferenceUtil.saveUserToSharedPreference(new Gson().fromJson("{\"id\":9,\"prefer_game_id\":6}", User.class), app);
        SignupInfoActivity screen = Robolectric.buildActivity(SignupInfoActivity.class,
                new Intent(app, SignupInfoActivity.class).putExtra("GAME_ID", 6)).setup().get();
        Host.run(500);
        // The rank picker is opened and confirmed at once, which takes the first entry, id 11.
        // Both the posted rank_id and the stored rank name and id come from that entry.
        screen.findViewById(R.id.gameRank).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.picker_confirm).performClick();
        type(screen, R.id.userNickName, "小明");
        type(screen, R.id.gameName, "steam9");
        screen.findViewById(R.id.signinFinish).performClick();
        Host.run(800);
        assertEquals("11", server.last("POST", "/userGame").form.get("rank_id"));
        assertEquals("青铜", SharedPreferenceUtil.getUserFromSharedPreference(app).getRankName());
        assertEquals(11, SharedPreferenceUtil.getUserFromSharedPreference(app).getRankId());
    }

    @Test
    public void gameInfoIsPostedWhenTheServerListFailedToLoad() throws Exception {
        // With no routes the server list fails to load; confirming the empty picker must still let
        // the game account be posted.
        server = Host.startServer("{\"routes\":{}}");
        SharedPreferenceUtil.saveUserToSharedPreference(new Gson().fromJson("{\"id\":9,\"prefer_game_id\":2}", User.class), app);
        SignupInfoActivity screen = Robolectric.buildActivity(SignupInfoActivity.class,
                new Intent(app, SignupInfoActivity.class).putExtra("GAME_ID", 2)).setup().get();
        Host.run(500);
        screen.findViewById(R.id.gameServer).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.picker_confirm).performClick();
        type(screen, R.id.userNickName, "小明");
        type(screen, R.id.gameName, "lol9");
        screen.findViewById(R.id.signinFinish).performClick();
        Host.run(800);
        assertEquals("lol9", server.last("POST", "/userGame").form.get("game_account"));
    }

    @Test
    public void finishStaysOffUntilTheGameNameIsTyped() throws Exception {
        server = Host.startServer("{\"routes\":{\"GET /game/6/servers\":{\"data\":[]},\"GET /game/6/ranks\":{\"data\":[]}}}");
        SignupInfoActivity screen = Robolectric.buildActivity(SignupInfoActivity.class,
                new Intent(app, SignupInfoActivity.class).putExtra("GAME_ID", 6)).setup().get();
        Host.run(500);
        type(screen, R.id.userNickName, "小明");
        // A nickname alone leaves finish disabled; it becomes enabled only once the game name is
        // typed as well.
        assertFalse(screen.findViewById(R.id.signinFinish).isEnabled());
        type(screen, R.id.gameName, "steam9");
        assertTrue(screen.findViewById(R.id.signinFinish).isEnabled());
    }

    @Test
    public void aFailedAvatarUploadIsReported() throws Exception {
        server = Host.startServer("{\"routes\":{\"GET /game/6/servers\":{\"data\":[]},\"GET /game/6/ranks\":{\"data\":[]}}}");
        SignupInfoActivity screen = Robolectric.buildActivity(SignupInfoActivity.class,
                new Intent(app, SignupInfoActivity.class).putExtra("GAME_ID", 6)).setup().get();
        Host.run(500);
        // Writes a 40 by 30 JPEG into the cache directory, to be returned as the picked photo.
        File photo = new File(app.getCacheDir(), "me.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        screen.findViewById(R.id.user_icon).performClick();
        // The avatar click starts a picker. That picker's own request for a result is answered
        // with RESULT_OK and the file's URI.
        Activity picker = Host.startNext();
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        type(screen, R.id.userNickName, "小明");
        type(screen, R.id.gameName, "steam9");
        // The server is stopped before finish, so the upload cannot succeed and the unknown-error
        // toast is expected.
        server.stop();
        screen.findViewById(R.id.signinFinish).performClick();
        Host.run(800);
        assertEquals("未知错误，请重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void invalidPhoneOrUncheckedAgreementSendsNothing() throws Exception {
        server = Host.startServer("{" + ROUTES + "}");
        SignupActivity screen = Robolectric.buildActivity(SignupActivity.class).setup().get();
        // A five-digit number fails validation: the field gets an error and the server records no
        // request.
        type(screen, R.id.edittext_signup_phone, "12345");
        screen.findViewById(R.id.signup_request_code).performClick();
        Host.run(300);
        assertNotNull(((EditText) screen.findViewById(R.id.edittext_signup_phone)).getError());
        assertTrue(server.requests().isEmpty());

        type(screen, R.id.edittext_signup_code, "1234");
        // The agreement row starts checked, so this click unchecks it and commit stays disabled
        // even with a code typed.
        screen.findViewById(R.id.checkbox_layout).performClick();
        Host.run(50);
        assertFalse(screen.findViewById(R.id.button_signup_commit).isEnabled());
    }

    @Test
    public void takenNumberOrWeakPasswordIsRefused() throws Exception {
        // The phone number already belongs to an account on the server.
        server = Host.startServer("{\"users\":[{\"username\":\"13900000000\",\"password\":\"old123\"}]," + ROUTES + "}");
        Intent intent = new Intent(app, SignupSetPasswordActivity.class)
                .putExtra("SIGNUP_PHONE", "13900000000").putExtra("SIGNUP_REQUEST_CODE", "1234").putExtra("REFID", "ref-1");
        // A three-character password is refused by the screen before any request is made.
        assertNull(setPassword(intent, "123"));
        assertTrue(server.requests().isEmpty());
        // A valid password for a taken number is refused by the server. Its error text is shown as
        // the toast, and no user is stored.
        assertNull(setPassword(intent, "abc123"));
        assertEquals("invalid credentials", ShadowToast.getTextOfLatestToast());
        assertNull(SharedPreferenceUtil.getUserFromSharedPreference(app));
    }
}
