package com.garralix.gogosuandroid.ui.invitation;

import android.app.Application;
import android.widget.TextView;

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

import host.Host;
import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J12: the invitation screen shows the user's referrals and shares the invite link. */
@RunWith(RobolectricTestRunner.class)
public class InvitationTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        SharedPreferenceUtil.mPreference = null;
        SharedPreferenceUtil.saveUserToSharedPreference(new Gson().fromJson("{\"id\":7,\"game_id\":2}", User.class), app);
        server = Host.startServer("{\"routes\":{\"GET /affiliate/create\":{\"data\":{\"code\":\"AB12\",\"reference_count\":3,\"amount\":60}}}}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void referralsAreShownAndTheLinkIsShared() {
        InvitationActivity screen = Robolectric.buildActivity(InvitationActivity.class).setup().get();
        Host.run(500);
        assertEquals("3", ((TextView) screen.findViewById(R.id.tv_affiliate_count)).getText().toString());
        assertEquals("60", ((TextView) screen.findViewById(R.id.tv_affiliate_amount)).getText().toString());
        assertEquals("AB12", screen.affiliateCode);

        screen.findViewById(R.id.invitation_wechat_circle).performClick();
        Host.run(200);
        // The toast is expected as the share target's name followed by 分享成功啦.
        assertEquals("WEIXIN_CIRCLE 分享成功啦", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.text_invitation_rule).performClick();
        // The rule screen is built from the intent the click recorded, since Robolectric does not
        // start it.
        InvitationRule rule = Robolectric.buildActivity(InvitationRule.class, shadowOf(app).getNextStartedActivity()).setup().get();
        rule.findViewById(R.id.action_ask_support).performClick();
        Host.run(50);
        // getShortClassName is relative to the app package, hence the leading dot.
        assertEquals(".ui.support.ContactSupportActivity", shadowOf(app).getNextStartedActivity().getComponent().getShortClassName());
    }

    @Test
    public void leavingBeforeTheReferralsArriveLeavesTheClosedScreenAlone() {
        // The screen is created and destroyed at once; running 500 ms lets the reply arrive after
        // destroy, and affiliateCode must keep its empty starting value.
        InvitationActivity screen = Robolectric.buildActivity(InvitationActivity.class).create().destroy().get();
        Host.run(500);
        assertEquals("", screen.affiliateCode);
    }
}
