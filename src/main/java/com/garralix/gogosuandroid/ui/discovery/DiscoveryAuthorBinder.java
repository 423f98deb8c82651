/*
 * Renders an AuthorData item as one row of a multitype RecyclerView list. onCreateViewHolder
 * inflates the author row layout and wraps it in a ViewHolder, whose constructor fills the
 * annotated view fields. onBindViewHolder then copies the item's title, name and image URL into
 * those views each time the row is shown or recycled.
 */
package com.garralix.gogosuandroid.ui.discovery;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Discover.AuthorData;
import com.garralix.gogosuandroid.util.URLUtil;

import me.drakeet.multitype.ItemViewBinder;

public class DiscoveryAuthorBinder extends ItemViewBinder<AuthorData, DiscoveryAuthorBinder.ViewHolder> {



    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull final LayoutInflater inflater, @NonNull final ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_discovery_author_layout, parent, false);
        return  new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final AuthorData item) {
        holder.mTitle.setText(item.getTitle());
        // The item's url passes through URLUtil.getImageCDNURI, and the resulting URI is handed to
        // the drawee view to load the avatar.
        holder.sdvAvatar.setImageURI(URLUtil.getImageCDNURI(item.getUrl()));
        holder.tvName.setText(item.getName());



        // Each bind sets a fresh listener, which replaces the one left from any earlier item, so a
        // recycled row never keeps a handler tied to its old item.
        holder.tvFollow.setOnClickListener(view ->{

        });


    }








    public static class  ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.sdv_avatar)
        SimpleDraweeView sdvAvatar;
        @Bind(R.id.tv_follow)
        CheckBox tvFollow;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_title)
        TextView mTitle;

        public ViewHolder(View root){
            super(root);
            ButterKnife.bind(this, root);
        }

    }
}
