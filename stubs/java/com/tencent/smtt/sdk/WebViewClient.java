// Replacement for the X5 page callbacks, called by com.tencent.smtt.sdk.WebView from the platform's client.
package com.tencent.smtt.sdk;

public class WebViewClient {
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageFinished(WebView view, String url) {
    }
}
