/*
 * Renders a videotitleItem as a single text row in a multitype list. onCreateViewHolder inflates
 * provider_texttitle, the ViewHolder binds its title TextView when it is built, and
 * onBindViewHolder writes the item's name into it. The provider keeps no state of its own.
 */
package com.garralix.gogosuandroid.ui.video;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

import me.drakeet.multitype.ItemViewBinder;

public class VideoTitleProvider extends ItemViewBinder<videotitleItem, VideoTitleProvider.ViewHolder> {


    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.provider_texttitle, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull videotitleItem titleItem) {
        // Each rebind overwrites the text, so a recycled holder never shows a leftover title.
        holder.title.setText(titleItem.getName());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.title)
        TextView title;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
