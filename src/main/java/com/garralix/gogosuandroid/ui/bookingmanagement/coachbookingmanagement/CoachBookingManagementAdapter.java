/*
 * Shows a coach's bookings in a RecyclerView, one item_coach_booking_management row per DataBean.
 * onCreateViewHolder inflates a row and binds its views through MyViewHolder. onBindViewHolder
 * fills the texts, resets and then re-shows buttons from the booking status and the tab status
 * given to the constructor, and wires taps to the review, chat, skill feedback and detail screens
 * or to the fragment's accept dialog. The contact button first fetches a chat thread id over the
 * network before opening the chat. The list is changed only through clearItems and setItems,
 * neither of which notifies the adapter, so callers must do that themselves.
 */
package com.garralix.gogosuandroid.ui.bookingmanagement.coachbookingmanagement;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.BookingManagement.CoachBookingManagementData;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.bookingmanagement.skillFeedback.EditSkillFeedbackActivity;
import com.garralix.gogosuandroid.ui.bookingmanagement.viewbookingdetail.ViewBookingDetailActivity;
import com.garralix.gogosuandroid.ui.messaging.chatting.ChattingActivity;
import com.garralix.gogosuandroid.ui.review.GetReviewActivity;
import com.garralix.gogosuandroid.util.DateTimeUtil;
import com.garralix.gogosuandroid.util.GameUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class CoachBookingManagementAdapter extends RecyclerView.Adapter<CoachBookingManagementAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Tab filter for this adapter; onBindViewHolder compares it with "PENDING_ACCEPT" and "ALL" to
     * decide whether active bookings show the accept button.
     */
    private String mStatus;
    /**
     * Accept taps are handed to this fragment's showAcceptBookingDialog with the booking id as a
     * string.
     */
    private CoachBookingManagementFragment mFragment;
    /**
     * Adapter-owned list; setItems copies elements into it instead of keeping the caller's list.
     */
    private List<CoachBookingManagementData.BookingBean.DataBean> items = new ArrayList<>();
    /**
     * Assigned only by the copy click on API 23 and above; the other branch uses a local manager
     * instead.
     */
    ClipboardManager clipboardManager;

    public CoachBookingManagementAdapter(Context context, String status, CoachBookingManagementFragment mFragment) {
        this.mContext = context;
        this.mStatus = status;
        this.mFragment = mFragment;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.simpleDraweeView_bm_avatar)
        SimpleDraweeView simpleDraweeViewBMAvatar;
        @Bind(R.id.textView_bm_class_started_datetime)
        TextView textViewBMClassStartedDatetime;
        @Bind(R.id.textView_bm_booking_id)
        TextView textViewBMBookingId;
        @Bind(R.id.textView_bm_class_description)
        TextView textViewBMClassDescription;
        @Bind(R.id.textView_bm_status)
        TextView textViewBMStatus;
        @Bind(R.id.textView_bm_price)
        TextView textViewBMPrice;
        @Bind(R.id.button_icbm_check_review)
        Button mButtonIcbmCheckReview;
        @Bind(R.id.button_icbm_contact_student)
        Button mButtonIcbmContactStudent;
        @Bind(R.id.button_icbm_accept_booking)
        Button mButtonIcbmAcceptBooking;
        @Bind(R.id.textview_class_length)
        TextView textViewClassLength;
        @Bind(R.id.textView_bm_class_type)
        TextView mClassType;
        @Bind(R.id.button_icbm_show_student_skill_feedback)
        Button mButtonShowSkillFeedback;
        @Bind(R.id.button_icbm_booking_detail)
        Button mButtonBookingDetail;
        @Bind(R.id.user_name)
        TextView userName;
        @Bind(R.id.iv_copy)
        ImageView ivCopy;
        @Bind(R.id.tv_learner_id)
        TextView mLearnerId;

        public MyViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent,
                                           int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still gives the inflated root its layout params.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_coach_booking_management, parent, false);
        MyViewHolder vh = new MyViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Final so the click lambdas below capture this row's booking; a recycled holder gets new
        // listeners on the next bind, replacing the old ones.
        final CoachBookingManagementData.BookingBean.DataBean coachBooking = items.get(position);

        // The raw creation time is divided by 1000 before it is handed to the Unix timestamp
        // converter.
        String createDatetime = DateTimeUtil.convertUnixTimeStampToLocalTime(coachBooking.getCreated_at() / 1000);
        String createDate = createDatetime.substring(0, createDatetime.length() - 3).substring(0, 11);

        holder.mLearnerId.setText(coachBooking.getLearner_game_id());
        holder.userName.setText(coachBooking.getStudent_name());
        holder.ivCopy.setOnClickListener(view -> {
            ClipData clipData = ClipData.newPlainText("Leaner_name", coachBooking.getLearner_game_id());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboardManager.setPrimaryClip(clipData);
            } else {
                ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(clipData);
            }
            Toast.makeText(mContext, "复制成功", Toast.LENGTH_SHORT).show();
        });
        holder.textViewBMBookingId.setText(String.valueOf(coachBooking.getId() + coachBooking.getStart()));
        String classStartedDateTime = DateTimeUtil.convertUnixTimeStampToLocalTime(coachBooking.getDate_start() / 1000);
        // Drops the last three characters of the converted string before display.
        String clssStartedDateTime = classStartedDateTime.substring(0, classStartedDateTime.length() - 3);
        holder.textViewBMClassStartedDatetime.setText(clssStartedDateTime);
        holder.textViewBMClassDescription.setText(coachBooking.getDescription());
        holder.simpleDraweeViewBMAvatar.setImageURI(coachBooking.getProfile_pic());
        // Shows the coach's share: for a price of 100.0 and a coach fee of 20.0, price is 80.0 and
        // %.2f gives "80.00", which is placed into the rmb_format resource.
        double price = coachBooking.getPrice() - coachBooking.getCoach_fee();
        String money = String.format("%.2f", price);
        holder.textViewBMPrice.setText(String.format(mContext.getResources().getString(R.string.rmb_format), money));

        // Bookings sold per match have no fixed length, so the row shows a fixed label; otherwise
        // the duration is followed by an hours suffix.
        if (TextUtils.equals(coachBooking.getUnit(), "match")) {
            holder.textViewClassLength.setText("不限");
        } else {
            holder.textViewClassLength.setText(coachBooking.getDuration() + "小时");
        }

        // Recycled holders keep the visibility set for their previous booking, so the four
        // status-dependent buttons are hidden before the switch shows the right ones.
        hideAllButton(holder);

        // Statuses other than these two leave those buttons hidden and do not set the status text.
        switch (coachBooking.getStatus()) {
            case "active":
                holder.textViewBMStatus.setText("待结束");
                // In the "ALL" tab only bookings without a pending process can be accepted
                if (mStatus.equals("PENDING_ACCEPT") || (mStatus.equals("ALL") && coachBooking.getBooking_id_process() == null)) {
                    holder.mButtonIcbmAcceptBooking.setVisibility(View.VISIBLE);
                }
                break;
            case "completed":
                // The review button appears only when a review exists; skill feedback is offered
                // for every completed booking.
                if (coachBooking.getReview() != null) {
                    holder.mButtonIcbmCheckReview.setVisibility(View.VISIBLE);
                }
                holder.mButtonShowSkillFeedback.setVisibility(View.VISIBLE);
                holder.textViewBMStatus.setText("已结束");
                break;
        }

        // Contact is shown for every status, undoing the reset above.
        holder.mButtonIcbmContactStudent.setVisibility(View.VISIBLE);

        holder.mButtonIcbmCheckReview.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, GetReviewActivity.class);
            // The id goes in as a String here, while the detail and feedback screens receive
            // getId() without conversion, so each receiving screen must read the extra with the
            // matching type.
            intent.putExtra("BOOKING_MANAGEMENT_BOOKING_ID", String.valueOf(coachBooking.getId()));
            mContext.startActivity(intent);
        });

        // parseInt throws NumberFormatException if the game id is not a plain integer, which stops
        // the row from binding.
        holder.mClassType.setText(GameUtil.getGameNameById(Integer.parseInt(coachBooking.getGame_id())));
        holder.mButtonIcbmAcceptBooking.setOnClickListener(view -> {
            mFragment.showAcceptBookingDialog(String.valueOf(coachBooking.getId()));
        });

        holder.mButtonIcbmContactStudent.setOnClickListener(view -> {
            // The thread lookup runs on the io scheduler; with no observeOn, onNext and its
            // startActivity call run on that scheduler's thread.
            Network.getGarralixAuthApi()
                    .getThreadIdByBookingId(coachBooking.getId())
                    .subscribeOn(Schedulers.io())
                    .flatMap(garralixResourceApiResponse -> {
                        // A failed request reaches onError, which ignores it, so the
                        // tap opens nothing.
                        return Observable.just(garralixResourceApiResponse.getData().getThread_id());
                    })
                    .subscribe(new Subscriber<Integer>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(Integer threadId) {
                            Intent intent = new Intent(mContext, ChattingActivity.class);
                            intent.putExtra("CHATTING_HISTORY_THREAD_ID", threadId);
                            mContext.startActivity(intent);
                        }
                    });
        });

        holder.mButtonShowSkillFeedback.setOnClickListener(view -> {
            holder.mButtonShowSkillFeedback.setText("课后总结");
            Intent intent = new Intent(mContext, EditSkillFeedbackActivity.class);
            // Extra keys must match the spelling the receiving screen reads, including this one.
            intent.putExtra("BOOKING_MANGEMENT_STUDENT_ID", coachBooking.getStudent_user_id());
            intent.putExtra("BOOKING_MANAGEMENT_BOOKING_ID", coachBooking.getId());
            intent.putExtra("BOOKING_MANAGEMENT_GAME_ID", String.valueOf(coachBooking.getGame_id()));
            mContext.startActivity(intent);
        });

        holder.mButtonBookingDetail.setOnClickListener(view -> {
            Intent bookingDetailIntent = new Intent(mContext, ViewBookingDetailActivity.class);
            bookingDetailIntent.putExtra("BOOKING_MANAGEMENT_BOOKING_ID", coachBooking.getId());
            // false tells the detail screen the viewer is the coach, not the student.
            bookingDetailIntent.putExtra("BOOKING_MANAGEMENT_IS_STUDENT", false);
            mContext.startActivity(bookingDetailIntent);
        });
    }

    /**
     * Resets the review, contact, accept and skill feedback buttons. The detail button keeps
     * whatever visibility it already has.
     */
    private void hideAllButton(MyViewHolder vh) {
        vh.mButtonIcbmCheckReview.setVisibility(View.GONE);
        vh.mButtonShowSkillFeedback.setVisibility(View.GONE);
        vh.mButtonIcbmContactStudent.setVisibility(View.GONE);
        vh.mButtonIcbmAcceptBooking.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Does not notify the adapter; pair it with setItems and a notify call to replace the shown
     * list.
     */
    public void clearItems() {
        items.clear();
    }

    /**
     * Appends rather than replaces: calling it twice without clearItems shows the bookings twice.
     */
    public void setItems(List<CoachBookingManagementData.BookingBean.DataBean> items) {
        this.items.addAll(items);
    }
}
