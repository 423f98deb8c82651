/*
 * Shows a BookmarkData item as an up-vote icon plus a count, and toggles the vote on tap.
 * onCreateViewHolder captures the parent's Context, which changeLayout needs for drawables and
 * strings, so changeLayout works only after a holder has been created. onBindViewHolder draws the
 * current state. The click listener flips the item's flag, redraws, and passes the adapter
 * position and the new state to the optional listener.
 */
package com.garralix.gogosuandroid.ui.discovery;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Discover.BookmarkData;
import com.garralix.gogosuandroid.util.ClickInterface.OnBinderItemClickListener;

import me.drakeet.multitype.ItemViewBinder;

public class DiscoveryBookmarkBinder extends ItemViewBinder<BookmarkData, DiscoveryBookmarkBinder.ViewHolder> {



    /**
     * Optional; while it is null, taps still toggle and redraw but nothing is notified.
     */
    OnBinderItemClickListener onBinderItemClickListener;
    Context context;

    public void setOnBinderItemClickListener(OnBinderItemClickListener onBinderItemClickListener){
        this.onBinderItemClickListener = onBinderItemClickListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull final LayoutInflater inflater, @NonNull final ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_follow_layout, parent, false);
        // Held on the binder rather than per holder; each new holder overwrites it with its own
        // parent's context.
        context = parent.getContext();
        return  new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final BookmarkData item) {
        changeLayout(item.isHasBookmarked(), holder.tvBookmarkCount,holder.tvFollow, item.getBookmarkCount());
        holder.tvFollow.setOnClickListener(view ->{
            // Mutates the model item itself, so the toggled state is still there when the row is
            // bound again after scrolling.
            item.setHasBookmarked(!item.isHasBookmarked());
            changeLayout(item.isHasBookmarked(), holder.tvBookmarkCount,holder.tvFollow, item.getBookmarkCount());
            if(onBinderItemClickListener !=null){
                onBinderItemClickListener.onClicked(holder.getAdapterPosition(), item.isHasBookmarked());
            }

        });


    }

    /**
     * Voted shows the grey icon and bookmarkNum+1, otherwise the light icon and bookmarkNum; with
     * bookmarkNum 7 the text reads 7 before a tap and 8 after, while the stored count stays 7.
     */
    public void changeLayout(boolean isFollowed, TextView num, ImageView imageView,int bookmarkNum) {
        if(isFollowed){
            imageView.setBackground(context.getResources().getDrawable(R.drawable.up_vote_grey));
            num.setText(String.format(context.getString(R.string.upvote_count), bookmarkNum+1));
        }else{
            imageView.setBackground(context.getResources().getDrawable(R.drawable.up_vote_light));
            num.setText(String.format(context.getString(R.string.upvote_count), bookmarkNum));
        }
    }

    public static class  ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_follow)
        ImageView tvFollow;
        @Bind(R.id.tv_bookmark_count)
        TextView tvBookmarkCount;

        public ViewHolder(View root){
            super(root);
            ButterKnife.bind(this, root);
        }

    }
}
