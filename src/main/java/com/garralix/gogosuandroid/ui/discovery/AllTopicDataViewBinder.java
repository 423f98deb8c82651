/*
 * Shows each AllTopicData item in a multitype list as one square picture whose side is the width
 * given to the constructor. The item's own fields are never read, and the picture is always the
 * same local drawable. onCreateViewHolder inflates the cell, and the ViewHolder binds its image
 * view and puts a click handler on the whole cell. The handler reads the binder's listener only
 * when a click happens, so a listener set later still applies, and with no listener a click does
 * nothing.
 */
package com.garralix.gogosuandroid.ui.discovery;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Discover.AllTopicData;

import me.drakeet.multitype.ItemViewBinder;

public class AllTopicDataViewBinder extends ItemViewBinder<AllTopicData, AllTopicDataViewBinder.ViewHolder> {
    /**
     * Side length of every picture in pixels, used for both width and height; for example, 300
     * gives a 300 by 300 cell.
     */
    int width;
    OnItmCLick OnItmCLick;


    public AllTopicDataViewBinder(int width) {
        this.width = width;
    }

    public void setOnItmCLick(OnItmCLick onItemCLick) {
        OnItmCLick = onItemCLick;
    }

    @Override
    @NonNull
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_topic_binder, parent, false);
        return new ViewHolder(view);
    }


    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull AllTopicData item) {
        //加载本地资源图片
        Uri uri = new Uri.Builder()
                .scheme("res")
                .path(String.valueOf(R.drawable.all_topic))
                .build();
        // Reuses the view's current layout params and overwrites both sides, so the cell is square
        // whatever size the layout file gives it.
        ViewGroup.LayoutParams params = holder.topicPic.getLayoutParams();
        params.width = width;
        params.height = width;
        holder.topicPic.setLayoutParams(params);

        holder.topicPic.setImageURI(uri);


    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.topic_pic)
        SimpleDraweeView topicPic;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(v -> {
                if (OnItmCLick != null)
                    OnItmCLick.onCLick(v);
            });
        }
    }

    public interface OnItmCLick {
        void onCLick(View v);
    }

}
