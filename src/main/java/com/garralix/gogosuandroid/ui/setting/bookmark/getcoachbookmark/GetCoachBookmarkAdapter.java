/*
 * Shows bookmarked coaches in a RecyclerView, with one item_directory_user_intro row per
 * GetBookmarkCoachData. The owner fills the list through clearItems and setItems, and neither call
 * notifies the RecyclerView, so the caller must ask for a refresh afterwards. Each bind hides the
 * game icons and then fills rank, fee, reviews, teaching time, rating and avatar. It sends clicks
 * on the fee, the review count and the row to the GetCoachBookmarkActivity that must be the
 * adapter's Context. A coach whose last available time is before now gets a grey sold-out badge.
 */
package com.garralix.gogosuandroid.ui.setting.bookmark.getcoachbookmark;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.nekocode.badge.BadgeDrawable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Bookmark.GetBookmarkCoachData;
import com.garralix.gogosuandroid.util.DateTimeUtil;
import com.garralix.gogosuandroid.util.URLUtil;

import java.util.ArrayList;
import java.util.List;

public class GetCoachBookmarkAdapter extends RecyclerView.Adapter<GetCoachBookmarkAdapter.MyViewHolder>{

    /**
     * setItems copies entries into this list, so later changes to the caller's list are not seen
     * here.
     */
    private List<GetBookmarkCoachData> items = new ArrayList<>();
    /**
     * Must be a GetCoachBookmarkActivity, because every click listener casts it; any other Context
     * throws ClassCastException on the first click.
     */
    private Context mContext;

    public GetCoachBookmarkAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public GetCoachBookmarkAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // the layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_directory_user_intro, parent, false);
        return new GetCoachBookmarkAdapter.MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(GetCoachBookmarkAdapter.MyViewHolder holder, int position) {
        final GetBookmarkCoachData userData = items.get(position);
        holder.text_username.setText(userData.getName());


        /***********DIRECTORY USER_INTRO GAME STATUS*/
        // game ids: 1 = Dota 2, 2 = LoL, 3 = Overwatch
        hideAllGameIcon(holder);
        // All three icons were hidden just above, so each branch shows only its own icon. Every
        // branch sets the padding of both rank views because a holder reused from another game
        // keeps its old padding.
        if(userData.getGame_id() == 1) {
            holder.text_rank.setText(userData.getGame_stats().getRank());
            holder.textTitleRank.setText("天梯分");
            holder.textTitleRank.setPadding(0,0,0,0);
            holder.mDota2Icon.setVisibility(View.VISIBLE);
            holder.text_rank.setPadding(4,0,0,0);
        } else if(userData.getGame_id() == 2) {
            holder.text_rank.setText(userData.getGame_stats().getRank());
            holder.textTitleRank.setText("段位");
            holder.mLolIcon.setVisibility(View.VISIBLE);
            holder.textTitleRank.setPadding(16,0,0,0);
            holder.text_rank.setPadding(0,0,0,0);
        } else if (userData.getGame_id() == 3) {
            holder.text_rank.setText(userData.getGame_stats().getRank());
            holder.textTitleRank.setText("天梯排位");
            holder.textTitleRank.setPadding(0,0,0,0);
            holder.text_rank.setPadding(32,0,0,0);
            holder.mOverwatchIcon.setVisibility(View.VISIBLE);
        } else {
            // An unknown game id blanks both rank texts and leaves every icon hidden; the padding
            // stays as the last bind of this holder left it.
            holder.text_rank.setText("");
            holder.textTitleRank.setText("");
        }

        /***********DIRECTORY USER_INTRO CHARGES AND REVIEWS*/
        holder.text_fee.setText(String.valueOf(userData.getFee()));
        // The lambda captures this position's userData, so a click reports the coach that was
        // shown when the row was bound.
        holder.text_fee.setOnClickListener(view -> {
            ((GetCoachBookmarkActivity)mContext).onClickPriceLayout(userData);
        });

        /**REVIEWS*/
        holder.mReviewCount.setText(String.valueOf(userData.getReview_count()));
        // Only coaches with at least one review get a clickable count; a count of 0 still shows
        // the text "0".
        if (userData.getReview_count() != 0) {
            holder.mReviewCount.setOnClickListener(view -> {
                ((GetCoachBookmarkActivity)mContext).onClickReviewLayout(userData);
            });
        } else {
            // recycled holders may still carry the listener of a previous coach
            holder.mReviewCount.setOnClickListener(null);
        }

        /**TEACHING LENGTH*/
        holder.mTeachingLength.setText(String.valueOf(userData.getTeaching_time()));

        /*FOR ALL: RATINGS*/
        holder.mRating.setText("" + userData.getAverage());

        /***********DIRECTORY USER_INTRO AVATAR*/
        holder.image_user_avatar.setImageURI(URLUtil.getImageCDNURI(userData.getProfile_pic()));

        // A tap anywhere on the intro layout opens the coach's info through the activity.
        holder.mUserIntro.setOnClickListener(view -> {
            ((GetCoachBookmarkActivity)mContext).onClickInfoLayout(userData);
        });

        /*HANDLE SOLD OUT*/
        BadgeDrawable badge = new BadgeDrawable.Builder()
                .type(BadgeDrawable.TYPE_ONLY_ONE_TEXT)
                .badgeColor(0xffB8B8B8)
                .text1("售 罄")
                .build();
        // Sold out when last_available is earlier than the current timestamp: last_available 100
        // with now 200 shows the badge, and an equal value counts as available. Both values must
        // use the same time unit.
        if(userData.getLast_available() < DateTimeUtil.getCurrentTimestamp()) { //Means "sold out"
            holder.mSoldOut.setVisibility(View.VISIBLE);
            // The badge drawable becomes a spannable, so the TextView shows it as styled text
            // instead of as a background.
            SpannableString spannableString = new SpannableString(badge.toSpannable());
            holder.mSoldOut.setText(spannableString);
        } else {
            // GONE, not INVISIBLE, so a recycled row that showed the badge no longer keeps space
            // for it.
            holder.mSoldOut.setVisibility(View.GONE);
        }
    }

