/*
 * Opens the photo viewers with their intent extras and closes them with a synthetic tap. tap sends
 * a down and an up at one point, after which each test expects the screen to be finishing. The
 * multiple viewer is also checked for its page count and start page, the single viewer for its
 * save toast.
 */
package com.garralix.gogosuandroid.ui.util;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import com.garralix.gogosuandroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import host.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J13: photo viewers open on the given photo and close on a tap. */
@RunWith(RobolectricTestRunner.class)
public class PhotoViewTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private void tap(View photo) {
        // Both events share the down time; the up follows 50 ms later at the same point (5, 5), so
        // there is no movement between them.
        long now = SystemClock.uptimeMillis();
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        Host.run(500);
    }

    @Test
    public void multipleViewerPagesFromTheGivenPosition() {
        ArrayList<String> photos = new ArrayList<>(Arrays.asList("http://img.example/1.jpg",
                "http://img.example/2.jpg", "http://img.example/3.jpg"));
        Activity screen = Robolectric.buildActivity(MultiplePhotoViewActivity.class,
                new Intent(app, MultiplePhotoViewActivity.class)
                        .putStringArrayListExtra("MULTIPLE_PHOTO_URI", photos)
                        .putExtra("MULTIPLE_PHOTO_VIEW_PAGER_CURRENT_POSITION", 2)).setup().get();
        // Three URIs must make three pages, and position extra 2 must open the third.
        ViewPager pager = (ViewPager) screen.findViewById(R.id.view_pager_multiple_photo);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
        // The tap goes to the pager's first child view.
        tap(pager.getChildAt(0));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void singleViewerSavesAndCloses() {
        // Only the file URI string of a.png in the cache directory is passed to the viewer.
        File photo = new File(app.getCacheDir(), "a.png");
        Activity screen = Robolectric.buildActivity(SinglePhotoViewActivity.class,
                new Intent(app, SinglePhotoViewActivity.class).putExtra("SINGLE_PHOTO_URI", Uri.fromFile(photo).toString())).setup().get();
        // The download button must report success with a toast.
        screen.findViewById(R.id.iv_download_image).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        tap(screen.findViewById(R.id.photo_drawee_view));
        assertTrue(screen.isFinishing());
    }
}
