/*
 * Shows pending on-demand bookings as rows of a RecyclerView and lets a coach claim one. The host
 * supplies the list through setItems, and onBindViewHolder fills each recycled MyViewHolder from
 * one GrabOndemandBooking. A tap on the grab button hands the booking id to the hosting
 * GrabOnDemandBookingActivity, which is the context given to the constructor.
 */
package com.garralix.gogosuandroid.ui.coachmanagement.grabondemandbooking;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.GrabOndemandBooking.GrabOndemandBooking;
import com.garralix.gogosuandroid.util.DateTimeUtil;
import com.garralix.gogosuandroid.util.URLUtil;

import java.util.ArrayList;
import java.util.List;

public class GrabOnDemandBookingAdapter extends RecyclerView.Adapter<GrabOnDemandBookingAdapter.MyViewHolder> {

    private List<GrabOndemandBooking> items = new ArrayList<>();
    /**
     * Must be a GrabOnDemandBookingActivity, because the click handler casts it to that type.
     */
    private Context mContext;

    public GrabOnDemandBookingAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_grab_ondemand_booking, parent, false);
        MyViewHolder vh = new MyViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final GrabOndemandBooking grabOndemandBooking = items.get(position);
        holder.mAvatar.setImageURI(URLUtil.getImageCDNURI(grabOndemandBooking.getProfile_pic()));
        holder.mTextViewGrabFee.setText(grabOndemandBooking.getPrice());

        holder.type_pic.setImageURI(URLUtil.getImageCDNURI(grabOndemandBooking.getBooking_type_pic()));
        holder.mTextViewGrabType.setText(grabOndemandBooking.getName());
        holder.name.setText(grabOndemandBooking.getUsername());
        // 时长（小时）
        int hour = (int) ((grabOndemandBooking.getEnd() - grabOndemandBooking.getStart()) / 3600.0);
        holder.coachRank.setText(grabOndemandBooking.getDescr());
        // Concatenating with an empty string passes text. TextView.setText with a bare int would
        // look the value up as a string resource id.
        holder.mTextViewGrabLength.setText(hour + "");
        holder.mTextViewGrabCreatedAt.setText(DateTimeUtil.getGrapOnDemandStartTime((long) grabOndemandBooking.getStart()));
        // Re-enables the button on every bind, since a recycled holder may carry the disabled
        // state left by an earlier tap.
        holder.mTextViewGrab.setEnabled(true);
        holder.mTextViewGrab.setOnClickListener(v -> {
            ((GrabOnDemandBookingActivity) this.mContext).grabOndemandBooking(grabOndemandBooking.getId());
            // Disabled right after the request is sent, so a second tap cannot send another grab
            // for the same row.
            holder.mTextViewGrab.setEnabled(false);
        });

        // 对 “學生偏好”，进行设置
        if (grabOndemandBooking.getBooking_preference() != null) {
            holder.mTVStudentServer.setText(grabOndemandBooking.getBooking_preference().getServer());
            holder.mTVBookingPreferenceOther.setText(grabOndemandBooking.getBooking_preference().getOther());
            // Only the value 1 shows 是; any other value shows 否.
            holder.mTVEnableVoice.setText(grabOndemandBooking.getBooking_preference().getEnable_voice()==1 ? "是" : "否");
        } else {
            // Clears the three preference fields so a recycled row does not keep the previous
            // booking's values.
            holder.mTVStudentServer.setText("");
            holder.mTVBookingPreferenceOther.setText("");
            holder.mTVEnableVoice.setText("");
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<GrabOndemandBooking> items) {
        // Keeps the given list itself rather than a copy, and triggers no redraw on its own.
        this.items = items;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.simpleDraweeView_avatar)
        SimpleDraweeView mAvatar;

        @Bind(R.id.textView_grab_created_at)
        TextView mTextViewGrabCreatedAt;

        @Bind(R.id.textView_grab_length)
        TextView mTextViewGrabLength;

        @Bind(R.id.textView_grab_type)
        TextView mTextViewGrabType;

        @Bind(R.id.booking_type_pic)
        SimpleDraweeView type_pic;

        @Bind(R.id.textview_name)
        TextView name;

        @Bind(R.id.textview_coach_rank)
        TextView coachRank;

        @Bind(R.id.textView_grab_fee)
        TextView mTextViewGrabFee;

        @Bind(R.id.textView_grab)
        Button mTextViewGrab;

        // 学生偏好中的服务器
        @Bind(R.id.tv_student_server)
        TextView mTVStudentServer;

        // 学生偏好中的其他要求
        @Bind(R.id.booking_preference_other)
        TextView mTVBookingPreferenceOther;

        // 是否开启语音
        @Bind(R.id.textView_enable_voice)
        TextView mTVEnableVoice;


        public MyViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

    }
}
