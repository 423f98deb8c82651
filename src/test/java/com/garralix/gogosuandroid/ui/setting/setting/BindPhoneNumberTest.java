/*
 * Walks the phone-binding screen through its two server calls. The first requests a code, and the
 * reply carries a ref; the second saves, posting that ref together with the typed code. The bind
 * helper performs both steps in order, with a wait after each. The BIND_COME_FORM extra decides
 * where the screen goes after a successful save, and the user saved in setUp is where the bound
 * number must end up.
 */
package com.garralix.gogosuandroid.ui.setting.setting;

import android.app.Application;
import android.content.Intent;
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

import host.Host;
import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BindPhoneNumberTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        SharedPreferenceUtil.mPreference = null;
        SharedPreferenceUtil.saveUserToSharedPreference(new Gson().fromJson("{\"id\":7,\"prefer_game_id\":2}", User.class), app);
        // The ref-6 returned here is the value that the save request must echo back as its ref
        // parameter.
        server = Host.startServer("{\"routes\":{\"GET /phoneVerification\":{\"data\":{\"ref_id\":\"ref-6\"}}}}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The steps must run in this order: the code request has to be answered before save is
     * clicked, because the save sends the ref from that answer.
     */
    private BindPhoneNumberActivity bind(String from) {
        BindPhoneNumberActivity screen = Robolectric.buildActivity(BindPhoneNumberActivity.class,
                new Intent(app, BindPhoneNumberActivity.class).putExtra("BIND_COME_FORM", from)).setup().get();
        ((EditText) screen.findViewById(R.id.text_phone_number)).setText("13700000000");
        screen.findViewById(R.id.send_verification_code).performClick();
        Host.run(600);
        ((EditText) screen.findViewById(R.id.text_verification_code)).setText("5678");
        screen.findViewById(R.id.button_save).performClick();
        Host.run(600);
        return screen;
    }

    @Test
    public void bindFromSettingsSavesThePhoneAndReturns() {
        // Coming from FILL_PHONE_INFO, a successful save stores the number on the saved user,
        // finishes the screen and starts no other activity.
        BindPhoneNumberActivity screen = bind("FILL_PHONE_INFO");
        StandInServer.Request request = server.last("POST", "/phoneVerification");
        assertEquals("ref-6", request.query.get("ref"));
        assertEquals("5678", request.query.get("verification_code"));
        assertEquals("13700000000", SharedPreferenceUtil.getUserFromSharedPreference(app).getPhone_number());
        assertTrue(screen.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void firstTimeUserGoesOnToGameChoice() {
        // Coming from FIRST_TIME_USER, the same save instead continues to the game-choice screen.
        bind("FIRST_TIME_USER");
        assertEquals("com.garralix.gogosuandroid.ui.setting.info.PreferGameActivity",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void phoneEditedAfterTheCodeRequestIsNotTheOneSaved() {
        BindPhoneNumberActivity screen = Robolectric.buildActivity(BindPhoneNumberActivity.class,
                new Intent(app, BindPhoneNumberActivity.class).putExtra("BIND_COME_FORM", "FILL_PHONE_INFO")).setup().get();
        ((EditText) screen.findViewById(R.id.text_phone_number)).setText("13700000000");
        screen.findViewById(R.id.send_verification_code).performClick();
        Host.run(600);
        ((EditText) screen.findViewById(R.id.text_phone_number)).setText("13900000000");
        ((EditText) screen.findViewById(R.id.text_verification_code)).setText("5678");
        screen.findViewById(R.id.button_save).performClick();
        Host.run(600);
        assertEquals("13700000000", SharedPreferenceUtil.getUserFromSharedPreference(app).getPhone_number());
    }
}
