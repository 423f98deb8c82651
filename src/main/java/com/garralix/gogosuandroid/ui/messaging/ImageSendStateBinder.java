/*
 * Shows a placeholder row for an image the current user is sending, with their avatar, a sized
 * placeholder picture, and either a progress spinner or a failure icon. The ViewHolder records the
 * image view's layout size once, when it is created. onBindViewHolder puts that size back before
 * adjustImage resizes the view for the item's width and height, so a reused row does not keep the
 * previous item's size. The item's type alone decides between progress and failure.
 */
package com.garralix.gogosuandroid.ui.messaging;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Chat.WhiteImage;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;

import me.drakeet.multitype.ItemViewBinder;

public class ImageSendStateBinder extends ItemViewBinder<WhiteImage, ImageSendStateBinder.ViewHolder> {
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_image_send_state, parent, false);
        return new ViewHolder(view);
    }
    /**
     * Avatar Uris by user id; only the current user's entry is read here.
     */
    public ArrayMap<Integer, Uri> mHashMap;
    private Context context;

    public ImageSendStateBinder(ArrayMap<Integer, Uri> hashMap, Context c) {
        this.mHashMap = hashMap;
        this.context = c;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull WhiteImage item) {
        // The avatar is always the current user's, whose id is read from shared preferences on
        // every bind.
        holder.avatar.setImageURI(mHashMap.get(SharedPreferenceUtil.getUserFromSharedPreference(context).getUser_id()));
        // Restore the captured size first, because adjustImage only overwrites the sides it picks
        // and leaves the others as found.
        holder.image.getLayoutParams().width = holder.imageWidth;
        holder.image.getLayoutParams().height = holder.imageHeight;
        adjustImage(holder.image, item);
        // Type 1002 marks a failed send
        if (item.getType() == 1002) {
            holder.mProgress.setVisibility(View.GONE);
            holder.mFail.setVisibility(View.VISIBLE);
        } else {
            holder.mProgress.setVisibility(View.VISIBLE);
            holder.mFail.setVisibility(View.GONE);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.simpleDraweeView_sent_avatar)
        SimpleDraweeView avatar;
        @Bind(R.id.simpleDraweeView_sent_image)
        SimpleDraweeView image;
        @Bind(R.id.imageView_sent_fail)
        ImageView mFail;
        @Bind(R.id.progressbar)
        ProgressBar mProgress;
        int imageWidth, imageHeight;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Captured before any bind changes the params, so these hold the layout's own size for
            // this row.
            imageWidth = image.getLayoutParams().width;
            imageHeight = image.getLayoutParams().height;
        }
    }

    /**
     * Picks a new width or height, capped at maxSide, and an aspect ratio from the item's pixel
     * size, then shows a fixed placeholder drawable instead of the image. Ratio tests use integer
     * division, so width / height > 2 holds only when width is at least three times height.
     */
    private void adjustImage(SimpleDraweeView simpleDraweeView, WhiteImage bitmap) {
        int originalHeight, originalWidth;
        int maxSide = 320;
        float widthOverHeight = 0;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) simpleDraweeView.getLayoutParams();
        originalHeight = bitmap.getHeight();
        originalWidth = bitmap.getWidth();
        int newWidth = 0, newHeight = 0;
        // Both sides under 320 keep their own size with no ratio, e.g. 200 x 150 stays 200 x 150.
        if (originalWidth < 320 && originalHeight < 320) {
            newWidth = originalWidth;
            newHeight = originalHeight;
        } else if (originalWidth <= 320 && originalHeight <= 320 || (originalWidth / originalHeight > 2)) {
            // One side over 320 and the other under, with a wide ratio, also keeps the original
            // size, e.g. 900 x 100.
            if ((originalHeight - 320) * (originalWidth - 320) < 0 && (originalWidth / originalHeight > 2)) {
                newWidth = originalWidth;
                newHeight = originalHeight;
            } else if (originalWidth > 320 && originalHeight > 320 && (originalWidth / originalHeight > 2)) {
                if (originalHeight < originalWidth) {
                    newHeight = maxSide;
                } else {
                    newWidth = maxSide;
                }
                widthOverHeight = (float) originalWidth / originalHeight;
            } else if (originalWidth < 320 && originalHeight < 320 && (originalWidth / originalHeight > 2)) {
                if (originalHeight < originalWidth) {
                    newHeight = maxSide;
                } else {
                    newWidth = maxSide;
                }
                widthOverHeight = (float) originalWidth / originalHeight;
            } else if (originalWidth > 320 && originalHeight > 320 && (originalWidth / originalHeight <= 2)) {
                if (originalHeight > originalWidth) {
                    newHeight = maxSide;
                } else {
                    newWidth = maxSide;
                }
                widthOverHeight = (float) originalWidth / originalHeight;
            }
        } else {
            // All other cases set the longer side to maxSide and apply the ratio. For example,
            // 1000x400 gets width maxSide with ratio 2.5.
            if (originalHeight > originalWidth) {

                newHeight = maxSide;
            } else {
                newWidth = maxSide;
            }
            widthOverHeight = (float) originalWidth / originalHeight;
        }

        // Zero marks a side that was not picked, so that side keeps the size restored in
        // onBindViewHolder.
        if (newHeight != 0) {
            layoutParams.height = newHeight;
        }
        if (newWidth != 0) {
            layoutParams.width = newWidth;
        }

        simpleDraweeView.setLayoutParams(layoutParams);
        if (widthOverHeight != 0) {
            simpleDraweeView.setAspectRatio(widthOverHeight);
        }
        // Drawable resource shown while the image is being sent
        Uri uri = Uri.parse("res://com.garralix.gogosuandroid/2130838881");
        simpleDraweeView.setImageURI(uri);
    }
}
