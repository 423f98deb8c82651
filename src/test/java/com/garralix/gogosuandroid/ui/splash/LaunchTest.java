/*
 * Drives the app's start-up path under Robolectric against a stub server started by Host. The
 * splash screen fetches the boot ad and starts BootAdActivity with the ad state in its extras.
 * BootAdActivity then either waits out a shown ad or moves straight to the main screen or sign-in,
 * based on the stored token and user. Each test starts the server with its routes first and stores
 * any token and user before building BootAdActivity. It then runs Host so that timed steps fire,
 * and reads started activities off the application shadow in order.
 */
package com.garralix.gogosuandroid.ui.splash;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Oauth.AccessToken;
import com.garralix.gogosuandroid.model.UserProfile.User;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.Host;
import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private static final String MAIN = "com.garralix.gogosuandroid.ui.main.MainActivity";
    private static final String SIGN_IN = "com.garralix.gogosuandroid.ui.signin.SignInActivity";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Assigned in every test, through launch or directly, because tearDown stops it without a null
     * check.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        // Clears the static preference field so that an instance left by an earlier test in the
        // same run is not reused here.
        SharedPreferenceUtil.mPreference = null;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Starts the launcher screen and returns the Intent with which it opens the boot ad screen. */
    private Intent launch(String routes) throws Exception {
        // The routes text is placed between braces, so it must be comma-separated "METHOD path":
        // response entries with no trailing comma. An empty string gives no routes at all, which
        // is how failedAdRequestStillMovesOn makes /boostAd fail.
        server = Host.startServer("{\"routes\":{" + routes + "}}");
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Running Host here gives the splash screen's delayed hand-off time to fire before the
        // started activity is read.
        Host.run(1600);
        Intent bootAd = shadowOf(app).getNextStartedActivity();
        assertEquals(BootAdActivity.class.getName(), bootAd.getComponent().getClassName());
        return bootAd;
    }

    /**
     * Takes the oldest activity start not yet consumed, or null when none is left, which the
     * negative tests assert.
     */
    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Stores the parsed token together with a fixed user with id 7;
     * validTokenWithoutAStoredUserOpensSignIn instead saves only the token.
     */
    private void signedIn(String tokenJson) {
        SharedPreferenceUtil.saveAccessTokenToSharedPreference(new Gson().fromJson(tokenJson, AccessToken.class), app);
        SharedPreferenceUtil.saveUserToSharedPreference(new Gson().fromJson("{\"id\":7,\"phone_number\":\"13800000000\"}", User.class), app);
    }

    @Test
    public void withoutTokenTheLaunchOpensSignIn() throws Exception {
        Intent bootAd = launch("\"GET /boostAd\":{\"data\":{\"is_active\":false}}");
        assertFalse(bootAd.getBooleanExtra("IS_BOOTAD_ACTIVE", true));
        Robolectric.buildActivity(BootAdActivity.class, bootAd).setup();
        assertEquals(SIGN_IN, next().getComponent().getClassName());
    }

    @Test
    public void withValidTokenTheLaunchChecksFirstOrderAndOpensMain() throws Exception {
        Intent bootAd = launch("\"GET /boostAd\":{\"data\":{\"is_active\":false}},"
                + "\"GET /coupon/getFirstBookingCouponUse\":{\"data\":null}");
        // The token is stored after the splash has run; what matters is that it is in place before
        // BootAdActivity is built.
        signedIn("{\"access_token\":\"t1\",\"refresh_token\":\"r1\",\"expires_in\":3600}");
        Robolectric.buildActivity(BootAdActivity.class, bootAd).setup();
        Host.run(500);
        Intent main = next();
        assertEquals(MAIN, main.getComponent().getClassName());
        // A null data body from the first-booking coupon check arrives as false, and the default
        // of true makes a missing extra fail.
        assertFalse(main.getBooleanExtra("HAS_MADE_FIRST_ORDER", true));
        // The stored access token t1 is sent as a Bearer header on that check.
        assertEquals("Bearer t1", server.last("GET", "/coupon/getFirstBookingCouponUse").authorization);
    }

    @Test
    public void activeBootAdIsShownUntilItsTimeIsUp() throws Exception {
        Intent bootAd = launch("\"GET /boostAd\":{\"data\":{\"is_active\":true,\"img\":\"\",\"url\":\"\"}}");
        assertTrue(bootAd.getBooleanExtra("IS_BOOTAD_ACTIVE", false));
        BootAdActivity screen = Robolectric.buildActivity(BootAdActivity.class, bootAd).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.skip).getVisibility());
        // With an active ad the skip control shows and nothing has started yet. Only after running
        // 3300 does navigation go on, here to sign-in because no token is stored.
        assertNull(next());
        Host.run(3300);
        assertEquals(SIGN_IN, next().getComponent().getClassName());
    }

    @Test
    public void tappingTheAdOpensOnlyItsLink() throws Exception {
        Intent bootAd = launch("\"GET /boostAd\":{\"data\":{\"is_active\":true,\"img\":\"\",\"url\":\"http://ad.example/1\"}}");
        BootAdActivity screen = Robolectric.buildActivity(BootAdActivity.class, bootAd).setup().get();
        screen.findViewById(R.id.ad).performClick();
        // The tap opens the ad's url as the Intent data, and running past the ad's time afterwards
        // starts nothing more.
        assertEquals("http://ad.example/1", next().getDataString());
        Host.run(3300);
        assertNull(next());
    }

    @Test
    public void leavingTheSplashBeforeItsTimeOpensNothing() throws Exception {
        server = Host.startServer("{}");
        // create().destroy() leaves the splash before its delay ends, so no activity may start
        // afterwards.
        Robolectric.buildActivity(SplashActivity.class).create().destroy();
        Host.run(1600);
        assertNull(next());
    }

    @Test
    public void leavingTheAdBeforeItsTimeOpensNothing() throws Exception {
        server = Host.startServer("{}");
        // Built by hand with an active ad and an empty image, so the ad's timer runs without the
        // splash screen.
        Intent bootAd = new Intent(app, BootAdActivity.class).putExtra("IS_BOOTAD_ACTIVE", true).putExtra("BOOTAD_IMG", "");
        Robolectric.buildActivity(BootAdActivity.class, bootAd).create().destroy();
        Host.run(3300);
        assertNull(next());
    }

    @Test
    public void failedAdRequestStillMovesOn() throws Exception {
        Intent bootAd = launch("");
        // The request still reached the server, yet with no route for it the extra reads false and
        // the flow falls through to sign-in.
        assertNotNull(server.last("GET", "/boostAd"));
        assertFalse(bootAd.getBooleanExtra("IS_BOOTAD_ACTIVE", true));
        Robolectric.buildActivity(BootAdActivity.class, bootAd).setup();
        assertEquals(SIGN_IN, next().getComponent().getClassName());
    }

    @Test
    public void validTokenWithoutAStoredUserOpensSignIn() throws Exception {
        server = Host.startServer("{}");
        // Only a token is stored, with no user, and BootAdActivity is built without extras; the
        // missing user alone leads to sign-in.
        SharedPreferenceUtil.saveAccessTokenToSharedPreference(new Gson().fromJson("{\"access_token\":\"t1\",\"expires_in\":3600}", AccessToken.class), app);
        Robolectric.buildActivity(BootAdActivity.class).setup();
        assertEquals(SIGN_IN, next().getComponent().getClassName());
    }

    @Test
    public void expiredTokenIsRefreshedBeforeMain() throws Exception {
        server = Host.startServer("{}");
        // A guest grant from the stub server yields a refresh token that the server knows, so the
        // refresh below can succeed. toBlocking().first() waits for it synchronously.
        AccessToken issued = Network.getGarralixOauthApi()
                .getAccessTokenGuest("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", "client_credentials").toBlocking().first();
        // An expires_in of -60 stores a token that is already expired, which forces the refresh
        // path.
        signedIn("{\"access_token\":\"old\",\"refresh_token\":\"" + issued.getRefresh_token() + "\",\"expires_in\":-60}");
        Robolectric.buildActivity(BootAdActivity.class).setup();
        Host.run(500);
        assertEquals(MAIN, next().getComponent().getClassName());
        assertEquals("refresh_token", server.last("POST", "/oauth/access_token").form.get("grant_type"));
        assertNotEquals("old", SharedPreferenceUtil.getAccessTokenStringFromSharedPreference(app));
    }

    @Test
    public void expiredTokenThatCannotBeRefreshedOpensSignIn() throws Exception {
        server = Host.startServer("{}");
        // A refresh token that the server never issued makes the refresh fail, so the app opens
        // sign-in instead of main.
        signedIn("{\"access_token\":\"old\",\"refresh_token\":\"unknown\",\"expires_in\":-60}");
        Robolectric.buildActivity(BootAdActivity.class).setup();
        Host.run(500);
        assertEquals(SIGN_IN, next().getComponent().getClassName());
    }
}
