/*
 * Binds topic records to a one-image list item: onCreateViewHolder inflates the layout and keeps
 * the parent's context, and onBindViewHolder loads the topic image through the CDN URL helper and
 * wires a tap on it. A tap first reports the topic id and name to the optional itemClick callback,
 * then opens VideoTopicListActivity with the same id and name as extras. The context field is
 * shared by every holder of this binder and is overwritten each time a new holder is created.
 */
package com.garralix.gogosuandroid.ui.discovery;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Discover.TopicData;
import com.garralix.gogosuandroid.util.URLUtil;

import me.drakeet.multitype.ItemViewBinder;

public class VideoTopicViewBinder extends ItemViewBinder<TopicData, VideoTopicViewBinder.ViewHolder> {

    Context context;
        /**
         * Optional listener set through setItemClick; when it is null, a tap still opens the list
         * screen.
         */
        TopicItemViewBinder.OnItemClick itemClick;
        public void setItemClick(TopicItemViewBinder.OnItemClick itemClick){
            this.itemClick = itemClick;
        }


    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_video_topic, parent, false);
        context = parent.getContext();
        return new ViewHolder(view);

    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TopicData item) {


        // The image and the click listener are set only when the image string is non-empty;
        // otherwise the holder's views are not touched by this bind.
        if (!TextUtils.isEmpty(item.getImg())) {
            holder.sdvTopic.setImageURI(URLUtil.getImageCDNURI(item.getImg()));
            holder.sdvTopic.setOnClickListener(v -> {
                if (itemClick != null){
                    itemClick.onClick(item.getId(),item.getName());
                }
                Intent intent = new Intent(context, VideoTopicListActivity.class);
                intent.putExtra("TOPIC_ID", item.getId());
                intent.putExtra("TOPIC_TOOLBAR_TITLE", item.getName());
                context.startActivity(intent);

            });
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.sdv_topic)
        SimpleDraweeView sdvTopic;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClick{
        void onClick(int id,String title);
    }

}
