/*
 * Displays DocumentData articles as rows of a multitype RecyclerView list. The rows use the
 * item_video_info layout, the same one VideoInfoProvider uses. onBindViewHolder fills each row
 * from the item: the creation time becomes a relative-time label and both counts are shortened by
 * countFormat. It then hands the item to the holder, which sets a click listener. A click opens
 * DiscoveryShowContentActivity with the document's id, title and content, and sends a Google
 * Analytics event. The Context passed to the constructor is the one used to start that activity.
 */
package com.garralix.gogosuandroid.ui.search;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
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
import com.garralix.gogosuandroid.model.Documents.DocumentData;
import com.garralix.gogosuandroid.ui.discovery.DiscoveryShowContentActivity;
import com.garralix.gogosuandroid.util.DateTimeUtil;
import com.garralix.gogosuandroid.util.URLUtil;
import com.google.android.gms.analytics.HitBuilders;

import java.text.DecimalFormat;

import me.drakeet.multitype.ItemViewBinder;

public class ArticleProvider extends ItemViewBinder<DocumentData,ArticleProvider.ViewHolder> {

    /**
     * Read by the inner ViewHolder's click listener. It is stored unchanged, so it may be any
     * Context.
     */
    Context context;

    public ArticleProvider(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_video_info, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull DocumentData item) {
        // The string from date2TimeStamp is parsed as a long and multiplied by 1000 before
        // formatting. A non-numeric string makes Long.parseLong throw NumberFormatException during
        // binding.
        long timestamp = Long.parseLong(DateTimeUtil.date2TimeStamp(item.getCreated_at()))*1000;
        holder.resource.setText(DateTimeUtil.DiscoveryTimeFormat(timestamp));
        holder.homeVideoCommentCount.setText(countFormat(item.getComment_count()));
        holder.cover_img.setImageURI(URLUtil.getImageCDNURI(item.getCover_img()));
        holder.mAuthor.setText(item.getAuthor_name());
        // The play button is part of the shared video layout; articles hide it, while
        // VideoInfoProvider shows it.
        holder.mPlayButton.setVisibility(View.GONE);
        // The view count, not an upvote count, goes into the upVoteCount view.
        holder.upVoteCount.setText(countFormat(item.getView_count()));
        holder.title.setText(item.getTitle());
        // Must run on every bind, so that a recycled row's click opens the item it now shows and
        // not the previous one.
        holder.setData(item);
    }

    /**
     * Integer division makes the test true only for counts of 10000 or more. For example, 12345
     * becomes 1.2345, which the "#.0" pattern formats as "1.2万". 9999 stays "9999", and any
     * negative count is printed as is.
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

    /**
     * Inner, not static, so the click listener can reach the provider's context.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.itemTypeIcon)
        ImageView itemTypeIcon;
        @Bind(R.id.home_video_title)
        TextView title;
        @Bind(R.id.home_video_cover)
        SimpleDraweeView cover_img;
        @Bind(R.id.resource)
        TextView resource;
        @Bind(R.id.home_video_upvote_count)
        TextView upVoteCount;
        @Bind(R.id.home_video_comment_count)
        TextView homeVideoCommentCount;
        @Bind(R.id.videoplayButton)
        ImageView mPlayButton;
        @Bind(R.id.tv_author)
        TextView mAuthor;



        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Replaces any earlier listener on the row, and the listener captures the item bound now.
         */
        void setData(DocumentData data) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent();
                    intent.setClass(context,DiscoveryShowContentActivity.class);
                    // The numeric id is sent as a String extra under DOCUMENTID.
                    intent.putExtra("DOCUMENTID", String.valueOf(data.getId()));
                    intent.putExtra("TITLE", data.getTitle());
                    intent.putExtra("NEWSCONTENT", data.getContent());
                    intent.putExtra("TITLE",data.getTitle());
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the context is not
                    // an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);

                    // The event label is the document id, so clicks can be counted for each
                    // document.
                    App.getINSTANCE().getDefaultTracker().send(new HitBuilders.EventBuilder()
                            .setCategory("android_clickDocument")
                            .setLabel(String.valueOf(data.getId()))
                            .build());

                }
            });
        }
    }
}
