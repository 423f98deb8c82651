/*
 * Shows each CoachStrengthPicData as a row that pairs a sample picture with an upload slot and a
 * numbered caption. onCreateViewHolder inflates item_upload_pic and keeps the parent's Context,
 * which the click handlers use to start an activity. A tap on the sample image opens
 * MultiplePhotoViewActivity with that one CDN image. A tap on the upload slot passes the row
 * position to OnPicPlusCLick, if one is set. The slot shows whatever getUploadUri returns when the
 * row is bound.
 */
package com.garralix.gogosuandroid.ui.coachmanagement.applyToBeCoach;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Coach.CoachStrengthPicData;
import com.garralix.gogosuandroid.ui.util.MultiplePhotoViewActivity;
import com.garralix.gogosuandroid.util.URLUtil;

import java.util.ArrayList;

import me.drakeet.multitype.ItemViewBinder;

public class UpLoadPicBinder extends ItemViewBinder<CoachStrengthPicData, UpLoadPicBinder.ViewHolder> {
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_upload_pic, parent, false);
        // Every holder is created under the same RecyclerView, so later holders reassign the same
        // parent Context.
        context = parent.getContext();
        return new ViewHolder(root);
    }

    /**
     * One list is shared by all rows; each sample tap clears it first, so it only holds the URI of
     * the image just tapped.
     */
    ArrayList<String> photos = new ArrayList<>();

    OnPicPlusCLick onPicPlusCLick;

    public void setOnPicPlusCLick(OnPicPlusCLick onPicPlusCLick) {
        this.onPicPlusCLick = onPicPlusCLick;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull CoachStrengthPicData item) {
        holder.sdvSimple.setImageURI(URLUtil.getImageCDNURI(item.getSamplePic()));
        holder.sdvSimple.setOnClickListener(v -> {
            photos.clear();
            photos.add(String.valueOf(URLUtil.getImageCDNURI(item.getSamplePic())));

            Intent intent = new Intent(context, MultiplePhotoViewActivity.class);
            intent.putStringArrayListExtra("MULTIPLE_PHOTO_URI", photos);
            // The viewer opens at index 0, the only entry the list holds.
            intent.putExtra("MULTIPLE_PHOTO_VIEW_PAGER_CURRENT_POSITION", 0);
            context.startActivity(intent);
        });
        holder.sdvAddPic.setImageURI(item.getUploadUri());
        holder.sdvAddPic.setOnClickListener(v -> {
            if (onPicPlusCLick != null) {
                // The position is read when the tap happens, so it stays correct after rows move.
                onPicPlusCLick.onPicPlusClick(getPosition(holder));
            }
        });
        // The caption counts from 1, so the row at position 0 reads "示例 1" and position 2 reads
        // "示例 3".
        holder.mSample.setText("示例 "+(holder.getPosition()+1));
    }

    Context context;

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.sdv_simple)
        SimpleDraweeView sdvSimple;
        @Bind(R.id.sdv_add_pic)
        SimpleDraweeView sdvAddPic;

        @Bind(R.id.tv_sample)
        TextView mSample;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }


    /**
     * Receives the position of the row whose upload slot was tapped.
     */
    public interface OnPicPlusCLick {
        void onPicPlusClick(int position);
    }
}
