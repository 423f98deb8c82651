/*
 * Renders one VideoInfoData item as a row in a MultiType list, choosing between an embedded web
 * player and the native video player. When the item has a play link, each bind builds a fresh
 * WebView inside the row's frame and loads that link. Otherwise the frame is hidden and a play
 * button launches a full-screen landscape player on the item's URL. The context captured when a
 * holder is created is reused by every later bind. After each bind, an optional getComponent
 * callback receives the web view and the row's player.
 */
package com.garralix.gogosuandroid.ui.discovery;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Discover.VideoInfoData;
import com.garralix.gogosuandroid.util.JZMediaIjkplayer;
import com.garralix.gogosuandroid.util.URLUtil;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import me.drakeet.multitype.ItemViewBinder;

public class VideoComponentBinder extends ItemViewBinder<VideoInfoData, VideoComponentBinder.ViewHolder> {
    /**
     * Taken from the parent in onCreateViewHolder, so it is set before any bind runs.
     */
    Context context;
    getComponent getComponent;
    /**
     * Holds the last WebView created by any bind; it is not cleared when a row without a play link
     * is bound.
     */
    WebView webView;

    @Override
    @NonNull
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_video_layout, parent, false);
        context = parent.getContext();
        return new ViewHolder(root);
    }

    public void setGetComponent(VideoComponentBinder.getComponent getComponent) {
        this.getComponent = getComponent;
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final VideoInfoData videoInfoData) {
        // A recycled row still holds the WebView of its last bind; it is taken out and destroyed,
        // so it neither stays under the new one nor keeps loading or playing.
        if (holder.flWeb.getChildCount() > 0) {
            WebView old = (WebView) holder.flWeb.getChildAt(0);
            holder.flWeb.removeAllViews();
            old.destroy();
        }
        // TextUtils.isEmpty is true for both null and empty, so either one sends the row to the
        // native player branch.
        if (!TextUtils.isEmpty(videoInfoData.getmPlayLink())) {
            holder.mPlay.setVisibility(View.GONE);
            webView = new WebView(context);
            holder.flWeb.addView(webView);
            // Strips every "/pure" segment and stores the result back on the item, so a link like
            // "a/pure/b" becomes "a/b" and a later bind of the same item finds nothing left to
            // remove.
            videoInfoData.setmPlayLink(videoInfoData.getmPlayLink().replace("/pure", ""));
            holder.flWeb.setVisibility(View.VISIBLE);
            final WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
                /*  设置使页面支持缩放 */

            webSettings.setUseWideViewPort(true);
            webSettings.setAllowFileAccess(false);
            webSettings.setSupportZoom(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setPluginsEnabled(true);
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            webView.setWebChromeClient(new WebChromeClient());
            // Returning true for every URL keeps the WebView from handling navigation itself: http
            // and https targets are loaded into the same view, and any other scheme is ignored.
            WebViewClient wvc = new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    String scheme = Uri.parse(url).getScheme();
                    if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                        view.loadUrl(url);
                    }
                    return true;
                }

            };
            webView.setWebViewClient(wvc);
            webView.loadUrl(videoInfoData.getmPlayLink());
        } else {
            holder.flWeb.setVisibility(View.GONE);
            holder.mPlay.setVisibility(View.VISIBLE);
            // The media backend is set through a static call, so it applies to every
            // JZVideoPlayer, not just this row.
            JZVideoPlayer.setMediaInterface(new JZMediaIjkplayer());
        }


        // The listener is set again on every bind, replacing the one left from the row's previous
        // item; landscape orientation is set just before the full-screen player starts.
        holder.mPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                holder.videoPlayer.startFullscreen(context, JZVideoPlayerStandard.class, videoInfoData.getUrl(), videoInfoData.getTitle());
            }
        });
        holder.tvViewCount.setText(videoInfoData.getCount());
        holder.mCover.setImageURI(URLUtil.getVodCDNURL(videoInfoData));
        holder.tvContent.setText(videoInfoData.getContent());
        // Skipped until a callback has been supplied through setGetComponent.
        if (getComponent != null) {
            getComponent.avoidComponent(webView,holder.videoPlayer);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.fl_web)
        FrameLayout flWeb;
        @Bind(R.id.videoPlayer)
        JZVideoPlayerStandard videoPlayer;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.iv_viewCount)
        ImageView ivViewCount;
        @Bind(R.id.tv_view_count)
        TextView tvViewCount;
        @Bind(R.id.videoplayButton)
        ImageView mPlay;
        @Bind(R.id.sdv_cover)
        SimpleDraweeView mCover;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface getComponent {
        public void avoidComponent(WebView webView, JZVideoPlayerStandard videoPlayerStandard);
    }
}
