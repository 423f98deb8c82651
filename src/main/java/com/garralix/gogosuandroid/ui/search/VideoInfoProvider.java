/*
 * Displays VideoInfo items as rows of a multitype RecyclerView list, using the item_video_info
 * layout that articles also use. Binding shows the play button, picks the thumbnail or the cover
 * image, and formats the date and counts as ArticleProvider does. It then gives the holder the
 * video's id, play link and play mode for its click listener. On a click, the listener logs a
 * Umeng event when the context is MainActivity. If the top running task is showing a
 * VideoPlayerActivity that is this same context, it finishes that activity. It then opens
 * DiscoveryShowContentActivity with the video id and, unless the play mode is "default", the play
 * link. Finally it sends a Google Analytics event.
 */
package com.garralix.gogosuandroid.ui.search;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.App;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Video.VideoInfo;
import com.garralix.gogosuandroid.ui.discovery.DiscoveryShowContentActivity;
import com.garralix.gogosuandroid.ui.main.MainActivity;
import com.garralix.gogosuandroid.ui.video.VideoPlayerActivity;
import com.garralix.gogosuandroid.util.DateTimeUtil;
import com.garralix.gogosuandroid.util.URLUtil;
import com.google.android.gms.analytics.HitBuilders;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class VideoInfoProvider extends ItemViewBinder<VideoInfo,VideoInfoProvider.ViewHolder> {

    /**
     * Used for the casts, the system service lookup and startActivity in the click handler, so it
     * must be an Activity.
     */
    Context context;

    public VideoInfoProvider(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_video_info, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull VideoInfo videoInfo) {
        // Set every time because the shared layout's button may have been hidden elsewhere.
        holder.imageView.setVisibility(View.VISIBLE);
        String mVodThumbnail;
        // An empty or null thumbnail falls back to the cover image, and both go through
        // getVodCDNURL.
        if (!TextUtils.isEmpty(videoInfo.getThumbnail())) {
            mVodThumbnail = URLUtil.getVodCDNURL(videoInfo.getThumbnail());
        } else {
            mVodThumbnail = URLUtil.getVodCDNURL(videoInfo.getCover_img());
        }
        holder.author.setText(videoInfo.getAuthor_name());
        holder.homeVideoCover.setImageURI(mVodThumbnail);

        holder.homeVideoTitle.setText(videoInfo.getTitle());
        // The string timestamp is parsed and multiplied by 1000; a non-numeric value throws
        // NumberFormatException during binding.
        long timestamp = Long.parseLong(DateTimeUtil.date2TimeStamp(videoInfo.getCreated_at()))*1000;
        holder.resource.setText(DateTimeUtil.DiscoveryTimeFormat(timestamp));
        holder.homeVideoCommentCount.setText(countFormat(videoInfo.getComment_count()));
        // Unlike ArticleProvider, the view count goes through Integer.valueOf before countFormat.
        holder.upVoteCount.setText(countFormat(Integer.valueOf(videoInfo.getView_count())));
        holder.setData(String.valueOf(videoInfo.getId()),videoInfo.getPlay_link(),videoInfo.getPlay_mode());
    }

    /**
     * Works as in ArticleProvider: counts from 10000 up become tens of thousands with one decimal,
     * so 25000 gives "2.5万". Smaller counts stay plain, so 800 gives "800".
     */
    public String countFormat(int Count) {
        String count;
        if (Count/10000 >= 1) {
            double wan = ((double) Count) / 10000;
            DecimalFormat df = new DecimalFormat("#.0");
            count = df.format(wan) + "万";
        }else {
            count = String.valueOf(Count);
        }
        return count;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.home_video_cover)
        SimpleDraweeView homeVideoCover;
        @Bind(R.id.home_video_title)
        TextView homeVideoTitle;
        @Bind(R.id.itemTypeIcon)
        ImageView itemTypeIcon;
        @Bind(R.id.resource)
        TextView resource;
        @Bind(R.id.home_video_upvote_count)
        TextView upVoteCount;
        @Bind(R.id.home_video_comment_count)
        TextView homeVideoCommentCount;
        @Bind(R.id.videoplayButton)
        ImageView imageView;
        @Bind(R.id.tv_author)
        TextView author;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The three values are captured as they are at bind time; each call replaces the row's
         * previous listener.
         */
        void setData(String mVodId, String mPlayLink, String mPlayMode){
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The cast to Activity throws ClassCastException if the context is not an
                    // Activity, even before the instanceof test.
                    if ((Activity) context instanceof MainActivity) {
                        MobclickAgent.onEvent(context.getApplicationContext(), "GGSHomePageScanVideo");
                    }
                    ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                    // Asks for at most one task; get(0) below throws if the returned list is
                    // empty.
                    List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
                    ActivityManager.RunningTaskInfo runningTaskInfo = runningTaskInfos.get(0);
                    ComponentName componentName = runningTaskInfo.topActivity;
                    String className = componentName.getClassName();
                    // Finishes the player only when the top task shows a VideoPlayerActivity and
                    // this provider's context is that player. The new content screen then opens in
                    // its place rather than on top of it.
                    if (className.contains("VideoPlayerActivity")) {
                        if (context instanceof VideoPlayerActivity) {
                            VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) context;
                            videoPlayerActivity.finish();
                        }
                    }
                    Intent intent = new Intent();
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setClass(context, DiscoveryShowContentActivity.class);
                    intent.putExtra("SELECTED_VOD_ID", mVodId);
                    // TextUtils.equals treats null as unequal to "default", so a null play mode
                    // still adds the play link.
                    if (!TextUtils.equals(mPlayMode, "default")) {
                        intent.putExtra("VIDEO_PLAY_LINK", mPlayLink);
                    }
                    context.startActivity(intent);
                    // Sent after startActivity, with the video id as the label.
                    App.getINSTANCE().getDefaultTracker().send(new HitBuilders.EventBuilder()
                            .setCategory("android_clickVideo")
                            .setLabel(String.valueOf(mVodId))
                            .build());
                }
            });
        }
    }
}
