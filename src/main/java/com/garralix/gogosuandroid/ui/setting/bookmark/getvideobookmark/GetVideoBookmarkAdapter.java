/*
 * Shows a user's bookmarked videos as RecyclerView rows and opens the player when a row is tapped.
 * The caller supplies the data through setItems. onCreateViewHolder inflates a row whose views
 * MyViewHolder binds via ButterKnife, and onBindViewHolder fills them from the item at the given
 * position. A tap first asks the hosting GetVideoBookmarkActivity to update the play count, then
 * starts VideoPlayerActivity with the video's details as extras.
 */
package com.garralix.gogosuandroid.ui.setting.bookmark.getvideobookmark;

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
import com.garralix.gogosuandroid.model.Bookmark.GetBookmarkVideoData;
import com.garralix.gogosuandroid.ui.video.VideoPlayerActivity;
import com.garralix.gogosuandroid.util.URLUtil;

import java.util.ArrayList;
import java.util.List;

public class GetVideoBookmarkAdapter extends RecyclerView.Adapter<GetVideoBookmarkAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * Starts empty, so getItemCount returns zero until setItems is first called.
     */
    private List<GetBookmarkVideoData> items = new ArrayList<>();

    public GetVideoBookmarkAdapter(Context context) {
        mContext = context;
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

        @Bind(R.id.iv_video_comment_count)
        TextView mCommentCount;

        @Bind(R.id.iv_video_likeness)
        ImageView mVideoLikeness;

        @Bind(R.id.iv_video_unlikeness)
        ImageView mVideoUnlikeness;


        public MyViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves attaching the row to the RecyclerView, while
        // parent still supplies the layout parameters.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_intro, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final GetBookmarkVideoData video = items.get(position);
        holder.mThumbnail.setImageURI(Uri.parse(URLUtil.getVodCDNURL(video.getVideo().getThumbnail())));
        holder.mTitle.setText(video.getVideo().getTitle());
        // Appending an empty string converts the view count to text before it reaches setText.
        holder.mPlayCount.setText(video.getVideo().getView_count() + "");
        holder.mVideoLikeness.setVisibility(View.VISIBLE);
        holder.mCommentCount.setText(String.valueOf(video.getVideo().getComment_count()));

        holder.mVideoIntro.setOnClickListener(new View.OnClickListener() {
            // The context is cast to GetVideoBookmarkActivity on tap, so the adapter must be built
            // with that activity or the click throws ClassCastException before the player
            // launches.
            @Override
            public void onClick(View v) {
                ((GetVideoBookmarkActivity)mContext).updatePlayCount(String.valueOf(video.getVideo().getId()), "garralix");
                Intent intent = new Intent(mContext, VideoPlayerActivity.class);
                // The id and view count are passed as strings. The thumbnail and link are resolved
                // through URLUtil.getVodCDNURL, the same way as the thumbnail image shown in the
                // row.
                intent.putExtra("SELECTED_VOD_ID", String.valueOf(video.getVideo().getId()));
                intent.putExtra("SELECTED_VOD_TITLE", video.getVideo().getTitle());
                intent.putExtra("SELECTED_VOD_THUMBNAIL", URLUtil.getVodCDNURL(video.getVideo().getThumbnail()));
                intent.putExtra("SELECTED_VOD_URL", URLUtil.getVodCDNURL(video.getVideo().getLink()));
                intent.putExtra("SELECTED_VOD_SOURCE", video.getVideo().getAuthor_name());
                intent.putExtra("SELECTED_VOD_COUNT", String.valueOf(video.getVideo().getView_count()));
                intent.putExtra("SELECTED_VOD_CREATED", video.getVideo().getCreated_at());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps the caller's list reference instead of copying it and does not notify observers, so
     * the rows reflect the new list only once the RecyclerView refreshes.
     */
    public void setItems(List<GetBookmarkVideoData> items) {
        this.items = items;
    }
}
