/*
 * Fills one row of a student's order list from a booking item: tags, avatar, name, price, start
 * time, state text, and which action buttons show. It also wires the row's taps to chat, cancel,
 * review, reorder, detail, profile and report actions. onCreateViewHolder sets up the shared
 * context, Gson and tag list that every later bind reuses, so a bind must follow at least one
 * create. Each bind first hides four action buttons, then lets the status switch reveal some.
 * Coach-id checks run last and have the final say on the message, follow-up and report controls.
 * Server calls go through the presenter; dialogs, reviews and reorders go through the fragment.
 */
package com.garralix.gogosuandroid.ui.bookingmanagement.studentbookingmanagement;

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
import com.garralix.gogosuandroid.model.BookingManagement.StudentBookingManagementData;
import com.garralix.gogosuandroid.model.Game.ServerData;
import com.garralix.gogosuandroid.ui.bookingmanagement.viewbookingdetail.ViewBookingDetailActivity;
import com.garralix.gogosuandroid.ui.messaging.chatting.ChattingActivity;
import com.garralix.gogosuandroid.ui.ondemand.OndemandInsideActivity;
import com.garralix.gogosuandroid.ui.profile.intro.UserIntroActicity;
import com.garralix.gogosuandroid.ui.strategy.StrategyActivity;
import com.garralix.gogosuandroid.ui.support.ContactSupportActivity;
import com.garralix.gogosuandroid.util.DateTimeUtil;
import com.garralix.gogosuandroid.util.GameUtil;
import com.garralix.gogosuandroid.util.OrderTagsView;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Binds each booking DataBean to the nested ViewHolder; the presenter and fragment passed in
 * receive the row's actions.
 */
public class StudentOrderDetailBinder extends ItemViewBinder<StudentBookingManagementData.BookingBean.DataBean, StudentOrderDetailBinder.ViewHolder> {

    private StudentBookingManagementPresenter mPresenter;
    private StudentBookingManagementFragment mFragment;
    /**
     * mContext, gson and strings are set only in onCreateViewHolder and are shared by every row
     * this binder binds; serverData only holds the last parsed preference.
     */
    Context mContext;
    Gson gson;
    ServerData serverData;
    List<String> strings;

