/*
 * Shows a list of videos as RecyclerView rows, each with a thumbnail, title, play and comment
 * counts and a like or unlike icon. onBindViewHolder fills the text at once and hides both icons.
 * It then asks the hosting GetVideoListActivity for this video's likeness and shows one icon when
 * the reply arrives, if the row still shows the same video. Tapping a row reports a play to the
 * activity and opens VideoPlayerActivity with the video id. The list comes from setItems and is
 * read by position.
 */
package com.garralix.gogosuandroid.ui.video.getvideolist;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.Video.GetVideoListData;
import com.garralix.gogosuandroid.ui.video.VideoPlayerActivity;
import com.garralix.gogosuandroid.util.URLUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class GetVideoListAdapter extends RecyclerView.Adapter<GetVideoListAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * Starts empty, so getItemCount is zero and nothing is drawn until setItems supplies data.
     */
    private List<GetVideoListData.VideosBean> items = new ArrayList<>();

    /**
     * The context is later cast to GetVideoListActivity, so it must be that activity or the first
     * bind fails with a ClassCastException.
     */
    public GetVideoListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_video_intro, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final GetVideoListData.VideosBean video = items.get(position);
        // Thumbnail image
        holder.mThumbnail.setImageURI(Uri.parse(URLUtil.getVodCDNURL(video.getThumbnail())));
        // Text info
        holder.mTitle.setText(video.getTitle());
        // Appending "" turns the count into its decimal text, for example 1200 becomes "1200".
        holder.mPlayCount.setText(video.getView_count() + "");
        holder.mCommentCount.setText(String.valueOf(video.getComment_count()));
        // Hide both icons until the reply for this video arrives.
        holder.mVideoLikeness.setVisibility(View.GONE);
        holder.mVideoUnlikeness.setVisibility(View.GONE);
        // The tag records which video this holder shows now; a later rebind of a reused holder
        // overwrites it, and onNext compares against it.
        holder.itemView.setTag(video.getId());

        ((GetVideoListActivity) mContext).getVideoLikeness(Integer.parseInt(video.getId())).subscribe(new Subscriber<GarralixResourceApiResponse<Boolean>>() {
            @Override
            public void onCompleted() {

            }

            // On error nothing changes, so both icons stay hidden for this row.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(GarralixResourceApiResponse<Boolean> booleanGarralixResourceApiResponse) {
                // The holder may have been rebound to another video meanwhile.
                if (!video.getId().equals(holder.itemView.getTag())) {
                    return;
                }
                // true shows only the like icon, false only the unlike icon; each branch sets both
                // icons because the holder may carry state from an earlier video.
                if (booleanGarralixResourceApiResponse.getData()) {
                    holder.mVideoLikeness.setVisibility(View.VISIBLE);
                    holder.mVideoUnlikeness.setVisibility(View.GONE);
                } else {
                    holder.mVideoUnlikeness.setVisibility(View.VISIBLE);
                    holder.mVideoLikeness.setVisibility(View.GONE);
                }
            }
        });

        holder.mVideoIntro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Register view
                ((GetVideoListActivity)mContext).updatePlayCount(video.getId(),"garralix");
                // Start video player activity
                Intent intent = new Intent(mContext, VideoPlayerActivity.class);
                // The player reads the id as a String under SELECTED_VOD_ID.
                intent.putExtra("SELECTED_VOD_ID", video.getId());
                mContext.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps the caller's list object itself, with no copy, and tells RecyclerView nothing, so the
     * caller has to request a refresh after setting it.
     */
    public void setItems(List<GetVideoListData.VideosBean> items) {
        this.items = items;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.rl_video_intro)
        RelativeLayout mVideoIntro;
        @Bind(R.id.iv_video_thumbnail)
        SimpleDraweeView mThumbnail;
        @Bind(R.id.tv_video_title)
        TextView mTitle;
        @Bind(R.id.tv_video_play_count)
        TextView mPlayCount;
        @Bind(R.id.iv_video_likeness)
        ImageView mVideoLikeness;
        @Bind(R.id.iv_video_unlikeness)
        ImageView mVideoUnlikeness;
        @Bind(R.id.iv_video_comment_count)
        TextView mCommentCount;

        public MyViewHolder(View v) {
            super(v);
            // Fills the annotated fields from v through the matching ViewBinder.
            ButterKnife.bind(this, v);
        }
    }
}
