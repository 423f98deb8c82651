/*
 * Fills a RecyclerView list of group-booking coaches from an in-memory item list.
 * onCreateViewHolder inflates a row and binds its views; onBindViewHolder then resets and fills
 * every view from the item at that position, because holders are reused for other rows. It shows
 * name, up to three preview times, review count, intro, teaching hours, game icon with rank, price
 * and a struck-through higher price, and avatar. Clicks on the review count or the avatar open the
 * user intro screen. A click on the preview times sends the item as JSON to the date chooser.
 */
package com.garralix.gogosuandroid.ui.groupBooking;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.GroupBooking.GroupBookingItem;
import com.garralix.gogosuandroid.ui.profile.intro.UserIntroActicity;
import com.garralix.gogosuandroid.util.URLUtil;
import com.google.gson.Gson;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import java.util.ArrayList;
import java.util.List;

public class GroupBookingAdapter extends RecyclerView.Adapter<GroupBookingAdapter.GroupBookingViewHolder> {

    /**
     * Used to read resources and start activities from the click listeners.
     */
    private Context mContext;
    /**
     * Starts empty and only grows through setItems.
     */
    private List<GroupBookingItem> items;

    public GroupBookingAdapter(Context context) {
        items = new ArrayList<>();
        mContext = context;
    }

