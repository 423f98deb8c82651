/*
 * Loads one page in the SDK's WebView and sets up the toolbar and share button around it.
 * initViews reads the extras into url and title, configures the WebView and starts the load.
 * initToolBar then sets up the toolbar and writes title into mToolbarTitle, so it relies on
 * initViews having run first. After each page finishes, a script reads the page's meta description
 * and hands it to a JavaScript bridge built with this activity, which offers setDescription for
 * storing it. The share click reads that field when it is tapped.
 */
package com.garralix.gogosuandroid.ui.strategy;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.documents.tools.MyJavascriptMetaDescriptionInterface;
import com.garralix.gogosuandroid.util.UMengShareUtil;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Shows the web page of the "WEBVIEW_URL_ADDRESS" extra. The toolbar shows "WEBVIEW_TOOLBAR_TITLE",
 * or the page's own title when that extra is missing; "WEBVIEW_SHAREABLE" adds a share button that
 * shares the page with its meta description.
 */
public class StrategyActivity extends BaseAbsActivity {
    /**
     * Passes the content of the first meta element named description to the object registered as
     * descriptionListener, or an empty string when there is no such element; that name must match
     * the one given to addJavascriptInterface.
     */
    private static final String READ_DESCRIPTION = "javascript:(function(){"
            + "var m=document.querySelector('meta[name=\"description\"]');"
            + "window.descriptionListener.getDescription(m?m.content:'');})()";

    Toolbar mToolbar;
    TextView mToolbarTitle;
    ImageView mShare;
    WebView mWebView;
    String url;
    String title;
    String description;

    @Override
    public int getLayoutId() {
        return R.layout.activity_strategy;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        mShare = (ImageView) findViewById(R.id.iv_share);
        mWebView = (WebView) findViewById(R.id.web_strategy);
        url = getIntent().getStringExtra("WEBVIEW_URL_ADDRESS");
        title = getIntent().getStringExtra("WEBVIEW_TOOLBAR_TITLE");

        // The description script needs JavaScript, and the wide viewport with overview mode fits
        // wide pages to the screen width.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String s) {
                super.onReceivedTitle(view, s);
                // The page title is used only when the title extra is null or empty, and each
                // later title replaces the earlier one.
                if (TextUtils.isEmpty(title) && s != null) {
                    mToolbarTitle.setText(s);
                }
            }
        });
        mWebView.addJavascriptInterface(new MyJavascriptMetaDescriptionInterface(this), "descriptionListener");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String s) {
                super.onPageFinished(view, s);
                // Runs after every finished load, so the stored description follows the page
                // loaded last.
                view.loadUrl(READ_DESCRIPTION);
            }
        });
        mWebView.loadUrl(url);

        if (getIntent().getBooleanExtra("WEBVIEW_SHAREABLE", false)) {
            mShare.setVisibility(View.VISIBLE);
            // url and description are read at tap time, so before any description has been set the
            // share gets null.
            mShare.setOnClickListener(v -> UMengShareUtil.shareFeedback(this, url, description));
        }
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public void initToolBar() {
        setSupportActionBar(mToolbar);
        // Hides the action bar's own title so that only mToolbarTitle shows text.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        mToolbar.setNavigationOnClickListener(v -> finish());
        mToolbarTitle.setText(title);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the WebView after the activity itself is torn down.
        mWebView.destroy();
    }
}
