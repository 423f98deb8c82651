// The start: the server stand-in, then the app from its launcher activity under Robolectric.
package host;

import android.app.Activity;
import android.app.Application;

import com.garralix.gogosuandroid.model.Oauth.AccessToken;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.garralix.gogosuandroid.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import stubserver.StandInServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * The device's stored session: the first user of the data file signed in before, as the sign-in
     * screen does it (password token, then the profile). -Dstart.fresh=true starts with none.
     */
    private static void signedIn(String data) {
        JsonObject user = new JsonParser().parse(data).getAsJsonObject().getAsJsonArray("users").get(0).getAsJsonObject();
        Application app = RuntimeEnvironment.getApplication();
        AccessToken token = Network.getGarralixOauthApi().getAccessTokenAuth("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET",
                "password", user.get("username").getAsString(), user.get("password").getAsString()).toBlocking().first();
        SharedPreferenceUtil.saveAccessTokenToSharedPreference(token, app);
        SharedPreferenceUtil.saveUserToSharedPreference(
                Network.getGarralixAuthApi().getSettingMainMyData().toBlocking().first().getData().getUser_profile(), app);
    }

    @Test
    public void start() throws Exception {
        String data = Host.read("stubs/server/data.json");
        StandInServer server = Host.startServer(data);
        try {
            if (!Boolean.getBoolean("start.fresh")) {
                signedIn(data);
            }
            Activity launcher = Robolectric.buildActivity(SplashActivity.class).setup().windowFocusChanged(true).get();
            Activity screen = Host.follow(launcher, 5000, 30000);
            File png = new File("target/screen.png");
            Host.screenshot(screen, png);
            System.out.println("Screen: " + screen.getClass().getName());
            System.out.println(Host.screenText(screen));
            System.out.println("Screenshot: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }
}
