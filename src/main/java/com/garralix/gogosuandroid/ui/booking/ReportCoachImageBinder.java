/*
 * Draws one image slot of a report form inside a RecyclerView driven by a MultiTypeAdapter. Each
 * ReportCoachOrderImageData is either the default add-image slot or a chosen picture loaded from a
 * file path. Clicks are passed out through three optional callback interfaces set with the
 * setters. The show and delete callbacks receive the item's current image index.
 */
package com.garralix.gogosuandroid.ui.booking;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Booking.ReportCoachOrderImageData;

import me.drakeet.multitype.ItemViewBinder;

public class ReportCoachImageBinder extends ItemViewBinder<ReportCoachOrderImageData, ReportCoachImageBinder.ViewHolder> {

    Context mContext;
    AddImageHandel addImageHandel;
    DeleteImageHandel deleteImageHandel;
    showCurrentSelectedImage showCurrentSelectedImageHandel;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The row is inflated without attaching to parent, because RecyclerView attaches it
        // itself.
        View rootView = inflater.inflate(R.layout.reportcoachorderimage, parent, false);
        mContext = parent.getContext();
        return new ViewHolder(rootView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ReportCoachOrderImageData item) {

        // The default slot shows the add-image drawable with the delete button hidden; any other
        // item shows its delete button and its picture.
        if (item.isDefaultImage()) {

            holder.deleteImage.setVisibility(View.GONE);
            holder.reportImage.setImageResource(R.drawable.ggs_reportcoach_addimage);

        } else {

            holder.deleteImage.setVisibility(View.VISIBLE);

            // The file is decoded on the binding thread at full size on each bind. decodeFile
            // returns null for an unreadable path, which leaves the ImageView empty.
            Bitmap bm = BitmapFactory.decodeFile(item.getImagePathUrl());
            holder.reportImage.setImageBitmap(bm);

        }

        // Listeners are replaced on each bind because holders are recycled. Without this, a holder
        // would keep the click action of the item it showed before.
        if (item.isDefaultImage()) {
            holder.reportImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (addImageHandel != null)
                        addImageHandel.addImage();
                }
            });
        } else {
            holder.reportImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (showCurrentSelectedImageHandel != null)
                        showCurrentSelectedImageHandel.showCurrentImageIndex(item.getCurrentImageIndex());
                }
            });
        }

        // Set for both kinds of item, but for the default slot the delete view is GONE and takes
        // no clicks.
        holder.deleteImage.setOnClickListener((v) -> {

            if (deleteImageHandel != null)
                deleteImageHandel.deleteImage(item.getCurrentImageIndex());
        });
    }


    /**
     * Handlers may stay null; each click checks for null and then does nothing.
     */
    public void setAddImageHandel(AddImageHandel addImageHandel) {
        this.addImageHandel = addImageHandel;
    }

    public void setDeleteImageHandel(DeleteImageHandel deleteImageHandel) {
        this.deleteImageHandel = deleteImageHandel;
    }

    public void setShowCurrentSelectedImageHandel(showCurrentSelectedImage showCurrentSelectedImageHandel) {
        this.showCurrentSelectedImageHandel = showCurrentSelectedImageHandel;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.report_image)
        ImageView reportImage;
        @Bind(R.id.delete_image)
        SimpleDraweeView deleteImage;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills reportImage and deleteImage from itemView, so both are ready before
            // onBindViewHolder uses them.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface AddImageHandel {
        public void addImage();
    }

    public interface DeleteImageHandel {
        public void deleteImage(int DeleteImageIndex);
    }

    public interface showCurrentSelectedImage {
        public void showCurrentImageIndex(int selectImageIndex);
    }


}
