/*
 * Robolectric test for the coach video player screen: the intent's VIDEO_PATH must be set as the
 * VideoView's URI and playback started, and the back container must finish the activity.
 */
package com.garralix.gogosuandroid.ui.directory;

import android.app.Application;
import android.content.Intent;
import android.widget.VideoView;

import com.garralix.gogosuandroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CoachVideoTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void playsTheCoachVideoUntilBack() {
        CoachDirectoryPlayVideoActivity screen = Robolectric.buildActivity(CoachDirectoryPlayVideoActivity.class,
                new Intent(app, CoachDirectoryPlayVideoActivity.class).putExtra("VIDEO_PATH", "http://127.0.0.1/v/7.mp4")
                        .putExtra("COACH_PROFILE", "p/7.png")).setup().get();
        // The shadow exposes the URI the view was given and its playback state.
        ShadowVideoView video = shadowOf((VideoView) screen.findViewById(R.id.videoView2));
        assertEquals("http://127.0.0.1/v/7.mp4", video.getVideoURIString());
        // START shows that playback was started right after setup, without any tap.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        screen.findViewById(R.id.video_back_container).performClick();
        assertTrue(screen.isFinishing());
    }
}
