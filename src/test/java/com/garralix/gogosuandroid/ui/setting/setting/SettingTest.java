/*
 * Exercises the settings screen's push switch and rows, the sign-out dialog, and the
 * pull-to-refresh on the settings-home fragment. Most tests read what a click did either from
 * JPush's stop state or from the next activity the application recorded as started. Only the
 * refresh test starts a server, and it has no routes, so its request fails. setUp saves a user
 * without a phone number before building the screen, and the bind-phone row is expected to be
 * visible for that user.
 */
package com.garralix.gogosuandroid.ui.setting.setting;

import android.app.Application;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.UserProfile.User;
import com.garralix.gogosuandroid.ui.setting.main.SettingMainFragment;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import cn.jpush.android.api.JPushInterface;
import host.Host;
import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J4: settings mute push, open the blacklist and phone binding, and sign out. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private SettingActivity screen;

    @Before
    public void setUp() {
        SharedPreferenceUtil.mPreference = null;
        SharedPreferenceUtil.saveUserToSharedPreference(new Gson().fromJson("{\"id\":7,\"user_id\":7}", User.class), app);
        screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /**
     * Returns the started activity's class name with the app package stripped, so expectations
     * begin with a dot. If nothing was started, this throws rather than failing an assertion.
     */
    private String next() {
        return shadowOf(app).getNextStartedActivity().getComponent().getShortClassName();
    }

    @Test
    public void muteSwitchStopsAndResumesPush() {
        // Two clicks on the same switch must first stop push and then resume it, so the switch
        // toggles rather than only muting.
        screen.findViewById(R.id.notification_switch).performClick();
        assertTrue(JPushInterface.isPushStopped(app));
        screen.findViewById(R.id.notification_switch).performClick();
        assertFalse(JPushInterface.isPushStopped(app));
    }

    @Test
    public void userWithoutPhoneIsOfferedBindingAndBlacklist() {
        View bind = screen.findViewById(R.id.relativeLayout_bind_phone);
        assertEquals(View.VISIBLE, bind.getVisibility());
        bind.performClick();
        assertEquals(".ui.setting.setting.BindPhoneNumberActivity", next());
        screen.findViewById(R.id.relativeLayout_blacklist).performClick();
        // The blacklist row gets a short wait before its started activity is read, unlike the bind
        // row.
        Host.run(50);
        assertEquals(".ui.messaging.getthread.BlackListActivity", next());
    }

    @Test
    public void confirmedLogoutClearsTheUserAndOpensSignIn() {
        screen.findViewById(R.id.relativeLayout_setting_log_out).performClick();
        // Sign-out is confirmed through the dialog's NEGATIVE action. Only after that is the saved
        // user gone, SignInActivity started with FLAG_ACTIVITY_CLEAR_TASK, and this screen
        // finishing.
        screen.dialog.getActionButton(DialogAction.NEGATIVE).performClick();
        assertNull(SharedPreferenceUtil.getUserFromSharedPreference(app));
        Intent signIn = shadowOf(app).getNextStartedActivity();
        assertEquals("com.garralix.gogosuandroid.ui.signin.SignInActivity", signIn.getComponent().getClassName());
        assertTrue((signIn.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aFailedRefreshOfTheSettingsHomeStopsAndSaysSo() throws Exception {
        StandInServer server = Host.startServer("{\"routes\":{}}");
        try {
            AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            host.setTheme(R.style.AppTheme);
            // The fragment is hosted by a bare AppCompatActivity, and commitNow makes its views
            // available to findViewById right away.
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, SettingMainFragment.newInstance()).commitNow();
            Host.run(500);
            SwipeRefreshLayout refresh = (SwipeRefreshLayout) host.findViewById(R.id.swipeRefreshLayout_setting_main);
            // setRefreshing(true) does not call the refresh listener. The listener is therefore
            // read from SwipeRefreshLayout's private mListener field and called directly, which
            // acts like a user pull.
            refresh.setRefreshing(true);
            Field pull = SwipeRefreshLayout.class.getDeclaredField("mListener");
            pull.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) pull.get(refresh)).onRefresh();
            Host.run(500);
            // A failed reload must both stop the spinner and show a "not found" toast.
            assertFalse(refresh.isRefreshing());
            assertEquals("not found", ShadowToast.getTextOfLatestToast());
        } finally {
            server.stop();
        }
    }
}
