/*
 * Shows each TestTagBean in a list as one RecyclerView row, with the bean's tag name in a
 * TextView. onCreateViewHolder inflates video_tag_item, the holder binds its TextView when it is
 * built, and onBindViewHolder fills that TextView for each position.
 */
package com.garralix.gogosuandroid.ui.video;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

import java.util.List;

public class VideoTagAdapter extends RecyclerView.Adapter<VideoTagAdapter.TagViewHolder> {

    Context context;
    /**
     * Held by reference and not copied, so changes the caller makes show only after a notify call;
     * it must be non-null because getItemCount reads its size.
     */
    List<TestTagBean> list;

    public VideoTagAdapter(Context context, List<TestTagBean> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(context).inflate(R.layout.video_tag_item, parent, false);
        return new TagViewHolder(root);
    }

    @Override
    public void onBindViewHolder(TagViewHolder holder, int position) {
        holder.tag.setText(list.get(position).getTagName());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class TagViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.video_tag)
        TextView tag;

        public TagViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