    /**
     * Keeps only the collaborators; the context and helpers wait until the first view is created.
     */
    public StudentOrderDetailBinder(StudentBookingManagementPresenter presenter, StudentBookingManagementFragment fragment) {
        mPresenter = presenter;
        mFragment = fragment;
    }


    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false so the RecyclerView adds the row itself.
        View root = inflater.inflate(R.layout.item_order_detail_student, parent, false);
        // Each create replaces these shared objects; because every bind clears strings first, no
        // tags carry over between rows.
        mContext = parent.getContext();
        gson = new Gson();
        strings = new ArrayList<>();
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, final @NonNull StudentBookingManagementData.BookingBean.DataBean item) {
        // Rows are recycled, so both the shared tag list and the old tag views are cleared before
        // rebuilding.
        strings.clear();
        holder.orderTagsView.removeAllViews();
        // preference is a JSON string parsed into ServerData, and only a non-empty server name
        // becomes a tag; an empty preference adds nothing, and malformed JSON makes Gson throw out
        // of the bind.
        if(!TextUtils.isEmpty(item.getPreference())) {
            serverData = gson.fromJson(item.getPreference(), ServerData.class);
            if(!TextUtils.isEmpty(serverData.getServer())) {
                strings.add(serverData.getServer());
            }
        }

        holder.sdvAvatar.setImageURI(item.getProfile_pic());
        // When the coach name is empty and the type is not "ondemand", the name text is cleared.
        // Active ondemand or target orders with no coach get their
        // name replaced again in the status switch below.
        if (!TextUtils.isEmpty(item.getCoachname())) {
            holder.tvName.setText(item.getCoachname());
        } else if (TextUtils.equals(item.getType(), "ondemand")) {
            holder.tvName.setText("即拍即玩");
        } else {
            holder.tvName.setText("");
        }

        // Tags end up in this order: server name, game name, then description when present.
        strings.add(GameUtil.getGameNameById(item.getGame_id()));
        // Formats to two decimals in the default locale, e.g. price 12.5 gives "12.50", which is
        // then put into the rmb_format resource string.
        String str = String.format("%.2f", item.getPrice());
        holder.tvPrice.setText(String.format(mContext.getResources().getString(R.string.rmb_format), str));

        if (!TextUtils.isEmpty(item.getDescription())) {
            strings.add(item.getDescription());
        }
        holder.orderTagsView.initViews(strings, null, true);
        // getDate_start is divided by 1000 before conversion, e.g. 1500000000000 becomes
        // 1500000000.
        String classStartedDateTime = DateTimeUtil.convertUnixTimeStampToLocalTime(item.getDate_start() / 1000L);
        // Cuts the last three characters off the formatted time; a string under three characters
        // long would throw StringIndexOutOfBoundsException.
        String clssStartedDateTime = classStartedDateTime.substring(0, classStartedDateTime.length() - 3);
        holder.tvDate.setText(clssStartedDateTime);

        // This listener is replaced by the one set further down in this method.
        holder.ivMessage.setOnClickListener(view -> {
            Intent messageIntent = new Intent(mContext, ChattingActivity.class);
            messageIntent.putExtra("CHATTING_HISTORY_THREAD_ID", item.getThread_id());
            mContext.startActivity(messageIntent);
        });

        // Recycled rows may still show buttons from a previous item, so all four action buttons
        // start hidden and the switch re-shows the ones this status needs.
        invisiableAllButton(holder);

        // A null status throws here. Any status not listed clears the state text.
        switch (item.getStatus()) {
            // Example: an ondemand order with coach_user_id 0 takes the first branch, which shows
            // cancel and hides reporting. Any other active order splits on whether
            // booking_id_process is set.
            case "active":
                if(isOndemandWaitingCoachStatus(item)) {
                    holder.tvOrderState.setText("分配中");
                    holder.tvName.setText("您的订单已受理，请稍后");
                    holder.tvCancelOrder.setVisibility(View.VISIBLE);
                    holder.tvOrderState.setTextColor(mContext.getResources().getColor(R.color.secondary_button));
                    holder.reportOrder.setVisibility(View.GONE);
                } else {
                    // With no process id, both coach branches give the same state text and show
                    // cancel.
                    if (item.getBooking_id_process() == null) {
                        if (item.getCoach_user_id() != 0) {
                            holder.tvOrderState.setText("待接单");
                            holder.tvCancelOrder.setVisibility(View.VISIBLE);
                        } else {
                            holder.tvOrderState.setText("待接单");
                            holder.tvCancelOrder.setVisibility(View.VISIBLE);
                        }
                        holder.tvOrderState.setTextColor(mContext.getResources().getColor(R.color.secondary_button));
                        holder.tvCancelOrder.setVisibility(View.VISIBLE);
                        holder.reportOrder.setVisibility(View.GONE);
                    } else {
                        // With a process id set, cancel stays hidden and reorder, review and
                        // report show.
                        holder.tvOrderState.setText("待结束");
                        holder.tvOneMoreOrder.setVisibility(View.VISIBLE);
                        holder.tvOrderState.setTextColor(mContext.getResources().getColor(R.color.secondary_button));
                        holder.tvGoToReview.setVisibility(View.VISIBLE);
                        holder.reportOrder.setVisibility(View.VISIBLE);
                    }
                }
                break;
            // Refunding and refunded differ only in text and color; cancel is set INVISIBLE here,
            // keeping its space, unlike the GONE used elsewhere.
            case "refunding":
                holder.tvOrderState.setText("退款中");
                holder.tvOrderState.setTextColor(mContext.getResources().getColor(R.color.secondary_button));
                holder.tvCancelOrder.setVisibility(View.INVISIBLE);
                holder.reportOrder.setVisibility(View.VISIBLE);
                break;
            case "refunded":
                holder.tvOrderState.setText("退款完成");
                holder.tvOrderState.setTextColor(mContext.getResources().getColor(R.color.little_text));
                holder.tvCancelOrder.setVisibility(View.INVISIBLE);
                holder.reportOrder.setVisibility(View.VISIBLE);
                break;
            case "completed":
                // A non-empty review makes the row offer viewing it; otherwise it offers writing
                // one. A null review throws here.
                if (!item.getReview().isEmpty()) {
                    holder.tvOrderState.setText("已结束");
                    holder.tvOrderState.setTextColor(mContext.getResources().getColor(R.color.little_text));
                    holder.tvSeeReview.setVisibility(View.VISIBLE);
                } else {
                    holder.tvOrderState.setText("待评价");
                    holder.tvOrderState.setTextColor(mContext.getResources().getColor(R.color.secondary_button));
                    holder.tvGoToReview.setVisibility(View.VISIBLE);
                }
                // Both completed cases allow reordering and reporting.
                holder.tvOneMoreOrder.setVisibility(View.VISIBLE);
                holder.reportOrder.setVisibility(View.VISIBLE);
                break;
            default:
                holder.tvOrderState.setText("");
                break;
        }

        // Runs after the switch, so without a coach id the follow-up buttons it showed are hidden
        // again. For example, a completed order with coach_user_id 0 shows none of reorder, review
        // or see-review.
        if (item.getCoach_user_id() != 0) {
            holder.ivMessage.setVisibility(View.VISIBLE);
        } else {
            holder.ivMessage.setVisibility(View.INVISIBLE);
            holder.tvOneMoreOrder.setVisibility(View.GONE);
            holder.tvGoToReview.setVisibility(View.GONE);
            holder.tvSeeReview.setVisibility(View.GONE);
        }

        holder.tvCancelOrder.setOnClickListener(view -> {
            // The order id is sent as a string; the presenter handles the request and its result.
            mPresenter.cancelOrder(String.valueOf(item.getId()));
        });

        holder.sdvAvatar.setOnClickListener(view -> goToProfileActivity(item));

        holder.tvName.setOnClickListener(view -> goToProfileActivity(item));

        holder.tvSeeReview.setOnClickListener(view -> {
            // has_skill_feedback only needs to be non-null to open the shareable feedback page in
            // StrategyActivity; otherwise the fragment shows its dialog.
            if (item.getHas_skill_feedback() != null) {
                Intent intent = new Intent(mContext, StrategyActivity.class);
                intent.putExtra("WEBVIEW_URL_ADDRESS", "http://www.coach-app.example/feedback/" + item.getId());
                intent.putExtra("WEBVIEW_SHAREABLE", true);
                mContext.startActivity(intent);
            } else {
                mFragment.showFeedbackDialog();
            }
        });

        holder.tvGoToReview.setOnClickListener(view -> {
            // Review and reorder both log an analytics event before handing off to the fragment;
            // reorder passes the booking profile id.
            MobclickAgent.onEvent(mContext, "kOrderListAction", "前往评价");
            mFragment.reviewBooking(item);
        });

        holder.tvOneMoreOrder.setOnClickListener(view -> {
            MobclickAgent.onEvent(mContext, "kOrderListAction", "再来一单");
            mFragment.getUserBookingProfileShowData(item.getBooking_profile_id());
        });

        // Tapping the row outside its buttons opens the detail screen, flagged as the student's
        // view.
        holder.itemView.setOnClickListener(view -> {
            MobclickAgent.onEvent(mContext, "kOrderListAction", "订单详情");
            Intent intent = new Intent(mContext, ViewBookingDetailActivity.class);
            intent.putExtra("BOOKING_MANAGEMENT_BOOKING_ID", item.getId());
            intent.putExtra("BOOKING_MANAGEMENT_BOOKING_PROFILE_ID", item.getBooking_profile_id());
            intent.putExtra("BOOKING_MANAGEMENT_IS_STUDENT", true);
            mContext.startActivity(intent);
        });

        holder.ivMessage.setOnClickListener(view -> {
            // Orders still waiting for a coach have no coach to chat with, so the user is sent to
            // support; otherwise the thread id is fetched first.
            MobclickAgent.onEvent(mContext, "kOrderListAction", "联系教练");
            // 如果是已受理的点玩订单,直接跳转到support页面,让用户自行联系
            if(isOndemandWaitingCoachStatus(item)) {
                contactSupport();
            } else {
                // observeOn delivers results on the main thread, so the toast and startActivity
                // run on the UI thread; completion needs no action.
                mPresenter.getThreadIdByBookingId(item.getId())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<Integer>() {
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

        // 如果有教练id则显示举报按钮
        if(item.getCoach_user_id() == 0) {
            // Overrides the report visibility set in the switch, so the coach id alone decides it.
            holder.reportOrder.setVisibility(View.GONE);
        } else {
            holder.reportOrder.setVisibility(View.VISIBLE);
        }
        holder.reportOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports use the coach user id, not the order id.
                mPresenter.reloadReportCoachOrderInfo(String.valueOf(item.getCoach_user_id()));
            }
        });
    }

    /**
     * Logs the event on every tap but opens a screen only when coachname is non-empty. With a
     * coach id, the coach's profile opens with id, name and game id passed as strings; with coach
     * id 0, the on-demand screen opens.
     */
    private void goToProfileActivity(StudentBookingManagementData.BookingBean.DataBean studentBooking) {
        // 进入教练主页
        MobclickAgent.onEvent(mContext, "kOrderListAction", "教练主页");
        if (!TextUtils.isEmpty(studentBooking.getCoachname())) {
            if (studentBooking.getCoach_user_id() != 0) {
                Intent mIntent = new Intent(mContext, UserIntroActicity.class);
                mIntent.putExtra("KEY_DIRECTORY_USER_ID", String.valueOf(studentBooking.getCoach_user_id()));
                mIntent.putExtra("KEY_DIRECTORY_COACHNAME", studentBooking.getCoachname());
                mIntent.putExtra("KEY_DIRECTORY_USER_GAME_ID", "" + studentBooking.getGame_id());
                mContext.startActivity(mIntent);
            } else {
                Intent intent = new Intent(mContext, OndemandInsideActivity.class);
                mContext.startActivity(intent);

            }
        }
    }

    private void contactSupport() {
        // Opens the support screen with no extras.
        Intent intent = new Intent(mContext, ContactSupportActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * Public, so callers can reset a holder; it covers the four action buttons only, while the
     * message and report icons are set later in each bind.
     */
    public void invisiableAllButton(ViewHolder vh) {
        vh.tvOneMoreOrder.setVisibility(View.GONE);
        vh.tvCancelOrder.setVisibility(View.GONE);
        vh.tvGoToReview.setVisibility(View.GONE);
        vh.tvSeeReview.setVisibility(View.GONE);
    }

    // 判断是否即拍即玩待接单状态
    private Boolean isOndemandWaitingCoachStatus(StudentBookingManagementData.BookingBean.DataBean item){
        // getType must be non-null; returns true only for ondemand or target orders whose
        // coach_user_id is 0.
        if((item.getType().equals("ondemand") || item.getType().equals("target")) && item.getCoach_user_id() == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Fields are package-private so the view binder in this package can assign them.
     */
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
        @Bind(R.id.tv_cancel_order)
        TextView tvCancelOrder;
        @Bind(R.id.tv_go_to_review)
        TextView tvGoToReview;
        @Bind(R.id.tv_see_review)
        TextView tvSeeReview;
        @Bind(R.id.tv_one_more_order)
        TextView tvOneMoreOrder;
        @Bind(R.id.tv_order_state)
        TextView tvOrderState;
        @Bind(R.id.v_tages)
        OrderTagsView orderTagsView;
        @Bind(R.id.iv_report_order)
        ImageView reportOrder;

        public ViewHolder(View view) {
            super(view);
            // Binding in the constructor sets every field once, when the row is created, and the
            // same views are reused across binds.
            ButterKnife.bind(this, view);
        }
    }
}
