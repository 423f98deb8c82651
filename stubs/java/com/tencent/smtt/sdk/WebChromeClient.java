// Replacement for the X5 browser-chrome callbacks, called by com.tencent.smtt.sdk.WebView from the platform's client.
package com.tencent.smtt.sdk;

public class WebChromeClient {
    public void onReceivedTitle(WebView view, String title) {
    }

    public void onProgressChanged(WebView view, int newProgress) {
    }
}
