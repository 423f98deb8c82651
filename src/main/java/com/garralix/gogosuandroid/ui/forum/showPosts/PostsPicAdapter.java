/*
 * Lists a post's pictures in a RecyclerView and loads each one from its CDN URL with Glide. The
 * cells are drawn from cover_imgs. Tapping one opens MultiplePhotoViewActivity with the separate
 * photos list and the tapped cell's position, so the viewer can open on that index.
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
import com.garralix.gogosuandroid.ui.util.MultiplePhotoViewActivity;
import com.garralix.gogosuandroid.util.URLUtil;

import java.util.ArrayList;

public class PostsPicAdapter extends RecyclerView.Adapter<PostsPicAdapter.ViewHolder> {

    CoverImg[] cover_imgs;
    ArrayList<String> photos = new ArrayList<>();
    Context context;

    public PostsPicAdapter(CoverImg[] imgs, ArrayList<String> photos){
        this.cover_imgs = imgs;
        this.photos = photos;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is taken from the parent here because the constructor receives none.
        // onBindViewHolder relies on it being set, which holds because RecyclerView creates a
        // holder before it binds one.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_posts_pic_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        Glide.with(context)
                .load(URLUtil.getImageCDNURI(cover_imgs[position].getUrl()))
                .into(holder.simpleDraweeView);
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, MultiplePhotoViewActivity.class);
            intent.putStringArrayListExtra("MULTIPLE_PHOTO_URI", photos);
            // The position captured by the lambda is the one the holder was bound with, and it is
            // sent as the viewer's starting page.
            intent.putExtra("MULTIPLE_PHOTO_VIEW_PAGER_CURRENT_POSITION", position);
            context.startActivity(intent);
        });
    }


    @Override
    public int getItemCount() {
        // A null array gives a count of 0, so onBindViewHolder is never asked for a position.
        return this.cover_imgs==null ? 0 : this.cover_imgs.length;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.sdv_posts_pic)
        ImageView simpleDraweeView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
