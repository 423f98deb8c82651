/*
 * Renders one ClassAdapterData as a grid row showing name, summary, price, length and a background
 * image, and makes the row clickable. onCreateViewHolder inflates the row and captures the
 * parent's Context and the app's analytics Tracker into fields that onBindViewHolder later uses
 * for colors, activity launches and events. Rows for unavailable classes are greyed and open the
 * support screen; available rows open the class detail screen and log an event. getBackground
 * picks the image path used both for the row and for the detail screen.
 */
package com.garralix.gogosuandroid.ui.profile.getClass;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.App;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Class.ClassAdapterData;
import com.garralix.gogosuandroid.ui.profile.classdetail.ClassDetailActivity;
import com.garralix.gogosuandroid.ui.support.ContactSupportActivity;
import com.garralix.gogosuandroid.util.URLUtil;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import me.drakeet.multitype.ItemViewBinder;

public class GetClassItemViewBinder extends ItemViewBinder<ClassAdapterData, GetClassItemViewBinder.ViewHolder> {

    Context mContext;
    Tracker mTracker;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_class, parent, false);
        // mContext and mTracker are shared by every holder this binder creates and are set here,
        // so binding depends on a holder having been created first.
        mContext = parent.getContext();
        App application = (App) mContext.getApplicationContext();
        mTracker = application.getDefaultTracker();
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ClassAdapterData classData) {

        holder.textview_class_name.setText(classData.getName());
        holder.textview_class_description.setText(classData.getSummary());
        // Coupon classes show the fixed text "40" rather than their own price.
        if (classData.isCouponClass() == 1) {
            holder.textview_class_price.setText("40");
        } else {
            holder.textview_class_price.setText(classData.getPrice());
        }
        holder.textview_class_length.setText(classData.getLength());

        if (!classData.isAvail()) {
            holder.mPriceHour.setBackgroundColor(mContext.getResources().getColor(R.color.grey_400));
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, ContactSupportActivity.class);
                intent.putExtra("CONTACT_SUPPORT_TYPE", "booking");
                mContext.startActivity(intent);
            });
        } else {
            // Restoring the drawable saved in the holder is needed because holders are reused: a
            // row that once showed an unavailable class would otherwise keep the grey background.
            holder.mPriceHour.setBackgroundDrawable(holder.defaultPriceHourBackground);
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, ClassDetailActivity.class);
                // The booking profile id is sent as a string by concatenation, and the background
                // is resolved the same way as the row's image.
                intent.putExtra("SELECTED_CLASS_ID", "" + classData.getBookingProfileId());
                intent.putExtra("SELECTED_CLASS_BG", getBackground(classData));
                // Track the click on a class detail
                mTracker.send(new HitBuilders.EventBuilder()
                        .setCategory("android_coachBooking")
                        .setAction("android_clickBookingDetail")
                        .setLabel(classData.getId())
                        .build());
                mContext.startActivity(intent);
            });
        }
        // The image is set on every bind, available or not, from the same path getBackground
        // resolves.
        holder.simpleDraweeViewClassBackground.setImageURI(URLUtil.getImageCDNURI(getBackground(classData)));
    }

    /**
     * Uses the class's own background when it is non-null, else a per-game asset path; for example
     * gameId 2 gives "assets/img/classbg/lol.png", and a gameId outside 1 to 8 returns an empty
     * string.
     */
    public String getBackground(ClassAdapterData classData) {
        String backImageString = "";
        if (classData.getBackground() == null) {
            switch (classData.getGameId()) {
                case 1:
                    backImageString = "assets/img/classbg/general.png";
                    break;
                case 2:
                    backImageString = "assets/img/classbg/lol.png";
                    break;
                case 3:
                    backImageString = "assets/img/classbg/ow_general.png";
                    break;
                case 4:
                    backImageString = "assets/img/classbg/pvp_general.png";
                    break;
                case 5:
                    backImageString = "assets/img/classbg/battlegrounds_teach.png";
                    break;
                case 6:
                    backImageString = "assets/img/classbg/csgo_teach.png";
                    break;
                case 7:
                    backImageString = "assets/img/classbg/paj_play.jpg";
                    break;
                case 8:
                    backImageString = "assets/img/classbg/knives_out_teach.jpg";
                    break;
                default:
                    break;
            }
        } else {
            backImageString = classData.getBackground();
        }
        return backImageString;
    }
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.textview_class_description)
        TextView textview_class_description;
        @Bind(R.id.textview_class_name)
        TextView textview_class_name;
        @Bind(R.id.textview_class_price)
        TextView textview_class_price;
        @Bind(R.id.textview_class_lenth)
        TextView textview_class_length;
        @Bind(R.id.simpleDraweeView_class_background)
        SimpleDraweeView simpleDraweeViewClassBackground;
        @Bind(R.id.layout_price_hour)
        RelativeLayout mPriceHour;
        /**
         * Holds the layout's original price background, read once after binding so that mPriceHour
         * is set, for restoring on available rows.
         */
        final Drawable defaultPriceHourBackground;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            defaultPriceHourBackground = mPriceHour.getBackground();
        }
    }
}
