/*
 * Renders an HTML fragment per list item inside a Tencent WebView and shows a view count beside
 * it. On each bind the WebView is configured with JavaScript on, a MyWebViewClient, high render
 * priority and two script bridges. The fragment is then prefixed with a style head and loaded, and
 * the WebView is handed to the optional getWebView callback so the host can reach it. The context
 * captured in onCreateViewHolder is shared by all holders and is what both script bridges receive.
 */
package com.garralix.gogosuandroid.ui.discovery;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Discover.WebViewComponentData;
import com.garralix.gogosuandroid.ui.documents.tools.MJavascriptInterface;
import com.garralix.gogosuandroid.ui.documents.tools.MyJavascriptHrefInterface;
import com.garralix.gogosuandroid.ui.documents.tools.MyWebViewClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import me.drakeet.multitype.ItemViewBinder;

public class WebViewComponentBinder extends ItemViewBinder<WebViewComponentData, WebViewComponentBinder.ViewHolder> {

    Context context;
    getWebView getWebView;

    public void setGetWebView(WebViewComponentBinder.getWebView getWebView) {
        this.getWebView = getWebView;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_webview_layout, parent, false);
        context = parent.getContext();
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull WebViewComponentData item) {
        // JavaScript must be on for page scripts to call the two bridge objects registered below.
        holder.contentWebView.getSettings().setJavaScriptEnabled(true);
        holder.contentWebView.setWebViewClient(new MyWebViewClient());
        holder.contentWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        MJavascriptInterface imageClickInterface = new MJavascriptInterface(context);
        // Page scripts reach these objects as the globals imagelistener and urlListener, so these
        // names must match what scripts in the loaded content call.
        holder.contentWebView.addJavascriptInterface(
                imageClickInterface, "imagelistener"
        );

        MyJavascriptHrefInterface hrefClickInterface = new MyJavascriptHrefInterface(context);
        holder.contentWebView.addJavascriptInterface(
                hrefClickInterface, "urlListener"
        );

        // The head's img rule forces every image to the view's full width with proportional
        // height, so wide pictures do not overflow the item.
        StringBuilder css = new StringBuilder();
        css.append("<head>")
                .append("<style>")
                .append("img{")
                .append("width:100% !important;")
                .append(" height:auto;")
                .append("}")
                .append("</style>")
                .append("</head>");
        String html = css.toString() + item.getContent();
        holder.contentWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        // The callback runs once per bind, after loading of the content has been started.
        if (getWebView != null) {
            getWebView.getWebView(holder.contentWebView);
        }

        holder.mCount.setText(item.getCount());
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.webView)
        WebView contentWebView;

        @Bind(R.id.tv_view_count)
        TextView mCount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public interface getWebView {
        void getWebView(WebView webView);
    }


}
