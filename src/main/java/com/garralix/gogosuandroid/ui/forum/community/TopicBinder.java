/*
 * Renders each Topics item as a list row for a MultiTypeAdapter. onCreateViewHolder inflates
 * item_topics_binder, and the ViewHoler constructor binds its three views through ButterKnife.
 * onBindViewHolder then fills them with the topic's image, name and post count. Holders are
 * reused, so each bind sets all three views.
 */
package com.garralix.gogosuandroid.ui.forum.community;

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
import com.garralix.gogosuandroid.model.Community.Topics;
import com.garralix.gogosuandroid.util.URLUtil;

import me.drakeet.multitype.ItemViewBinder;

public class TopicBinder extends ItemViewBinder<Topics, TopicBinder.ViewHoler> {
    @NonNull
    @Override
    protected ViewHoler onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_topics_binder, parent, false);
        return new ViewHoler(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHoler holder, @NonNull Topics item) {
        // URLUtil.getImageCDNURI builds the address the image view loads from the topic's img
        // value.
        holder.ivGgs.setImageURI(URLUtil.getImageCDNURI(item.getImg()));
        holder.tvGgs.setText(item.getName());
        // The count is wrapped in parentheses, so a doc_count of 12 shows as (12).
        holder.tvGgsPostCount.setText("(" + item.getDoc_count() + ")");

    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, which requires all three views
     * in the row layout.
     */
    class ViewHoler extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_ggs)
        SimpleDraweeView ivGgs;
        @Bind(R.id.tv_ggs)
        TextView tvGgs;
        @Bind(R.id.tv_ggs_post_count)
        TextView tvGgsPostCount;

        public ViewHoler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
