/*
 * Renders one coach booking as a list row, filling in the student, start time, tags, reward, price
 * and an order-state label. It also decides which action buttons to show from the booking status
 * and the list filter given to the constructor. onCreateViewHolder inflates the row and sets the
 * context, Gson instance and tag list that onBindViewHolder then reuses for every row, so binding
 * relies on at least one create call having happened first. Because holders are recycled, each
 * bind clears the shared tag list and hides all action buttons before deciding again. Click
 * handlers open skill feedback, the review, the booking detail or chat, while accepting an order
 * goes through the owning fragment.
 */
package com.garralix.gogosuandroid.ui.bookingmanagement.coachbookingmanagement;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.BookingManagement.CoachBookingManagementData;
import com.garralix.gogosuandroid.model.Game.ServerData;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.bookingmanagement.skillFeedback.EditSkillFeedbackActivity;
import com.garralix.gogosuandroid.ui.bookingmanagement.viewbookingdetail.ViewBookingDetailActivity;
import com.garralix.gogosuandroid.ui.messaging.chatting.ChattingActivity;
import com.garralix.gogosuandroid.ui.review.GetReviewActivity;
import com.garralix.gogosuandroid.util.DateTimeUtil;
import com.garralix.gogosuandroid.util.GameUtil;
import com.garralix.gogosuandroid.util.OrderTagsView;
import com.google.gson.Gson;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CoachOrderDetailBinder extends ItemViewBinder<CoachBookingManagementData.BookingBean.DataBean, CoachOrderDetailBinder.ViewHolder> {
    /**
     * Taken from the parent ViewGroup in onCreateViewHolder, so it stays null until the first row
     * is created.
     */
    private Context mContext;
    /**
     * The list filter, compared against "PENDING_ACCEPT" and "ALL" in the active case of
     * onBindViewHolder.
     */
    private String mStatus;
    private CoachBookingManagementFragment mFragment;
    Gson gson;
    /**
     * One list shared by all rows; each bind rebuilds it and hands it to the tag view before the
     * next bind clears it.
     */
    List<String> strings;
    ServerData serverData;

    public CoachOrderDetailBinder(String status, CoachBookingManagementFragment fragment) {
        mStatus = status;
        mFragment = fragment;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View root = layoutInflater.inflate(R.layout.item_order_detail_coach, viewGroup, false);
        mContext = viewGroup.getContext();
        // Recreated on every create call, which replaces the Gson instance and tag list used by
        // later binds.
        gson = new Gson();
        strings = new ArrayList<>();
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull CoachBookingManagementData.BookingBean.DataBean dataBean) {
        // Both the shared tag list and the recycled tag view are emptied so that tags from the
        // previous row never carry over.
        strings.clear();
        holder.orderTagsView.removeAllViews();
        // Preference holds JSON parsed into ServerData, and a non-empty server name becomes the
        // first tag.
        if (!TextUtils.isEmpty(dataBean.getPreference())) {
            serverData = gson.fromJson(dataBean.getPreference(), ServerData.class);
            if (!TextUtils.isEmpty(serverData.getName())) {
                strings.add(serverData.getName());
            }
        }

        // Dividing by 1000 passes date_start in seconds, assuming it is stored in milliseconds;
        // the substring below then drops the last three characters, turning a result ending in
        // 18:30:45 into 18:30, and it throws if the string is shorter than three characters.
        String dateTime = DateTimeUtil.convertUnixTimeStampToLocalTime(dataBean.getDate_start() / 1000L);
        // drop the trailing seconds part
        String clssStartedDateTime = dateTime.substring(0, dateTime.length() - 3);
        holder.tvDate.setText(clssStartedDateTime);

        // Clearing the text as well as hiding the view stops a recycled row from keeping an
        // earlier student's name.
        if (!TextUtils.isEmpty(dataBean.getStudent_name())) {
            holder.tvName.setVisibility(View.VISIBLE);
            holder.tvName.setText(dataBean.getStudent_name());
        } else {
            holder.tvName.setText("");
            holder.tvName.setVisibility(View.GONE);
        }
        holder.sdvAvatar.setImageURI(dataBean.getProfile_pic());
        // Tag order is the server name if present, then the game name, then the description, for
        // example [server, game, description].
        strings.add(GameUtil.getGameNameById(Integer.valueOf(dataBean.getGame_id())));
        strings.add(dataBean.getDescription());
        holder.orderTagsView.initViews(strings, null, true);

        // The feedback screen receives the price minus the coach fee as a String, and a
        // description built as the game name, a space, then the booking description.
        holder.tvGoToReview.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, EditSkillFeedbackActivity.class);
            intent.putExtra("BOOKING_MANGEMENT_STUDENT_ID", dataBean.getStudent_user_id());
            intent.putExtra("BOOKING_MANAGEMENT_BOOKING_ID", dataBean.getId());
            intent.putExtra("BOOKING_MANGEMENT_STUDENT_NAME", dataBean.getStudent_name());
            intent.putExtra("BOOKING_MANGEMENT_ORDER_PRICE", String.valueOf(dataBean.getPrice() - dataBean.getCoach_fee()));
            intent.putExtra("BOOKING_MANGEMENT_ORDER_DESCRIPTION", (GameUtil.getGameNameById(Integer.valueOf(dataBean.getGame_id())) + " " + dataBean.getDescription()));
            intent.putExtra("BOOKING_MANGEMENT_STUDENT_PROFILE_PIC", String.valueOf(dataBean.getProfile_pic()));
            intent.putExtra("BOOKING_MANAGEMENT_GAME_ID", String.valueOf(dataBean.getGame_id()));
            mContext.startActivity(intent);
        });

        // This has to come before the status switch, which only ever makes buttons visible; a
        // recycled holder would otherwise keep buttons shown for an earlier booking.
        hideAllButton(holder);

        // A reward of 0 hides the coin label, while any other value is formatted through the
        // gcoin_count string resource.
        if(dataBean.getReward()==0){
            holder.mGcoin.setVisibility(View.GONE);
        }else{
            holder.mGcoin.setVisibility(View.VISIBLE);
            holder.mGcoin.setText(String.format(mContext.getString(R.string.gcoin_count), dataBean.getReward()));
        }

        switch (dataBean.getStatus()) {
            case "active":
                // Shows the accept button when the list filters on pending acceptance, or when it
                // shows all orders and the booking has no process id; any other active booking
                // gets the go-to-review button.
                if (mStatus.equals("PENDING_ACCEPT") || (mStatus.equals("ALL") && dataBean.getBooking_id_process() == null)) {
                    holder.tvAcceptOrder.setVisibility(View.VISIBLE);
                    holder.tvOrderState.setTextColor(mContext.getResources().getColor(R.color.secondary_button));
                    holder.tvOrderState.setText("待接单");
                } else {
                    holder.tvOrderState.setTextColor(mContext.getResources().getColor(R.color.secondary_button));
                    holder.tvOrderState.setText("待总结");
                    holder.tvGoToReview.setVisibility(View.VISIBLE);
                }
                break;
            // The go-to-review button is shown for every completed booking, while the check-review
            // button appears only when a review exists.
            case "completed":
                if (dataBean.getReview() != null) {
                    holder.tvCheckReview.setVisibility(View.VISIBLE);
                    holder.tvOrderState.setText("已结束");
                    holder.tvOrderState.setTextColor(mContext.getResources().getColor(R.color.secondary_text));
                } else {
                    holder.tvOrderState.setTextColor(mContext.getResources().getColor(R.color.secondary_button));
                    holder.tvOrderState.setText("待总结");
                }

                holder.tvGoToReview.setVisibility(View.VISIBLE);
                break;
            // Any other status leaves the label empty, and all three action buttons stay hidden.
            default:
                holder.tvOrderState.setText("");
                break;
        }

        // The displayed amount is price minus coach fee to two decimals, so 100 minus 20 gives
        // "80.00", formatted with the default locale and then placed into the rmb_format string.
        double price = dataBean.getPrice() - dataBean.getCoach_fee();
        String p = String.format("%.2f", price);
        holder.tvPrice.setText(String.format(mContext.getResources().getString(R.string.rmb_format), p));

        // The thread id is fetched on the io scheduler before chat opens. A failed lookup shows a
        // short message.
        holder.ivMessage.setOnClickListener(v -> {
            // flatMap reduces the response to its thread id, and observeOn moves onNext and
            // onError back to the main thread before they start an activity or show a Toast.
            Network.getGarralixAuthApi().getThreadIdByBookingId(dataBean.getId())
                    .subscribeOn(Schedulers.io())
                    .flatMap(data -> Observable.just(data.getData().getThread_id()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Integer>() {
                        // Nothing is done on completion because onNext has already opened the
                        // chat.
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(mContext, "获取会话失败，请稍后重试", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onNext(Integer thread_id) {
                            Intent intent = new Intent(mContext, ChattingActivity.class);
                            intent.putExtra("CHATTING_HISTORY_THREAD_ID", thread_id);
                            mContext.startActivity(intent);
                        }
                    });

        });
        // This screen gets the booking id as a String, while the detail screen below is given the
        // value of getId() directly under the same key name.
        holder.tvCheckReview.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, GetReviewActivity.class);
            intent.putExtra("BOOKING_MANAGEMENT_BOOKING_ID", String.valueOf(dataBean.getId() ));
            mContext.startActivity(intent);
        });

        // Accepting is handed to the fragment's dialog, which receives the booking id as a String.
        holder.tvAcceptOrder.setOnClickListener(v -> mFragment.showAcceptBookingDialog(String.valueOf(dataBean.getId())));

        // Tapping anywhere else on the row opens the booking detail in coach mode, since
        // IS_STUDENT is false.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, ViewBookingDetailActivity.class);
            intent.putExtra("BOOKING_MANAGEMENT_BOOKING_ID", dataBean.getId());
            intent.putExtra("BOOKING_MANAGEMENT_IS_STUDENT", false);
            mContext.startActivity(intent);
        });
    }

    /**
     * Resets the three action buttons to GONE, so visibility starts from a known state on every
     * bind.
     */
    private void hideAllButton(ViewHolder vh) {
        vh.tvAcceptOrder.setVisibility(View.GONE);
        vh.tvGoToReview.setVisibility(View.GONE);
        vh.tvCheckReview.setVisibility(View.GONE);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.sdv_avatar)
        SimpleDraweeView sdvAvatar;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_date)
        TextView tvDate;
        @Bind(R.id.iv_message)
        ImageView ivMessage;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.v_divider)
        View vDivider;
        @Bind(R.id.tv_go_to_review)
        TextView tvGoToReview;
        @Bind(R.id.tv_check_review)
        TextView tvCheckReview;
        @Bind(R.id.tv_accept_order)
        TextView tvAcceptOrder;
        @Bind(R.id.tv_order_state)
        TextView tvOrderState;
        @Bind(R.id.star_count)
        SimpleRatingBar starCount;
        @Bind(R.id.tv_score)
        TextView tvScore;
        @Bind(R.id.v_tages)
        OrderTagsView orderTagsView;
        @Bind(R.id.tv_gcoin)
        TextView mGcoin;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills every @Bind field once, when the holder is created, so the fields already hold
            // views by the time onBindViewHolder runs.
            ButterKnife.bind(this, itemView);
        }
    }
}
