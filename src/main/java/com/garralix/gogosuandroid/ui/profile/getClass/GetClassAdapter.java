/*
 * Shows a list of coaching classes in a RecyclerView, one item_class row each, and sends a tap to
 * a different screen depending on whether the class is available. onBindViewHolder fills the row's
 * texts and background image. For an available class a tap opens ClassDetailActivity and logs an
 * analytics event. For an unavailable class it fetches the coach's profile, asks for a customer
 * service thread under that name and opens ChattingActivity on it. getBackground supplies the same
 * image path to both the row and the detail screen, and the list is replaced as a whole through
 * setItems.
 */
package com.garralix.gogosuandroid.ui.profile.getClass;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.App;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.BookingManagement.GetCustomServiceThread;
import com.garralix.gogosuandroid.model.Class.ClassAdapterData;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.messaging.chatting.ChattingActivity;
import com.garralix.gogosuandroid.ui.profile.classdetail.ClassDetailActivity;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;
import com.garralix.gogosuandroid.util.URLUtil;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class GetClassAdapter extends RecyclerView.Adapter<GetClassAdapter.GetClassViewHolder> {

    private Context mContext;
    Tracker mTracker;
    private List<ClassAdapterData> items = new ArrayList<>();

    /**
     * The application context must be an App, because the cast supplies the analytics tracker used
     * on each tap.
     */
    public GetClassAdapter(Context context) {
        mContext = context;
        App application = (App) mContext.getApplicationContext();
        mTracker = application.getDefaultTracker();
    }

    @Override
    public GetClassAdapter.GetClassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_class, parent, false);
        return new GetClassViewHolder(v);
    }


    @Override
    public void onBindViewHolder(final GetClassViewHolder holder, final int position) {
        final ClassAdapterData classData = items.get(position);
        holder.textview_class_name.setText(classData.getName());
        holder.textview_class_description.setText(classData.getSummary());
        // A flag value of 1 overrides the class price with the fixed text 40; any other value
        // shows getPrice().
        if (classData.isCouponClass() == 1) {
            holder.textview_class_price.setText("40");
        } else {
            holder.textview_class_price.setText(classData.getPrice());
        }
        holder.textview_class_length.setText(classData.getLength());
        if (!classData.isAvail()) {
            // Unavailable class: open a customer service chat about the coach instead
            holder.mPriceHour.setBackgroundColor(mContext.getResources().getColor(R.color.grey_400));
            // The profile request runs first, and its user name feeds getCSThreadId with the
            // "directory" source. With subscribeOn(Schedulers.io()) and no observeOn, the
            // Subscriber callbacks below run on an IO thread.
            holder.itemView.setOnClickListener(v -> Network.getGarralixNonAuthApi()
                    .getUserProfile(String.valueOf(classData.getUserId()))
                    .flatMap(userProfile -> Network.getGarralixAuthApi()
                            .getCSThreadId("directory", userProfile.getData().getUser().getName()))
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<GarralixResourceApiResponse<GetCustomServiceThread>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // The toast is posted to the main looper because this callback does
                            // not run on the UI thread.
                            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(mContext,
                                    HttpExceptionMessageBodyUtil.getErrorMessage(e), Toast.LENGTH_SHORT).show());
                        }

                        @Override
                        public void onNext(GarralixResourceApiResponse<GetCustomServiceThread>
                                                   getCustomManageResponse) {
                            Intent intent = new Intent(mContext, ChattingActivity.class);
                            intent.putExtra("CHATTING_HISTORY_THREAD_ID",
                                    getCustomManageResponse.getData().getThread_id());
                            mContext.startActivity(intent);
                        }
                    }));
        } else {
            // Rows are recycled, so an available class puts back the background captured when the
            // holder was created. Without this, a row could keep the grey background set earlier
            // for an unavailable class.
            holder.mPriceHour.setBackgroundDrawable(holder.defaultPriceHourBackground);
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, ClassDetailActivity.class);
                // The booking profile id is sent as a String built by concatenation, and the
                // background path shown in the row is passed along with it.
                intent.putExtra("SELECTED_CLASS_ID", "" + classData.getBookingProfileId());
                intent.putExtra("SELECTED_CLASS_BG", getBackground(classData));
                mTracker.send(new HitBuilders.EventBuilder()
                        .setCategory("android_coachBooking")
                        .setAction("android_clickBookingDetail")
                        .setLabel(classData.getId())
                        .build());
                mContext.startActivity(intent);
            });
        }

        // Runs for both branches; URLUtil turns the path from getBackground into a CDN address.
        holder.simpleDraweeViewClassBackground.setImageURI(URLUtil.getImageCDNURI(getBackground(classData)));
    }

    /**
     * Uses the class's own background when there is one. When it is null, it picks a bundled path
     * by game id: for example, gameId 3 gives assets/img/classbg/ow_general.png, and any id other
     * than 1, 2 or 3 leaves the empty string.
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
            }
        } else {
            backImageString = classData.getBackground();
        }
        return backImageString;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps the caller's list by reference and does not notify observers itself.
     */
    public void setItems(List<ClassAdapterData> items) {
        this.items = items;
    }

    static class GetClassViewHolder extends RecyclerView.ViewHolder {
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
         * Holds the price area's background from the layout, read right after binding so it can be
         * restored on recycled rows.
         */
        final Drawable defaultPriceHourBackground;



        public GetClassViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            defaultPriceHourBackground = mPriceHour.getBackground();
        }
    }
}
