/*
 * Renders one playlist entry as a list row and decides where tapping it leads. onCreateViewHolder
 * inflates the row and onBindViewHolder fills its counts, badges and click listener.
 * onClickVideoIntro chooses the target screen: a hottest or newest entry, or a playlist with
 * exactly one video, opens VideoPlayerActivity, and any other playlist opens GetVideoListActivity.
 * The context given to the constructor is used to start those activities.
 */
package com.garralix.gogosuandroid.ui.video.getvideoplaylist;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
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
import com.garralix.gogosuandroid.model.Video.GetPlayListData;
import com.garralix.gogosuandroid.ui.video.VideoPlayerActivity;
import com.garralix.gogosuandroid.ui.video.getvideolist.GetVideoListActivity;

import me.drakeet.multitype.ItemViewBinder;

public class    GetVideoPlayListViewProvider extends ItemViewBinder<GetPlayListData.PlaylistBean, GetVideoPlayListViewProvider.ViewHolder> {

    /**
     * Used only to start activities from a tap.
     */
    Context context;

    public GetVideoPlayListViewProvider(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                            @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_video_playlist_intro, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder,
                                    @NonNull final GetPlayListData.PlaylistBean playlist) {
        // Set again on every bind so a reused holder opens the playlist it shows now, not the one
        // it showed before.
        holder.mVideoIntro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickVideoIntro(playlist);
            }
        });

        holder.mPlayCount.setText(String.valueOf(playlist.getView_count()));
        holder.mCommentCount.setText(String.valueOf(playlist.getComment_count()));
        // Both badges are set in both directions because a reused holder may still show a badge
        // from an earlier entry.
        holder.mHottestVideoImage.setVisibility(playlist.isHottest() ? View.VISIBLE : View.GONE);
        holder.mNewestVideoImage.setVisibility(playlist.isNewest() ? View.VISIBLE : View.GONE);
    }


    /**
     * For example, hottest false, newest false and video_count 3 opens GetVideoListActivity with
     * this playlist's id and game id; with video_count 1 it opens the player on the cover video.
     */
    public void onClickVideoIntro(GetPlayListData.PlaylistBean playlist) {
        if (playlist.isHottest() || playlist.isNewest()) {
            Intent intent = new Intent(context, VideoPlayerActivity.class);
            // For hottest and newest entries the entry's own id is passed as the video id, as a
            // String.
            intent.putExtra("SELECTED_VOD_ID", String.valueOf(playlist.getId()));
            context.startActivity(intent);
        } else {
            // If playlist only has one video, start video player directly.
            if (playlist.getVideo_count() == 1) {
                Intent intent = new Intent(context, VideoPlayerActivity.class);
                intent.putExtra("SELECTED_VOD_ID", playlist.getCover_video_id());
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(context, GetVideoListActivity.class);
                // The playlist id and game id are passed in the types their getters return.
                intent.putExtra("SELECTED_PLAYLIST_ID", playlist.getId());
                intent.putExtra("SELECTED_GAME_ID", playlist.getGame_id());
                context.startActivity(intent);
            }
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.rl_video_intro)
        RelativeLayout mVideoIntro;
        @Bind(R.id.iv_video_thumbnail)
        SimpleDraweeView mThumbnail;
        @Bind(R.id.tv_video_title)
        TextView mTitle;
        @Bind(R.id.iv_video_play_count)
        TextView mPlayCount;
        @Bind(R.id.iv_video_comment_count)
        TextView mCommentCount;

        @Bind(R.id.iv_hottest_video)
        ImageView mHottestVideoImage;
        @Bind(R.id.iv_newest_video)
        ImageView mNewestVideoImage;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
