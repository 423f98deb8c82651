/*
 * Drives the password-reset screen: a phone number asks for an SMS code, and the answered ref_id
 * is sent back with the typed code and new password. setUp serves only the verification route and
 * opens the screen with FROM_ACTIVITY "1", and fill runs the whole form. The tests read the
 * recorded /forgetPassword request, or its absence when the password is refused.
 */
package com.garralix.gogosuandroid.ui.user;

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
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import host.Host;
import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;
    private ForgotPasswordActivity screen;

    @Before
    public void setUp() throws Exception {
        // Resets the preference field as Support.signIn does, so each test starts without an
        // earlier test's preference object.
        SharedPreferenceUtil.mPreference = null;
        server = Host.startServer("{\"routes\":{\"GET /phoneVerification\":{\"data\":{\"ref_id\":\"ref-5\"}}}}");
        screen = Robolectric.buildActivity(ForgotPasswordActivity.class,
                new Intent(app, ForgotPasswordActivity.class).putExtra("FROM_ACTIVITY", "1")).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Types the phone, asks for the code, then fills code and password and saves, with Host.run
     * after each request.
     */
    private void fill(String code, String password) {
        ((EditText) screen.findViewById(R.id.text_phone_number)).setText("13800000000");
        screen.findViewById(R.id.send_verification_code).performClick();
        Host.run(600);
        ((EditText) screen.findViewById(R.id.text_verification_code)).setText(code);
        ((EditText) screen.findViewById(R.id.text_password)).setText(password);
        screen.findViewById(R.id.button_save).performClick();
        Host.run(600);
    }

    @Test
    public void resetWithTheSmsCodeThenSignIn() {
        fill("4321", "new123");
        assertEquals("forgetPassword", server.last("GET", "/phoneVerification").query.get("type"));
        Map<String, String> form = server.last("POST", "/forgetPassword").form;
        // ref is the ref_id answered by /phoneVerification, and the new password goes as
        // password2.
        assertEquals("ref-5", form.get("ref"));
        assertEquals("4321", form.get("phone_code"));
        assertEquals("new123", form.get("password2"));
        assertEquals("设置密码成功", ShadowToast.getTextOfLatestToast());
        // The started sign-in screen is read from the application's shadow.
        assertEquals("com.garralix.gogosuandroid.ui.signin.SignInActivity",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void weakPasswordIsRefusedBeforeAnyRequest() {
        fill("4321", "short");
        // "short" must set an error on the password field, and no reset is posted.
        assertNotNull(((EditText) screen.findViewById(R.id.text_password)).getError());
        assertNull(server.last("POST", "/forgetPassword"));
    }
}
