/*
 * Robolectric tests of writing and sending a forum post with SendPostsActivity. The routes answer
 * a picture upload with a stored path and a post with id 6. setUp opens the screen through a
 * controller that the lifecycle test keeps using. pickPictures feeds a real JPEG through a fake
 * media provider and a picker result. The tests check that sending waits for both a title and
 * content, and that pictures are uploaded before the post and named in its imgs field. They also
 * cover failed uploads, failed posts, and leaving the screen mid-upload.
 */
package com.garralix.gogosuandroid.ui.forum;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.ui.discovery.Screens;
import com.garralix.gogosuandroid.ui.forum.sendPost.SendPostsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import host.Host;
import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SendPostTest {
    private static final String ROUTES = "{\"routes\":{\"POST /post/uploadImage\":{\"data\":\"forum/pic1.jpg\"},"
            + "\"POST /post\":{\"data\":{\"id\":6}}}}";
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;
    private ActivityController<SendPostsActivity> controller;
    private SendPostsActivity screen;
    /**
     * Whether the fake media provider returns a row for the picked photo; one test turns it off
     * before calling pickPictures.
     */
    private boolean photoInMediaIndex = true;

    @Before
    public void setUp() throws Exception {
        Screens.signIn(app);
        server = Host.startServer(ROUTES);
        controller = Robolectric.buildActivity(SendPostsActivity.class).setup();
        screen = controller.get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void write(String title, String content) {
        ((EditText) screen.findViewById(R.id.et_post_title)).setText(title);
        ((EditText) screen.findViewById(R.id.et_post_content)).setText(content);
    }

    @Test
    public void sendIsOffUntilTitleAndContentAreBothFilledThenPostsText() {
        assertFalse(screen.findViewById(R.id.tv_send).isEnabled());
        write("Hello", "");
        assertFalse(screen.findViewById(R.id.tv_send).isEnabled());
        write("Hello", "First post");
        screen.findViewById(R.id.tv_send).performClick();
        Host.run(600);
        Map<String, String> form = server.last("POST", "/post").form;
        assertEquals("Hello", form.get("title"));
        assertEquals("First post", form.get("content"));
        // game_id comes from the user that Screens.signIn saved, whose game is 1.
        assertEquals("1", form.get("game_id"));
        // A post that has been sent finishes the screen.
        assertTrue(screen.isFinishing());
    }

    /**
     * Picks count copies of one photo: count 1 answers with the data URI only, while count 2 also
     * sets ClipData with two items, the raw URI plus one more added in the loop.
     */
    private void pickPictures(int count) throws Exception {
        File photo = new File(app.getCacheDir(), "pic1.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 40 by 30 bitmap, so the width and height that later show up in imgs can be
            // checked.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        MatrixCursor media = new MatrixCursor(new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA});
        if (photoInMediaIndex) {
            media.addRow(new Object[]{1, photo.getAbsolutePath()});
        }
        // Every query to the media authority returns the same cursor, holding either one row with
        // the file path or none, whatever is asked.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return media; }
            public String getType(Uri u) { return null; }
            public Uri insert(Uri u, ContentValues v) { return null; }
            public int delete(Uri u, String s, String[] a) { return 0; }
            public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        });
        screen.findViewById(R.id.iv_add).performClick();
        Activity picker = Host.startNext();
        // The picker activity has started an activity for a result; the test answers that exact
        // request with RESULT_OK and the picked data.
        Intent asked = shadowOf(picker).getNextStartedActivityForResult().intent;
        Intent picked = new Intent().setData(Uri.fromFile(photo));
        if (count > 1) {
            ClipData clip = ClipData.newRawUri("", Uri.fromFile(photo));
            for (int i = 1; i < count; i++) {
                clip.addItem(new ClipData.Item(Uri.fromFile(photo)));
            }
            picked.setClipData(clip);
        }
        shadowOf(picker).receiveResult(asked, Activity.RESULT_OK, picked);
        Host.run(300);
    }

    @Test
    public void aPickedPictureIsUploadedThenSentWithThePost() throws Exception {
        write("Look", "My setup");
        pickPictures(1);
        screen.findViewById(R.id.tv_send).performClick();
        Host.run(1500);
        // The upload sends the image as a PNG data URI in the img field.
        assertTrue(server.last("POST", "/post/uploadImage").form.get("img").startsWith("data:image/png;base64,"));
        Map<String, String> form = server.last("POST", "/post").form;
        // imgs holds the path that the upload returned and the bitmap's width of 40.
        assertTrue(form.get("imgs"), form.get("imgs").contains("forum/pic1.jpg") && form.get("imgs").contains("\"width\":40"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void tappingAPictureThatTheMediaIndexDoesNotHoldOpensItInTheViewer() throws Exception {
        photoInMediaIndex = false;
        pickPictures(1);
        ((RecyclerView) screen.findViewById(R.id.pic_recycler)).getChildAt(0).performClick();
        // Without a media row, the tapped picture still opens the viewer, which receives the file
        // URI itself in MULTIPLE_PHOTO_URI.
        Intent viewer = shadowOf(app).getNextStartedActivity();
        assertEquals(Uri.fromFile(new File(app.getCacheDir(), "pic1.jpg")).toString(),
                viewer.getStringArrayListExtra("MULTIPLE_PHOTO_URI").get(0));
    }

    @Test
    public void aFailedPictureUploadEndsTheProgress() throws Exception {
        write("Look", "My setup");
        pickPictures(1);
        // Stopping the server after the picture is picked makes the upload started by send fail.
        server.stop();
        screen.findViewById(R.id.tv_send).performClick();
        Host.run(800);
        // The latest dialog, the progress shown while sending, must be closed after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aPostWhosePictureFailedToUploadIsSentAgainWithIt() throws Exception {
        write("Look", "My setup");
        pickPictures(1);
        server.stop();
        screen.findViewById(R.id.tv_send).performClick();
        Host.run(800);
        // A fresh server with the same routes lets the second send go through.
        server = Host.startServer(ROUTES);
        write("Look", "My setup!");
        screen.findViewById(R.id.tv_send).performClick();
        Host.run(1500);
        Map<String, String> form = server.last("POST", "/post").form;
        // String.valueOf keeps the check from throwing when imgs was not sent at all.
        assertTrue(form.toString(), String.valueOf(form.get("imgs")).contains("forum/pic1.jpg"));
    }

    @Test
    public void aPostThatFailedAfterItsPictureWasUploadedIsSentAgainWithItOnce() throws Exception {
        write("Look", "My setup");
        pickPictures(1);
        screen.findViewById(R.id.tv_send).performClick();
        // Polls in real time, up to 100 times every 100 ms, until the upload reaches the server,
        // then waits 200 ms more before stopping it, so the post request that follows cannot get
        // through.
        for (int i = 0; i < 100 && server.last("POST", "/post/uploadImage") == null; i++) {
            Thread.sleep(100);
        }
        Thread.sleep(200);
        assertTrue(server.last("POST", "/post/uploadImage") != null);
        server.stop();
        Host.run(800);
        server = Host.startServer(ROUTES);
        write("Look", "My setup!");
        screen.findViewById(R.id.tv_send).performClick();
        Host.run(1500);
        StandInServer.Request post = server.last("POST", "/post");
        assertTrue("no post was sent", post != null);
        // The second send reuses the uploaded picture: imgs lists it exactly once, with its size
        // of 40 by 30.
        assertEquals("[{\"url\":\"forum/pic1.jpg\",\"width\":40,\"height\":30}]", post.form.get("imgs"));
    }

    @Test
    public void leavingWhilePicturesUploadOnAFailingNetworkDoesNotCrash() throws Exception {
        write("Look", "My setup");
        // Two pictures are picked, and the server is stopped before sending.
        pickPictures(2);
        server.stop();
        screen.findViewById(R.id.tv_send).performClick();
        Thread.sleep(1000);
        // The activity is destroyed one second after send, before Host.run lets the remaining work
        // go on.
        controller.pause().stop().destroy();
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        // Uncaught exceptions on this thread during Host.run are collected instead of failing at
        // once, and the old handler is restored in finally so later tests keep the usual
        // behaviour.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            Host.run(500);
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }
        assertTrue(crashes.toString(), crashes.isEmpty());
    }
}
