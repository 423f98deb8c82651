/*
 * Draws each TopicData as a list row with a cover image, name and video count, and opens
 * VideoTopicListActivity for that topic when the row is tapped. onBindViewHolder hands the item to
 * the holder's setData, which fills the views and installs the click listener. The listener uses
 * the context captured in onCreateViewHolder, so this binder must have created a holder first.
 */
package com.garralix.gogosuandroid.ui.discovery;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Discover.TopicData;
import com.garralix.gogosuandroid.util.URLUtil;

import me.drakeet.multitype.ItemViewBinder;

public class TopicListViewBinder extends ItemViewBinder<TopicData,TopicListViewBinder.ViewHolder>{
    Context context;
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        context= parent.getContext();
        View view = inflater.inflate(R.layout.item_topic_list_view,parent,false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TopicData item) {
        holder.setData(item);
    }



    class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.sdv_topic_pic)
        SimpleDraweeView sdvTopicPic;
        @Bind(R.id.tv_topic_name)
        TextView tvTopicName;
        @Bind(R.id.tv_video_count)
        TextView tvVideoCount;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
        public void setData(TopicData data){
            // The image path becomes a full URI through URLUtil.getImageCDNURI before the drawee
            // loads it.
            sdvTopicPic.setImageURI(URLUtil.getImageCDNURI(data.getImg()));
            tvTopicName.setText(data.getName());
            // A count of 12 shows as 12 followed by the fixed suffix, with no separator.
            tvVideoCount.setText(data.getVideo_count()+"个视频");
            itemView.setOnClickListener(v -> {
                // Each tap builds a new Intent from the bound item's name and id, so a rebound row
                // opens its current topic.
                Intent intent = new Intent(context, VideoTopicListActivity.class);
                intent.putExtra("TOPIC_TOOLBAR_TITLE",data.getName());
                intent.putExtra("TOPIC_ID",data.getId());
                context.startActivity(intent);
            });
        }
    }
}
