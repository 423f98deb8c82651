/*
 * Robolectric tests of the album settings screen against a stubbed server that returns two photos
 * for user 7. They cover the grid contents, the intent for the full-screen viewer, and deleting a
 * photo through the confirm dialog. They also check that closing the screen while requests are
 * still pending produces neither a toast nor an uncaught exception. setUp saves the user and
 * starts the server before any screen is built, and tearDown stops that server.
 */
package com.garralix.gogosuandroid.ui.setting.album;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import host.Host;
import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J3: the album lists the user's photos, opens one full screen and deletes one. */
@RunWith(RobolectricTestRunner.class)
public class SettingAlbumTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        SharedPreferenceUtil.mPreference = null;
        // Both id and user_id are 7, and the first test checks that the album request sends
        // user_id 7.
        SharedPreferenceUtil.saveUserToSharedPreference(new Gson().fromJson("{\"id\":7,\"user_id\":7}", User.class), app);
        server = Host.startServer("{\"routes\":{\"GET /userAlbum\":{\"data\":["
                + "{\"id\":11,\"user_id\":7,\"album_pic\":\"a/1.jpg\"},{\"id\":12,\"user_id\":7,\"album_pic\":\"a/2.jpg\"}]}}}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void albumShowsPhotosOpensOneAndDeletesOne() {
        SettingAlbumActivity screen = Robolectric.buildActivity(SettingAlbumActivity.class).setup().get();
        Host.run(500);
        assertEquals("7", server.last("GET", "/userAlbum").query.get("user_id"));
        RecyclerView grid = (RecyclerView) screen.findViewById(R.id.recyclerView_setting_album);
        // The adapter reports three items for the two photos. Positions 0 and 1 map to the two
        // photos, as the viewer and delete steps below show.
        assertEquals(3, grid.getAdapter().getItemCount());

        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.simpleDraweeView_setting_album).performClick();
        Intent viewer = shadowOf(app).getNextStartedActivity();
        // Tapping position 1 passes the whole list of two photos and starts the pager at index 1,
        // rather than passing only the tapped photo.
        assertEquals(2, viewer.getStringArrayListExtra("MULTIPLE_PHOTO_URI").size());
        assertEquals(1, viewer.getIntExtra("MULTIPLE_PHOTO_VIEW_PAGER_CURRENT_POSITION", -1));

        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageButton_setting_album_delete).performClick();
        // deletePhotoDialog is read directly from the activity. Confirming it deletes photo 11,
        // the one at position 0, and the grid then drops to two items.
        screen.deletePhotoDialog.getActionButton(DialogAction.POSITIVE).performClick();
        Host.run(500);
        assertEquals("/userAlbum/11", server.last("DELETE", "/userAlbum/11").path);
        assertEquals(2, grid.getAdapter().getItemCount());
    }

    @Test
    public void leavingBeforeTheAlbumArrivesShowsNothingAfterwards() {
        // Only create() runs before destroy(), so the album reply arrives after the screen is gone
        // and must not surface a toast.
        Robolectric.buildActivity(SettingAlbumActivity.class).create().destroy();
        Host.run(500);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingWhileTwoDeletesAreUnderwayDoesNotCrash() {
        ActivityController<SettingAlbumActivity> controller = Robolectric.buildActivity(SettingAlbumActivity.class).setup();
        SettingAlbumActivity screen = controller.get();
        Host.run(500);
        RecyclerView grid = (RecyclerView) screen.findViewById(R.id.recyclerView_setting_album);
        for (int i = 0; i < 2; i++) {
            // The grid is measured and laid out again on each round so that position 0 has a bound
            // view holder after the first removal.
            grid.measure(0, 0);
            grid.layout(0, 0, 480, 800);
            grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageButton_setting_album_delete).performClick();
            screen.deletePhotoDialog.getActionButton(DialogAction.POSITIVE).performClick();
        }
        // Tears the screen down while both DELETE requests may still be pending.
        controller.pause().stop().destroy();
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        // Records crashes raised on this thread during the run, and the finally block restores the
        // previous handler so later tests keep their normal crash handling.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            Host.run(500);
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }
        assertTrue(crashes.toString(), crashes.isEmpty());
    }
}
