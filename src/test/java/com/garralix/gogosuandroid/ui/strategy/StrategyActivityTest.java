/*
 * Opens StrategyActivity with Intent extras and checks three things: the URL its web view loaded,
 * the toolbar title, and whether the share control is visible.
 */
package com.garralix.gogosuandroid.ui.strategy;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StrategyActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private StrategyActivity open(Intent intent) {
        return Robolectric.buildActivity(StrategyActivity.class, intent).setup().get();
    }

    private static String loadedUrl(StrategyActivity activity) {
        // mWebView is a container whose first child is the WebView, and the Robolectric shadow
        // reports the last URL passed to loadUrl.
        return shadowOf((WebView) ((ViewGroup) activity.mWebView).getChildAt(0)).getLastLoadedUrl();
    }

    @Test
    public void showsThePageUnderTheTitleItWasOpenedWith() {
        StrategyActivity activity = open(new Intent(app, StrategyActivity.class)
                .putExtra("WEBVIEW_URL_ADDRESS", "http://www.wallet-app.example/ginfo")
                .putExtra("WEBVIEW_TOOLBAR_TITLE", "G币说明"));
        assertEquals("http://www.wallet-app.example/ginfo", loadedUrl(activity));
        assertEquals("G币说明", activity.mToolbarTitle.getText().toString());
        // Without WEBVIEW_SHAREABLE the share control stays gone; the next test sets it true to
        // make the control visible.
        assertEquals(View.GONE, activity.mShare.getVisibility());
    }

    @Test
    public void onlyAShareablePageOffersSharing() {
        StrategyActivity activity = open(new Intent(app, StrategyActivity.class)
                .putExtra("WEBVIEW_URL_ADDRESS", "http://www.tutoring.example/feedback/5")
                .putExtra("WEBVIEW_SHAREABLE", true));
        assertEquals(View.VISIBLE, activity.mShare.getVisibility());
        assertEquals("http://www.tutoring.example/feedback/5", loadedUrl(activity));
    }
}