    /**
     * Runs at the start of every bind, so the game branches only have to switch on one icon.
     */
    void hideAllGameIcon(MyViewHolder holder) {
        holder.mDota2Icon.setVisibility(View.GONE);
        holder.mLolIcon.setVisibility(View.GONE);
        holder.mOverwatchIcon.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    /**
     * Holds the row's views, which are found once at construction so binds skip repeated lookups;
     * the fields are package-private so the binder class can assign them.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ll_directory_user_intro)
        LinearLayout mUserIntro;
        @Bind(R.id.text_username)
        TextView text_username;
        @Bind(R.id.text_fee)
        TextView text_fee;
        @Bind(R.id.text_rank)
        TextView text_rank;
        @Bind(R.id.text_title_rank)
        TextView textTitleRank;
        @Bind(R.id.image_user_avatar)
        SimpleDraweeView image_user_avatar;
        @Bind(R.id.text_rating)
        TextView mRating;

        /*********GAME_ICON*/
        @Bind(R.id.text_dota2_icon)
        TextView mDota2Icon;
        @Bind(R.id.text_lol_icon)
        TextView mLolIcon;
        @Bind(R.id.text_overwatch_icon)
        TextView mOverwatchIcon;

        @Bind(R.id.relativeLayout_review_count)
        RelativeLayout mRelativeLayoutReviewCount;
        @Bind(R.id.text_review_count)
        TextView mReviewCount;
        @Bind(R.id.text_teaching_length)
        TextView mTeachingLength;

        /*********SOLD_OUT*/
        @Bind(R.id.textView_sold_out)
        TextView mSoldOut;


        public MyViewHolder(View itemView) {
            super(itemView);
            // Binds the @Bind fields against itemView; a missing id in the row layout fails here
            // when the holder is created.
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Empties the list without notifying; calling this before setItems makes setItems replace the
     * content instead of adding to it.
     */
    public void clearItems() {
        items.clear();
    }

    /**
     * Appends rather than replaces, so two calls without clearItems between them show both lists,
     * duplicates included.
     */
    public void setItems(List<GetBookmarkCoachData> items) {
        this.items.addAll(items);
    }
}
