/*
 * Lets page script open a link natively: openUrl takes urls[position], not the url argument, and
 * starts StrategyActivity with it as an extra.
 */
package com.garralix.gogosuandroid.ui.documents.tools;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.garralix.gogosuandroid.ui.strategy.StrategyActivity;

public class MyJavascriptHrefInterface {

    private Context context;

    public MyJavascriptHrefInterface(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public void openUrl(String url, String[] urls, int position) {
        // A null array or an index outside it is dropped silently; with three URLs, position 3
        // opens nothing.
        if (urls == null || position < 0 || position >= urls.length) {
            return;
        }
        Intent intent = new Intent(context, StrategyActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.putExtra("WEBVIEW_URL_ADDRESS", urls[position]);
        context.startActivity(intent);
    }
}
