// The start: the server stand-in, then the app from its launcher activity under Robolectric.
package host;

import android.app.Activity;

import com.garralix.gogosuandroid.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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

    @Test
    public void start() throws Exception {
        StandInServer server = Host.startServer(Host.read("stubs/server/data.json"));
        try {
            Activity launcher = Robolectric.buildActivity(SplashActivity.class).setup().get();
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