    @Override
    public GroupBookingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false lets the RecyclerView attach the row itself, while the parent still
        // supplies layout params.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_group_booking, parent, false);
        return new GroupBookingViewHolder(v);
    }

    @Override
    public void onBindViewHolder(GroupBookingViewHolder holder, int position) {

        // Captured as final so the click lambdas below read this item's profile when they fire.
        final GroupBookingItem data = items.get(position);
        // A null or empty display name falls back to the username.
        holder.mUsername.setText(data.getUser_profile().getName() == null || data.getUser_profile().getName().isEmpty() ? data.getUser_profile().getUsername() : data.getUser_profile().getName());
        List<String> previewGroups = data.getPreviewGroupsBeans();

        // All three slots are reset first so a reused holder does not show times left over from
        // another item; INVISIBLE keeps their space in the layout.
        holder.mTime1.setVisibility(View.INVISIBLE);
        holder.mTime2.setVisibility(View.INVISIBLE);
        holder.mTime3.setVisibility(View.INVISIBLE);

        // Fall through on purpose: show as many preview times as there are, up to three
        switch (previewGroups.size()) {
            // With 2 times, case 2 fills slots two and one and case 1 is skipped. A list of zero,
            // or of four or more, matches no case and leaves all slots hidden.
            case 3:
                holder.mTime3.setText(data.getPreviewGroupsBeans().get(2));
                holder.mTime3.setVisibility(View.VISIBLE);
            case 2:
                holder.mTime2.setText(data.getPreviewGroupsBeans().get(1));
                holder.mTime2.setVisibility(View.VISIBLE);
            case 1:
                holder.mTime1.setText(data.getPreviewGroupsBeans().get(0));
                holder.mTime1.setVisibility(View.VISIBLE);
        }

        // Concatenating with an empty string turns the count into text, so setText does not treat
        // it as a resource id.
        holder.mReviewCount.setText("" + data.getUser_profile().getReview_count());
        // Opens the user intro screen with tab index 2 selected; the avatar listener passes the
        // same extras without a tab.
        holder.mReviewCountLayout.setOnClickListener(v -> {
            Intent mIntent = new Intent(mContext, UserIntroActicity.class);
            mIntent.putExtra("USER_PROFILE_SELECTED_TAB", 2);
            mIntent.putExtra("KEY_DIRECTORY_USER_ID", String.valueOf(data.getUser_profile().getUser_id()));
            // Only a null name falls back to the username here, unlike the empty check used for
            // the row title.
            mIntent.putExtra("KEY_DIRECTORY_COACHNAME", data.getUser_profile().getName() != null ? data.getUser_profile().getName() : data.getUser_profile().getUsername());
            mIntent.putExtra("KEY_DIRECTORY_USER_GAME_ID", String.valueOf(data.getUser_profile().getGame_id()));
            mContext.startActivity(mIntent);
        });

        holder.mIntro.setText(data.getUser_profile().getSignature());
        holder.mTeachExperience.setText(data.getUser_profile().getTeaching_time() + "小时");
        // getGame_stats must be non-null, or binding this row throws.
        holder.mRank.setText(data.getUser_profile().getGame_stats().getRank());

        // Icons are hidden first so only the one for the current game id is shown; any id other
        // than 1, 2 or 3 leaves all three hidden.
        hideAllGameIcon(holder);
        switch (data.getUser_profile().getGame_id()) {
            case 1:
                holder.mDota2Icon.setVisibility(View.VISIBLE);
                holder.mRankTitle.setText("天梯分");
                break;

            case 2:
                holder.mLolIcon.setVisibility(View.VISIBLE);
                holder.mRankTitle.setText("段位");
                break;

            case 3:
                holder.mOverwatchIcon.setVisibility(View.VISIBLE);
                holder.mRankTitle.setText("天梯排位");
                break;
        }

        // Price comes from the first group's booking profile, so each item needs at least one
        // group.
        holder.mPrice.setText(String.format(mContext.getResources().getString(R.string.rmb_format), String.valueOf(data.getGroups().get(0).getBooking_profile().getPrice())));
        holder.mRating.setRating(data.getUser_profile().getAverage());
        // The old price is the price times 1.5, which makes a double: a price of 100 is shown
        // through the format as "150.0".
        holder.mOldPrice.setText(String.format(mContext.getResources().getString(R.string.rmb_format), String.valueOf(data.getGroups().get(0).getBooking_profile().getPrice() * 1.5)));
        // OR-ing keeps the paint's existing flags and adds the strike-through.
        holder.mOldPrice.getPaint().setFlags(holder.mOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.mAvatar.setImageURI(URLUtil.getImageCDNURI(data.getUser_profile().getProfile_pic()));

        holder.mPreviewTimeLayout.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, ChooseDateGroupBookingActivity.class);
            Gson gson = new Gson();
            // Looks up the item by the position captured at bind time and serializes the whole
            // item for the next screen.
            intent.putExtra("GROUP_BOOKING_ITEM", gson.toJson(items.get(position)));
            mContext.startActivity(intent);
        });

        holder.mAvatar.setOnClickListener(v -> {
            Intent mIntent = new Intent(mContext, UserIntroActicity.class);
            mIntent.putExtra("KEY_DIRECTORY_USER_ID", String.valueOf(data.getUser_profile().getUser_id()));
            mIntent.putExtra("KEY_DIRECTORY_COACHNAME", data.getUser_profile().getName() != null ? data.getUser_profile().getName() : data.getUser_profile().getUsername());
            mIntent.putExtra("KEY_DIRECTORY_USER_GAME_ID", String.valueOf(data.getUser_profile().getGame_id()));
            mContext.startActivity(mIntent);
        });
    }

    /**
     * Uses GONE, so hidden icons take no space.
     */
    void hideAllGameIcon(GroupBookingViewHolder holder) {
        holder.mDota2Icon.setVisibility(View.GONE);
        holder.mLolIcon.setVisibility(View.GONE);
        holder.mOverwatchIcon.setVisibility(View.GONE);
    }

    /**
     * Appends to the current list rather than replacing it, and sends no change notification
     * itself.
     */
    public void setItems(List<GroupBookingItem> items) {
        this.items.addAll(items);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Field annotations give the resource id each view is looked up by when the holder is built.
     */
    static class GroupBookingViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.text_username)
        TextView mUsername;
        @Bind(R.id.text_price)
        TextView mPrice;
        @Bind(R.id.text_old_price)
        TextView mOldPrice;
        @Bind(R.id.text_teach_experience)
        TextView mTeachExperience;
        @Bind(R.id.text_time1)
        TextView mTime1;
        @Bind(R.id.text_time2)
        TextView mTime2;
        @Bind(R.id.text_time3)
        TextView mTime3;
        @Bind(R.id.image_user_avatar)
        SimpleDraweeView mAvatar;
        @Bind(R.id.text_dota2_icon)
        TextView mDota2Icon;
        @Bind(R.id.text_lol_icon)
        TextView mLolIcon;
        @Bind(R.id.text_overwatch_icon)
        TextView mOverwatchIcon;
        @Bind(R.id.text_intro)
        TextView mIntro;
        @Bind(R.id.text_review_count)
        TextView mReviewCount;
        @Bind(R.id.text_rank)
        TextView mRank;
        @Bind(R.id.text_title_rank)
        TextView mRankTitle;
        @Bind(R.id.layout_preview_time)
        LinearLayout mPreviewTimeLayout;
        @Bind(R.id.relativeLayout_review_count)
        RelativeLayout mReviewCountLayout;
        @Bind(R.id.ratingBar_user_rating)
        SimpleRatingBar mRating;

        public GroupBookingViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView right away, so they are set before the
            // holder is first bound.
            ButterKnife.bind(this, itemView);
        }
    }
}
