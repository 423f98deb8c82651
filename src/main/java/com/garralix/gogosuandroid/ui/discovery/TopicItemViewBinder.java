/*
 * Draws each TopicData as a square image tile whose side is the width passed to the constructor.
 * Taps are reported as the topic's id and name to an OnItemClick listener set through
 * setItemClick. Image paths go through URLUtil.getImageCDNURI before they are loaded into the
 * SimpleDraweeView.
 */
package com.garralix.gogosuandroid.ui.discovery;

import android.content.Context;
import android.support.annotation.NonNull;
import android.net.Uri;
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

public class TopicItemViewBinder extends ItemViewBinder<TopicData, TopicItemViewBinder.ViewHolder> {
    Context context;
    int width;
    int hight;
    OnItemClick itemClick;

    public void setItemClick(OnItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public TopicItemViewBinder(Context context, int width) {
        this.context = context;
        this.width = width;
    }

    @NonNull
    @Override
    protected TopicItemViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_topic_binder, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull TopicItemViewBinder.ViewHolder holder, @NonNull TopicData item) {
        ViewGroup.LayoutParams params = holder.topicPic.getLayoutParams();
        // Both sides take width, so a width of 300 gives a 300 by 300 tile whatever size the
        // layout declares.
        params.width = width;
        params.height = width;
        holder.topicPic.setLayoutParams(params);
        // Only items with an image get a click action; tapping a tile without one does nothing.
        if (!TextUtils.isEmpty(item.getImg())) {
            holder.topicPic.setImageURI(URLUtil.getImageCDNURI(item.getImg()));
            holder.topicPic.setOnClickListener(v -> {
                if (itemClick != null) {
                    itemClick.onClick( item.getId(),item.getName());
                }
            });
        } else {
            // Both the image and the listener are cleared because holders are reused; otherwise a
            // recycled tile would keep showing and opening the previous topic.
            holder.topicPic.setImageURI((Uri) null);
            holder.topicPic.setOnClickListener(null);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.topic_pic)
        SimpleDraweeView topicPic;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the tapped topic's id and name.
     */
    public interface OnItemClick {
        void onClick(int id,String name);
    }
}
