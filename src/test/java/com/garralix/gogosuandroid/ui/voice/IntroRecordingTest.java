package com.garralix.gogosuandroid.ui.voice;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.UserProfile.User;
import com.garralix.gogosuandroid.ui.video.upLoadVideo.VideoRecordActivity;
import com.garralix.gogosuandroid.ui.video.upLoadVideo.VideoUpLoadActivity;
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
import java.nio.file.Files;
import java.util.Map;

import host.Host;
import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Intro voice and video: recording, the length rule, the upload to OSS and the posted key. */
@RunWith(RobolectricTestRunner.class)
public class IntroRecordingTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // Clears the static that SharedPreferenceUtil holds before the user is saved, so nothing
        // from an earlier test is reused.
        SharedPreferenceUtil.mPreference = null;
        SharedPreferenceUtil.saveUserToSharedPreference(new Gson().fromJson("{\"id\":9,\"user_id\":9,\"prefer_game_id\":2}", User.class), app);
        // Granted before any screen is built, so the activities' permission checks find them
        // granted.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Both sign routes answer with the fixed key id k and signature s; a test below shows that
        // the voice upload makes no PUT when its sign route is missing.
        server = Host.startServer("{\"routes\":{\"GET /coachIntroAudio\":{\"data\":{\"audio_address\":\"\"}},"
                + "\"GET /coachIntroAudio/sign\":{\"data\":{\"access_key_id\":\"k\",\"signature\":\"s\"}},"
                + "\"GET /vod/sign\":{\"data\":{\"access_key_id\":\"k\",\"signature\":\"s\"}}}}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Sends one event at view point (10, 10), with down time and event time both set to now,
     * straight to the view, so its touch handling runs without a real gesture.
     */
    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
    }

    @Test
    public void voiceUnderFiveSecondsIsRefusedLongerIsUploadedThenPosted() throws Exception {
        VoiceRecordActivity screen = Robolectric.buildActivity(VoiceRecordActivity.class).setup().get();
        View record = screen.findViewById(R.id.voice_record);
        touch(record, MotionEvent.ACTION_DOWN);
        Host.run(300);
        // 300 ms of holding is under the minimum, so releasing gives the too-short toast and no
        // take is accepted.
        touch(record, MotionEvent.ACTION_UP);
        Host.run(300);
        assertEquals("录音时间太短，请重新录制！", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.voice_finish).performClick();
        Host.run(300);
        // With no accepted take, finish makes no lookup of the stored voice at all.
        assertNull(server.last("GET", "/coachIntroAudio"));

        touch(record, MotionEvent.ACTION_DOWN);
        // 5000 ms of real time between down and up counts as 5 seconds, which is enough to pass
        // the rule.
        Host.run(5000);
        touch(record, MotionEvent.ACTION_UP);
        Files.write(new File(screen.filePath).toPath(), new byte[]{5, 6, 7}); // the take: the recorder here writes none
        screen.findViewById(R.id.voice_finish).performClick();
        Host.run(2000);
        StandInServer.Request put = server.last("PUT", ".mp3");
        assertArrayEquals(new byte[]{5, 6, 7}, server.object(put.path));
        Map<String, String> form = server.last("POST", "/coachIntroAudio/").form;
        // The posted audio field is the last part of the PUT path, so the uploaded key is the one
        // that gets posted; the length goes as whole seconds, here 5.
        assertTrue(put.path.endsWith("/" + form.get("audio")));
        assertEquals("5", form.get("audio_length"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void failedLookupOfTheOldVoiceUploadsNothing() throws Exception {
        server.stop();
        server = Host.startServer("{\"routes\":{\"GET /coachIntroAudio/sign\":{\"data\":{\"access_key_id\":\"k\",\"signature\":\"s\"}}}}");
        VoiceRecordActivity screen = Robolectric.buildActivity(VoiceRecordActivity.class).setup().get();
        View record = screen.findViewById(R.id.voice_record);
        touch(record, MotionEvent.ACTION_DOWN);
        Host.run(5000);
        touch(record, MotionEvent.ACTION_UP);
        Files.write(new File(screen.filePath).toPath(), new byte[]{5, 6, 7});
        screen.findViewById(R.id.voice_finish).performClick();
        Host.run(2000);
        // The lookup of the stored voice has no route here, and no PUT follows its failure.
        assertNotNull(server.last("GET", "/coachIntroAudio"));
        assertNull(server.last("PUT", ".mp3"));
        assertEquals("not found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedVoiceUploadIsToldAndEndsTheProgress() throws Exception {
        server.stop();
        server = Host.startServer("{\"routes\":{\"GET /coachIntroAudio\":{\"data\":{\"audio_address\":\"\"}}}}");
        VoiceRecordActivity screen = Robolectric.buildActivity(VoiceRecordActivity.class).setup().get();
        View record = screen.findViewById(R.id.voice_record);
        touch(record, MotionEvent.ACTION_DOWN);
        Host.run(5000);
        touch(record, MotionEvent.ACTION_UP);
        Files.write(new File(screen.filePath).toPath(), new byte[]{5, 6, 7});
        screen.findViewById(R.id.voice_finish).performClick();
        Host.run(2000);
        assertNull(server.last("PUT", ".mp3"));
        assertEquals("语音上传失败，请重试", ShadowToast.getTextOfLatestToast());
        // getLatestDialog must return the progress dialog shown for the upload, and the check
        // needs it closed after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void interruptedPermissionRequestIsRefused() {
        VoiceRecordActivity screen = Robolectric.buildActivity(VoiceRecordActivity.class).setup().get();
        // Empty permission and result arrays are what Android passes when a request is
        // interrupted, and the screen treats that as refused.
        screen.onRequestPermissionsResult(VoiceRecordActivity.VOICE_REQUEST_CODE, new String[0], new int[0]);
        assertEquals("请打开录音权限进行录音", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recordedVideoIsShownAndUploaded() throws Exception {
        VideoUpLoadActivity upload = Robolectric.buildActivity(VideoUpLoadActivity.class).setup().get();
        assertFalse(upload.findViewById(R.id.btn_next_step).isEnabled());
        upload.findViewById(R.id.iv_add).performClick();
        // The add button starts the record screen for a result; that intent is reused to build the
        // record screen and later to answer the upload screen.
        Intent toRecord = shadowOf(upload).getNextStartedActivityForResult().intent;
        VideoRecordActivity record = Robolectric.buildActivity(VideoRecordActivity.class, toRecord).setup().get();
        Intent capture = shadowOf(record).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.getAction());
        // Capture goes through the platform camera with a limit of 15 seconds.
        assertEquals(15, capture.getIntExtra(MediaStore.EXTRA_DURATION_LIMIT, 0));
        File clip = new File(app.getCacheDir(), "clip.mp4");
        Files.write(clip.toPath(), new byte[]{1, 2, 3, 4});
        // The camera's answer is a file Uri to a clip in the cache dir.
        shadowOf(record).receiveResult(capture, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        assertTrue(record.isFinishing());
        Intent recorded = shadowOf(record).getResultIntent();
        // The record screen finishes with VIDEO_PATH naming a file that holds the clip's bytes.
        assertArrayEquals(new byte[]{1, 2, 3, 4}, Files.readAllBytes(new File(recorded.getStringExtra("VIDEO_PATH")).toPath()));

        shadowOf(upload).receiveResult(toRecord, Activity.RESULT_OK, recorded);
        assertNotNull(upload.findViewById(R.id.videoPlayer));
        assertEquals(View.GONE, upload.findViewById(R.id.rl_place_holder).getVisibility());
        assertTrue(upload.findViewById(R.id.btn_next_step).isEnabled());

        upload.findViewById(R.id.btn_next_step).performClick();
        Host.run(2000);
        StandInServer.Request put = server.last("PUT", ".mp4");
        assertArrayEquals(new byte[]{1, 2, 3, 4}, server.object(put.path));
        // The key posted to /vod as video ends the PUT path, which ties the post to the uploaded
        // object.
        assertTrue(put.path.endsWith(server.last("POST", "/vod").form.get("video")));
        assertTrue(upload.isFinishing());
    }

    @Test
    public void failedVideoUploadIsToldAndCanBeTriedAgain() throws Exception {
        VideoUpLoadActivity upload = Robolectric.buildActivity(VideoUpLoadActivity.class).setup().get();
        upload.findViewById(R.id.iv_add).performClick();
        Intent toRecord = shadowOf(upload).getNextStartedActivityForResult().intent;
        File clip = new File(app.getCacheDir(), "clip.mp4");
        Files.write(clip.toPath(), new byte[]{1, 2, 3, 4});
        // VIDEO_PATH is given by hand here, skipping the record screen.
        shadowOf(upload).receiveResult(toRecord, Activity.RESULT_OK, new Intent().putExtra("VIDEO_PATH", clip.getPath()));
        // With the server stopped after the clip is chosen, the signing and upload calls cannot be
        // answered.
        server.stop();
        upload.findViewById(R.id.btn_next_step).performClick();
        Host.run(3000);
        assertEquals("视频上传失败，请重试", ShadowToast.getTextOfLatestToast());
        // After the failure the next button is enabled again and the screen stays open, so the
        // upload can be retried.
        assertTrue(upload.findViewById(R.id.btn_next_step).isEnabled());
        assertFalse(upload.isFinishing());
    }
}
