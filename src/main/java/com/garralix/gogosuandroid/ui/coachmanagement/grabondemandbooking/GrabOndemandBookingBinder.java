/*
 * Binds one on-demand booking to a list row: price, avatar, username and a row of tag labels, plus
 * a wait timer that redraws elapsed minutes and seconds each second and a grab button that asks
 * the hosting activity to take the booking. The binder keeps a single subscription field for all
 * rows, so each bind first hands the previous timer to OnSubscriptionCallBack and only then starts
 * a new one. That listener is what can stop timers from earlier binds, because releaseContext
 * stops only the last one.
 */
package com.garralix.gogosuandroid.ui.coachmanagement.grabondemandbooking;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.GrabOndemandBooking.GrabOndemandBooking;
import com.garralix.gogosuandroid.util.GameUtil;
import com.garralix.gogosuandroid.util.OrderTagsView;
import com.garralix.gogosuandroid.util.URLUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.ItemViewBinder;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GrabOndemandBookingBinder extends ItemViewBinder<GrabOndemandBooking, GrabOndemandBookingBinder.ViewHolder> {

    Context mContext;
    /**
     * Holds only the timer started by the most recent bind.
     */
    Subscription subscription;
    long previousTime;
    /**
     * Minute and seconds are shared by every row's timer and are rewritten on each tick just
     * before being formatted.
     */
    String Minute;
    String seconds;
    /**
     * One tag list is reused by every bind and cleared at the start of each one.
     */
    List<String> strings;

    OnSubscriptionCallBack onSubscriptionCallBack;

    public void setOnSubscriptionCallBack(OnSubscriptionCallBack onSubscriptionCallBack) {
        this.onSubscriptionCallBack = onSubscriptionCallBack;
    }


    @Override
    @NonNull
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_grab_order, parent, false);
        // The parent's context is used for string resources and, on click, is cast to
        // GrabOnDemandBookingActivity, so the list must live in that activity.
        mContext=parent.getContext();
        strings=new ArrayList<>();
        return new ViewHolder(root);
    }


    /**
     * Stops the latest timer. Rows must stop binding and the timers handed out through
     * OnSubscriptionCallBack must stop before this is called, since they read mContext.
     */
    public void releaseContext(){
        if (subscription != null) {
            subscription.unsubscribe();
        }
        mContext=null;
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder viewHolder, @NonNull final GrabOndemandBooking grabOndemandBooking) {

        // Holders are recycled, so tags from the row's previous booking are removed before new
        // ones are added.
        strings.clear();
        viewHolder.orderTagsView.removeAllViews();

        // The enabled state comes from the model, which the click handler updates, so a recycled
        // row shows the right state for its booking.
        if (grabOndemandBooking.isShouldDisabled()) {
            viewHolder.tvGrab.setEnabled(false);
        } else {
            viewHolder.tvGrab.setEnabled(true);
        }

        // Tag order is server (only when a preference exists), then game name, then name and
        // description when non-empty.
        if (grabOndemandBooking.getBooking_preference()!=null) {
            strings.add(grabOndemandBooking.getBooking_preference().getServer());
        }

        strings.add(GameUtil.getGameNameById(grabOndemandBooking.getGame_id()));

        previousTime=grabOndemandBooking.getStart_timer();
        viewHolder.tvPrice.setText(String.format(mContext.getResources().getString(R.string.rmb_format),grabOndemandBooking.getPrice()));
        viewHolder.sdvAvatar.setImageURI(URLUtil.getImageCDNURI(grabOndemandBooking.getProfile_pic()));
        if(!TextUtils.isEmpty(grabOndemandBooking.getName())) {
            strings.add(grabOndemandBooking.getName());
        }
        viewHolder.tvName.setText(grabOndemandBooking.getUsername());

        if(!TextUtils.isEmpty(grabOndemandBooking.getDescr())) {
            strings.add(grabOndemandBooking.getDescr());
        }

        viewHolder.orderTagsView.initViews(strings,null,true);

        // hand the previous timer subscription to the listener before replacing it
        if (onSubscriptionCallBack!=null){
            // On the first bind the subscription field is still null, so the listener gets null.
            onSubscriptionCallBack.onCallBack(subscription);
        }


        // interval(0, 1s) emits at once and then every second, and ticks are observed on the main
        // thread, where the TextView is updated.
        subscription= Observable.interval(0,1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Long>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(Long aLong) {

                // start_timer is compared with the wall clock in whole seconds, for example 125
                // seconds elapsed gives minute 2 and second 5, shown as "02" and "05".
                long elapsed=(System.currentTimeMillis()/1000)-grabOndemandBooking.getStart_timer();

                long minute=elapsed/60;
                long second=elapsed%60;
                if(second<10){
                    seconds="0"+second;
                }else{
                    seconds=String.valueOf(second);
                }
                // Only single digits get a leading zero; 6000 seconds shows minutes as "100".
                if (minute<10){
                    Minute="0"+minute;
                }else{
                    Minute=String.valueOf(minute);
                }
                viewHolder.tvTime.setText(String.format(mContext.getResources().getString(R.string.order_waitting),Minute,seconds));
            }
        });

        // The button is disabled at once and the model is flagged, so a rebind keeps it disabled
        // while the activity's request runs.
        viewHolder.tvGrab.setOnClickListener(v -> {
            viewHolder.tvGrab.setEnabled(false);
            ((GrabOnDemandBookingActivity)mContext).grabOndemandBooking(grabOndemandBooking.getId());
            grabOndemandBooking.setShouldDisabled(true);
        });
    }

    /**
     * Receives each timer subscription just before the binder replaces it, possibly null.
     */
    public interface OnSubscriptionCallBack{
        void onCallBack(Subscription subscription);
    }



    public static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.sdv_avatar)
        SimpleDraweeView sdvAvatar;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_grab)
        TextView tvGrab;
        @Bind(R.id.v_divider)
        View vDivider;

        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.v_tages)
        OrderTagsView orderTagsView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields from the row's view, so they are set before onBindViewHolder
            // uses them.
            ButterKnife.bind(this, itemView);
        }


    }

}
