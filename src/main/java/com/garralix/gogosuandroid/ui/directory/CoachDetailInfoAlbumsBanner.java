/*
 * Shows a coach's photo album as a full-width carousel in a multi-type list. onCreateViewHolder
 * inflates the row, stores its context in a shared field and sets the row height to the screen
 * width. onBindViewHolder builds the list of image URLs and installs a page factory that inflates
 * a fresh page for each position. When the item has a video, page 0 shows the profile picture with
 * a play overlay, and taps go to the two optional callbacks set from outside.
 */
package com.garralix.gogosuandroid.ui.directory;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Coach.NewCoachData;
import com.garralix.gogosuandroid.util.ScreenUtil;
import com.garralix.gogosuandroid.util.URLUtil;
import com.synnapps.carouselview.CarouselView;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class CoachDetailInfoAlbumsBanner extends ItemViewBinder<NewCoachData,CoachDetailInfoAlbumsBanner.ViewHolder> {

    /**
     * Optional listeners; each tap checks for null first, so leaving one unset only makes that tap
     * do nothing.
     */
    TapImageAction tapImageAction;
    /**
     * Taken from the inflated row in onCreateViewHolder and read later by the page factory.
     */
    Context currentContext;
    PlayVideoAction playVideoAction;

    @Override
    protected void onBindViewHolder(@NonNull CoachDetailInfoAlbumsBanner.ViewHolder holder, @NonNull NewCoachData item) {
        // Page URLs in display order, where page index equals list index; a non-empty vod puts the
        // profile picture first, so two albums plus a video give three pages and album 0 lands on
        // page 1.
        List<String> images = new ArrayList<>();
        if(!TextUtils.isEmpty(item.getVod())){
            images.add(String.valueOf(URLUtil.getImageCDNURI(item.getProfile_pic())));
        }
        for(String singleImage : item.getAlbums()){
            images.add(String.valueOf(URLUtil.getImageCDNURI(singleImage)));
        }
        LayoutInflater inflater = LayoutInflater.from(currentContext);
        // Builds the view for one page; the lambda captures this bind's item and images list.
        holder.albumsView.setViewListener(position -> {
            View customView = LayoutInflater.from(currentContext).inflate(R.layout.item_profile_user_album, null);
            SimpleDraweeView pic = (SimpleDraweeView) customView.findViewById(R.id.album_image);
            SimpleDraweeView playVideoItem = (SimpleDraweeView) customView.findViewById(R.id.album_video);
            // Only page 0 of an item with a vod shows the play overlay; every other page hides it.
            if(!TextUtils.isEmpty(item.getVod()) && position == 0){
                playVideoItem.setVisibility(View.VISIBLE);
                playVideoItem.setOnClickListener(v -> {
                   if(playVideoAction != null){
                       playVideoAction.tapPlayVideo(item.getVod());
                   }
                });
            }else{
                playVideoItem.setVisibility(View.GONE);
            }
            pic.setImageURI(images.get(position));
            pic.setOnClickListener(v -> {
                if(tapImageAction != null){
                    // The reported index counts the profile-picture page when a vod exists.
                    tapImageAction.tapALbumsImageIndex(position);
                }
            });
            return customView;
        });
        // The page count comes from the same list the factory indexes, so every position passed to
        // it is in range.
        holder.albumsView.setPageCount(images.size());
    }

    @NonNull
    @Override
    protected CoachDetailInfoAlbumsBanner.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.coachinfodetail_albums,parent,false);
        ViewGroup.LayoutParams parmas = rootView.getLayoutParams();
        currentContext = rootView.getContext();
        int screenWidth = ScreenUtil.getScreenWidth(currentContext);
        // The height in pixels is the screen width, e.g. 1080 on a 1080-pixel-wide screen.
        parmas.height = screenWidth;
        rootView.setLayoutParams(parmas);
        return new CoachDetailInfoAlbumsBanner.ViewHolder(rootView);
    }

    public void setTapImageAction(TapImageAction action){
        this.tapImageAction = action;
    }

    public void setPlayVideoAction(PlayVideoAction playVideoAction) {
        this.playVideoAction = playVideoAction;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.coachinfodetail_albums)
        CarouselView albumsView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public interface TapImageAction {
        void tapALbumsImageIndex(int imageIndex);
    }

    public interface PlayVideoAction {
        void tapPlayVideo(String vodUrl);
    }
}
