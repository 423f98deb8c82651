/*
 * Shows a list of image URIs as tappable tiles and tracks one selected position, which is marked
 * by a border drawable. selected holds that position, or -1 for none, and can be read or preset
 * from outside. lastPosition and lastSimpleDraweeView remember the tile tapped last, so that a tap
 * on a different tile can clear the old border before drawing the new one. setItems only appends.
 */
package com.garralix.gogosuandroid.ui.setting.info;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

import java.util.ArrayList;
import java.util.List;

public class PreferGameAdapter extends RecyclerView.Adapter<PreferGameAdapter.MyViewHolder> {

    /**
     * Position tapped last, and -1 until the first tap. Unlike selected, it is kept when a repeat
     * tap removes the border.
     */
    int lastPosition = -1;
    int selected  = -1;
    SimpleDraweeView lastSimpleDraweeView;

    Context mContext;
    List<Uri> items = new ArrayList<>();

    public PreferGameAdapter(Context context) {
        mContext = context;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prefer_game, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.mSimpleDraweeView.setImageURI(items.get(position));
        // A recycled holder keeps the background of its old position, so the border is set from
        // selected, and the view shown for lastPosition is the one to clear on the next tap.
        holder.mSimpleDraweeView.setBackground(position == selected ? mContext.getResources().getDrawable(R.drawable.prefer_game_border) : null);
        if (position == lastPosition) {
            lastSimpleDraweeView = holder.mSimpleDraweeView;
        }
        // Each tap compares its position with lastPosition. A different tile moves the border, and
        // the same tile toggles it.
        holder.mSimpleDraweeView.setOnClickListener(v -> {
            if (lastPosition != position) {
                // lastPosition is -1 only before the first tap, while lastSimpleDraweeView is
                // still null, so there is no old border to clear.
                if (lastPosition != -1) {
                    lastSimpleDraweeView.setBackground(null);
                }
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.prefer_game_border);
                holder.mSimpleDraweeView.setBackground(drawable);
                selected = position;
            } else {
                // A border present means this tile is selected, so remove it and reset selected to
                // -1; otherwise restore it. Example: tapping tile 2 three times sets selected to
                // 2, then -1, then 2.
                if (holder.mSimpleDraweeView.getBackground() != null) {
                    holder.mSimpleDraweeView.setBackground(null);
                    selected = -1;
                } else {
                    Drawable drawable = mContext.getResources().getDrawable(R.drawable.prefer_game_border);
                    holder.mSimpleDraweeView.setBackground(drawable);
                    selected = position;
                }
            }
            // Recorded after either branch, so the next tap is compared against this tile and
            // clears this view.
            lastPosition = position;
            lastSimpleDraweeView = holder.mSimpleDraweeView;
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Adds to the existing list rather than replacing it, and sends no change notification to the
     * RecyclerView.
     */
    public void setItems(List<Uri> items){
        this.items.addAll(items);
    }

    /**
     * Holds the single image view of an item_prefer_game row, which ButterKnife binds in the
     * constructor.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_prefer_game)
        SimpleDraweeView mSimpleDraweeView;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
