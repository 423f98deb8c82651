/*
 * Shows a post's cover images as a RecyclerView list. Each cell is inflated from
 * item_cover_pic_adapter and filled by Glide from the CDN form of the image's URL. Every cell
 * opens ShowPostActivity for the same post, using the id and title given to the constructor, so
 * tapping any image in the list leads to that one post.
 */
package com.garralix.gogosuandroid.ui.forum.showPosts;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Community.CoverImg;
import com.garralix.gogosuandroid.ui.forum.ShowPostActivity;
import com.garralix.gogosuandroid.util.URLUtil;

public class CoverPicAdapter extends RecyclerView.Adapter<CoverPicAdapter.ViewHolder>{

    Context context;
    CoverImg[] imags;
    int id;
    String title;

    public CoverPicAdapter(Context context, CoverImg[] imgs, int id, String title){
        this.context= context;
        this.imags = imgs;
        this.id= id;
        this.title = title;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cover_pic_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The position indexes imags directly, and getItemCount keeps it within the array's
        // length.
        Glide.with(context)
                .load(URLUtil.getImageCDNURI(imags[position].getUrl()))
                .into(holder.coverImage);
        // The listener ignores the position, because all cells share one post id and title.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, ShowPostActivity.class);
            intent.putExtra("POST_ID", id);
            intent.putExtra("POST_TITLE", title);
            context.startActivity(intent);
        });

    }

    @Override
    public int getItemCount() {
        // A null image array gives an empty list instead of a NullPointerException.
        return imags==null ? 0:imags.length;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.cover_image)
        ImageView coverImage;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
