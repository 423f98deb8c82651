/*
 * Shows a student's bookings as RecyclerView rows, one per entry in items, and wires each row's
 * controls to screen navigation, a presenter lookup and fragment callbacks. onCreateViewHolder
 * inflates a row and MyViewHolder binds its views. onBindViewHolder then fills in the text, hides
 * every optional control through invisibleAll, and shows again only the controls that the
 * booking's status, type and coach assignment call for, so a recycled row never keeps the buttons
 * of an earlier booking. The list is filled from outside with clearItems and setItems.
 */
package com.garralix.gogosuandroid.ui.bookingmanagement.studentbookingmanagement;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.BookingManagement.StudentBookingManagementData;
import com.garralix.gogosuandroid.ui.bookingmanagement.viewbookingdetail.ViewBookingDetailActivity;
import com.garralix.gogosuandroid.ui.messaging.chatting.ChattingActivity;
import com.garralix.gogosuandroid.ui.profile.intro.UserIntroActicity;
import com.garralix.gogosuandroid.ui.strategy.StrategyActivity;
import com.garralix.gogosuandroid.ui.support.ContactSupportActivity;
import com.garralix.gogosuandroid.util.DateTimeUtil;
import com.garralix.gogosuandroid.util.GameUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class StudentBookingManagementAdapter extends RecyclerView.Adapter<StudentBookingManagementAdapter.MyViewHolder> {

    /**
     * Owned by the adapter; setItems copies elements into it instead of keeping the caller's list.
     */
    private List<StudentBookingManagementData.BookingBean.DataBean> items = new ArrayList<>();
    private Context mContext;
    private StudentBookingManagementFragment mFragment;
    private StudentBookingManagementPresenter mPresenter;





    /**
     * The context is used to start every activity, read string resources and show toasts.
     */
    public StudentBookingManagementAdapter(Context context, StudentBookingManagementFragment fragment, StudentBookingManagementPresenter presenter) {
        mContext = context;
        mFragment = fragment;
        mPresenter = presenter;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_student_booking_management, parent, false);
        MyViewHolder vh = new MyViewHolder(v);
        return vh;
    }

    /**
     * Nothing happens when the coach name is null or empty. The ids are passed as strings, with
     * coach id and game id converted from their getter values.
     */
    private void goToProfileActivity(StudentBookingManagementData.BookingBean.DataBean studentBooking) {
        if (!TextUtils.isEmpty(studentBooking.getCoachname())) {
            Intent mIntent = new Intent(mContext, UserIntroActicity.class);
            mIntent.putExtra("KEY_DIRECTORY_USER_ID", String.valueOf(studentBooking.getCoach_user_id()));
            mIntent.putExtra("KEY_DIRECTORY_COACHNAME", studentBooking.getCoachname());
            mIntent.putExtra("KEY_DIRECTORY_USER_GAME_ID", "" + studentBooking.getGame_id());
            mContext.startActivity(mIntent);
        }
    }

    /**
     * True only for type "ondemand" with coach_user_id 0: ondemand with id 0 gives true, ondemand
     * with id 42 gives false, group with id 0 gives false.
     */
    private Boolean isOndemandWaitingCoachStatus(StudentBookingManagementData.BookingBean.DataBean studentBooking) {
        return studentBooking.getType().equals("ondemand") && studentBooking.getCoach_user_id() == 0 ? true : false;
    }

    private Boolean isOndemandBooking(StudentBookingManagementData.BookingBean.DataBean studentBooking) {
        return studentBooking.getType().equals("ondemand");
    }

    private Boolean isGroupBooking(StudentBookingManagementData.BookingBean.DataBean studentBooking) {
        return studentBooking.getType().equals("group");
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        StudentBookingManagementData.BookingBean.DataBean studentBooking = items.get(position);

        // The stored creation time is divided by 1000 before it reaches the converter.
        String createDatetime = DateTimeUtil.convertUnixTimeStampToLocalTime(studentBooking.getCreated_at() / 1000);
        // Drops the converter's last three characters, then keeps the first 11. A 19-character
        // result becomes 16 characters, then 11. The converted text needs at least 14 characters
        // or substring throws.
        String createdDatetime = createDatetime.substring(0, createDatetime.length() - 3).substring(0, 11);
        holder.textViewBMBookingCreatedDatetime.setText(createdDatetime);

        holder.textViewBMBookingId.setText(String.valueOf(studentBooking.getId() + studentBooking.getStart()));

        String classStartedDateTime = DateTimeUtil.convertUnixTimeStampToLocalTime(studentBooking.getDate_start() / 1000);
        // Only the final three characters are dropped here, so the start time keeps more of the
        // converted text than the creation time does.
        String clssStartedDateTime = classStartedDateTime.substring(0, classStartedDateTime.length() - 3);

        // Listeners are set again on every bind and capture this position's booking, replacing
        // whatever a recycled row held before.
        holder.simpleDraweeViewBMAvatar.setOnClickListener(view
                -> goToProfileActivity(studentBooking));

        holder.textViewBMCoachname.setOnClickListener(view
                -> goToProfileActivity(studentBooking));

        // Gender 0 selects one pair of labels for the feedback and contact buttons; any other
        // value selects the other pair.
        if (studentBooking.getGender() == 0) {
            holder.mButtonIsbmSkillFeedback.setText("女神留言");
            holder.mButtonIsbmContactCoach.setText("联系女神");
        } else {
            holder.mButtonIsbmSkillFeedback.setText("高手总结");
            holder.mButtonIsbmContactCoach.setText("联系高手");

        }

        holder.textViewBMClassStartedDatetime.setText(clssStartedDateTime);
        holder.textViewBMClassDescription.setText(studentBooking.getDescription());
        holder.textViewBMCoachname.setText(studentBooking.getCoachname());
        holder.simpleDraweeViewBMAvatar.setImageURI(studentBooking.getProfile_pic());
        holder.textViewBMPrice.setText(String.format(mContext.getResources().getString(R.string.rmb_format), String.valueOf(studentBooking.getPrice())));
        // TextUtils.equals accepts a null unit, which falls to the duration branch and shows the
        // duration followed by the hours suffix.
        if (TextUtils.equals(studentBooking.getUnit(), "match")) {
            holder.textViewClassLength.setText("不限");
        } else {
            holder.textViewClassLength.setText(studentBooking.getDuration() + "小时");
        }

        holder.mClassType.setText(GameUtil.getGameNameById(studentBooking.getGame_id()));


        // Must run before the status switch. Each case only turns controls on, so without this
        // reset a recycled row would keep an earlier booking's buttons.
        invisibleAll(holder);
        // The refunded case hides the action area, so it is turned back on here for every other
        // status.
        holder.mBMActionPart.setVisibility(View.VISIBLE);
        // A status matching no case leaves every optional control hidden.
        switch (studentBooking.getStatus()) {
            case "pending":
                holder.mButtonIsbmCancel.setVisibility(View.VISIBLE);
                holder.textViewBMStatus.setText("待支付");
                break;

            case "active":
                // An unassigned ondemand booking overwrites the coach name set above with a
                // waiting message and shows the reminder line.
                if (isOndemandWaitingCoachStatus(studentBooking)) {
                    holder.textViewBMStatus.setText("分配中");
                    holder.textViewBMCoachname.setText("您的订单已受理，请稍后");
                    holder.textViewRemind.setVisibility(View.VISIBLE);
                    holder.textViewRemind.setText("分配教练中，请耐心等待");

                } else {
                    // With no process id, contact and feedback appear only when a coach is
                    // assigned. With a process id, review, contact and feedback all appear.
                    if (studentBooking.getBooking_id_process() == null) {
                        if (studentBooking.getCoach_user_id() != 0) {
                            holder.textViewBMStatus.setText("待接单");
                            holder.mButtonIsbmReview.setVisibility(View.GONE);
                            holder.mButtonIsbmContactCoach.setVisibility(View.VISIBLE);
                            holder.mButtonIsbmSkillFeedback.setVisibility(View.VISIBLE);

                        } else {
                            holder.textViewBMStatus.setText("待接单");
                            holder.mButtonIsbmReview.setVisibility(View.GONE);
                        }
                    } else {

                        holder.textViewBMStatus.setText("待结束");
                        holder.mButtonIsbmReview.setVisibility(View.VISIBLE);
                        holder.mButtonIsbmContactCoach.setVisibility(View.VISIBLE);
                        holder.mButtonIsbmSkillFeedback.setVisibility(View.VISIBLE);
                    }
                }
                // Reached by every branch of the active case.
                holder.mRedEnvelope.setVisibility(View.VISIBLE);

                break;

            case "refunding":
                holder.textViewBMStatus.setText("退款中");
                break;

            case "refunded":
                holder.textViewBMStatus.setText("退款完成");
                holder.textViewRemind.setVisibility(View.VISIBLE);
                holder.textViewRemind.setText("退款已完成，欢迎您再次下单");
                holder.mBMActionPart.setVisibility(View.GONE);
                break;

            case "completed":
                // An empty review shows the awaiting-review label and the review button. Otherwise
                // the booking shows as finished, without a review button.
                if (studentBooking.getReview().isEmpty()) {
                    holder.textViewBMStatus.setText("等待评价");
                    holder.mButtonIsbmReview.setVisibility(View.VISIBLE);
                } else {
                    holder.textViewBMStatus.setText("已结束");
                }
                holder.mButtonIsbmPurchaseAgain.setVisibility(View.VISIBLE);
                holder.mButtonIsbmSkillFeedback.setVisibility(View.VISIBLE);
                holder.mButtonIsbmContactCoach.setVisibility(View.VISIBLE);
                holder.mRedEnvelope.setVisibility(View.VISIBLE);
                break;
        }

        // Click handlers are attached even to controls hidden for this status; the hiding alone
        // keeps them from being tapped.
        holder.mRedEnvelope.setOnClickListener(view
                -> mFragment.showShareRedPackage(studentBooking.getId()));


        holder.mButtonIsbmReview.setOnClickListener(view
                -> mFragment.reviewBooking(studentBooking));


        holder.mButtonIsbmPurchaseAgain.setOnClickListener(view
                -> mFragment.getUserBookingProfileShowData(studentBooking.getBooking_profile_id()));


        // A non-null feedback flag opens a shareable web page addressed by this booking's id; null
        // shows the fragment's dialog instead.
        holder.mButtonIsbmSkillFeedback.setOnClickListener(view -> {
            if (studentBooking.getHas_skill_feedback()!=null) {
                Intent intent = new Intent(mContext, StrategyActivity.class);
                intent.putExtra("WEBVIEW_URL_ADDRESS", "http://www.tutoring.example" + "/feedback" + "/" + String.valueOf(studentBooking.getId()));
                intent.putExtra("WEBVIEW_SHAREABLE", true);
                mContext.startActivity(intent);
            } else
                mFragment.showFeedbackDialog();
        });

        holder.mButtonIsbmContactCoach.setOnClickListener(view -> {
            // An unassigned ondemand booking has no coach to chat with, so the contact button
            // opens the support screen instead.
            if (isOndemandWaitingCoachStatus(studentBooking)) {
                contactSupport();
            } else {
                // Each tap starts a new lookup and the subscription is not kept. A failed
                // lookup shows a short message.
                mPresenter.getThreadIdByBookingId(studentBooking.getId()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, "获取会话失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Integer threadId) {
                        Intent intent = new Intent(mContext, ChattingActivity.class);
                        intent.putExtra("CHATTING_HISTORY_THREAD_ID", threadId);
                        mContext.startActivity(intent);
                    }
                });
            }

        });


        // Tapping the whole row opens the detail screen with both booking ids and the student flag
        // set to true.
        holder.mRLBM.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, ViewBookingDetailActivity.class);
            intent.putExtra("BOOKING_MANAGEMENT_BOOKING_ID", studentBooking.getId());
            intent.putExtra("BOOKING_MANAGEMENT_BOOKING_PROFILE_ID", studentBooking.getBooking_profile_id());
            intent.putExtra("BOOKING_MANAGEMENT_IS_STUDENT", true);
            mContext.startActivity(intent);
        });

    }

    private void contactSupport() {
        Intent intent = new Intent(mContext, ContactSupportActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * Hides seven optional controls. The pay button and the action area are not touched here; the
     * pay button is never shown or hidden in this adapter.
     */
    private void invisibleAll(MyViewHolder vh) {
        vh.mButtonIsbmReview.setVisibility(View.GONE);
        vh.mButtonIsbmContactCoach.setVisibility(View.GONE);
        vh.mButtonIsbmCancel.setVisibility(View.GONE);
        vh.mButtonIsbmSkillFeedback.setVisibility(View.GONE);
        vh.mButtonIsbmPurchaseAgain.setVisibility(View.GONE);
        vh.textViewRemind.setVisibility(View.GONE);
        vh.mRedEnvelope.setVisibility(View.GONE);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Empties the list; calling it before setItems replaces the contents instead of adding to
     * them.
     */
    public void clearItems() {
        items.clear();
    }

    /**
     * Appends to the current list, so calling it twice without clearItems in between shows both
     * batches.
     */
    public void setItems(List<StudentBookingManagementData.BookingBean.DataBean> items) {
        this.items.addAll(items);
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.simpleDraweeView_bm_avatar)
        SimpleDraweeView simpleDraweeViewBMAvatar;
        @Bind(R.id.textView_bm_coachname)
        TextView textViewBMCoachname;
        @Bind(R.id.textView_bm_booking_created_datetime)
        TextView textViewBMBookingCreatedDatetime;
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
        @Bind(R.id.button_isbm_pay)
        Button mButtonIsbmPay;
        @Bind(R.id.button_isbm_review)
        Button mButtonIsbmReview;
        @Bind(R.id.button_isbm_contact_coach)
        Button mButtonIsbmContactCoach;
        @Bind(R.id.button_isbm_cancel)
        Button mButtonIsbmCancel;
        @Bind(R.id.button_isbm_skill_feedback)
        Button mButtonIsbmSkillFeedback;
        @Bind(R.id.button_isbm_purchase_again)
        Button mButtonIsbmPurchaseAgain;
        @Bind(R.id.textView_remind)
        TextView textViewRemind;
        @Bind(R.id.textview_class_length)
        TextView textViewClassLength;
        @Bind(R.id.ll_bm_action_part)
        LinearLayout mBMActionPart;

        @Bind(R.id.textView_bm_class_type)
        TextView mClassType;

        @Bind(R.id.iv_bm_red_envelope)
        ImageView mRedEnvelope;

        @Bind(R.id.linearLayout_cbm)
        RelativeLayout mRLBM;


        /**
         * Binding happens once here, so the fields are set before the adapter first uses this
         * holder in onBindViewHolder.
         */
        public MyViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

}
