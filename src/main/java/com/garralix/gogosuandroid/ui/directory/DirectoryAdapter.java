/*
 * Fills a RecyclerView with directory user rows from an in-memory list that callers manage with
 * clearItems and setItems. Each bind writes the name, signature, fee, review count, teaching time,
 * rating and avatar. It picks a game-specific rank label and icon from the game id and shows a
 * sold-out badge when the user's last available time has passed. Taps on the row go to the
 * OnItemClickListener. Taps on the fee or on a non-zero review count go to the hosting
 * DirectoryActivity.
 */
package com.garralix.gogosuandroid.ui.directory;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.nekocode.badge.BadgeDrawable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Directory.DirectoryUserData;
import com.garralix.gogosuandroid.util.DateTimeUtil;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import java.util.ArrayList;
import java.util.List;

public class DirectoryAdapter extends RecyclerView.Adapter<DirectoryAdapter.DirectoryViewHolder> {

    private List<DirectoryUserData> items = new ArrayList<>();
    private final OnItemClickListener listener;
    private Context mContext;
    /**
     * The context is later cast to DirectoryActivity in the fee and review click handlers. Any
     * other Context makes those taps throw ClassCastException.
     */
    public DirectoryAdapter(Context context, OnItemClickListener listener) {
        this.listener = listener;
        mContext = context;
    }

    @Override
    public DirectoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_directory_user_intro, parent, false);
        return new DirectoryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(DirectoryViewHolder holder, final int position) {
        // Sets a fresh row click listener on every bind, so a recycled row reports its current
        // item rather than the one it showed before.
        holder.bind(items.get(position), listener);

        final DirectoryUserData userData = items.get(position);

        holder.text_username.setText(userData.getName());
        holder.text_signature.setText(userData.getSignature());

        // Every game icon starts hidden, so only the branch below can show one. A game id other
        // than 1, 2 or 3 leaves all three icons hidden.
        hideAllGameIcon(holder);

        // Game id 1 shows the mmr value with a zero-padded title and a 4px rank offset. Id 2 shows
        // the rank name and shifts the title 16px instead. Id 3 shows the rank and pushes the rank
        // text 32px. Each branch sets both paddings, because holders are reused across game ids.
        if(userData.getGameId() == 1) {
            holder.text_rank.setText(userData.getMmr());
            holder.textTitleRank.setText("天梯分");
            holder.textTitleRank.setPadding(0,0,0,0);
            holder.mDota2Icon.setVisibility(View.VISIBLE);
            holder.text_rank.setPadding(4,0,0,0);
        }
        else if(userData.getGameId() == 2) {
            holder.text_rank.setText(userData.getLolRankName());
            holder.textTitleRank.setText("段位");
            holder.mLolIcon.setVisibility(View.VISIBLE);
            holder.textTitleRank.setPadding(16,0,0,0);
            holder.text_rank.setPadding(0,0,0,0);
        }
        else if(userData.getGameId() == 3) {
            holder.text_rank.setText(userData.getRank());
            holder.textTitleRank.setText("天梯排位");
            holder.textTitleRank.setPadding(0,0,0,0);
            holder.text_rank.setPadding(32,0,0,0);
            holder.mOverwatchIcon.setVisibility(View.VISIBLE);
        }

        holder.text_fee.setText(userData.getFee());
        // The lambda captures this position's userData, so the activity receives the user shown in
        // the row at tap time.
        holder.text_fee.setOnClickListener(view -> {
            ((DirectoryActivity)mContext).onClickPriceLayout(userData);
        });

        holder.mReviewCount.setText(String.valueOf(userData.getReviewCount()));

        if(userData.getReviewCount()!= 0){
            holder.mReviewCount.setOnClickListener(view -> {
                ((DirectoryActivity)mContext).onClickReviewLayout(userData);
            });
        } else {
            // a recycled holder must not keep the previous item's listener
            holder.mReviewCount.setOnClickListener(null);
        }

        holder.mTeachingLength.setText(userData.getTeaching_time());
        holder.directory_user_rating.setRating((float) userData.getAverage());
        holder.directory_user_rating.setStarsSeparation(1f);
        holder.image_user_avatar.setImageURI(userData.getProfilePic());

        // A badge is built on every bind whether or not the row is sold out.
        BadgeDrawable badgeDrawable =
                new BadgeDrawable.Builder()
                        .type(2)
                        .badgeColor(0xFFB8B8B8)
                        .text1("售 磬")
                        .build();

        //if currently time is bigger than last available time = sold out
        if(userData.getLastAvailable()< DateTimeUtil.getCurrentTimestamp()) {
            // The badge is shown when lastAvailable is earlier than the current timestamp. For
            // example, lastAvailable 100 and now 150 make the row sold out, while an equal value
            // does not.
            holder.mSoldOut.setVisibility(View.VISIBLE);
            holder.mSoldOut.setText(new SpannableString(badgeDrawable.toSpannable()));
        } else {
            holder.mSoldOut.setVisibility(View.GONE);
        }

    }

    /**
     * Called before the game-specific branch so a recycled row never keeps the icon from its
     * previous user.
     */
    void hideAllGameIcon(DirectoryViewHolder holder) {
        holder.mDota2Icon.setVisibility(View.GONE);
        holder.mLolIcon.setVisibility(View.GONE);
        holder.mOverwatchIcon.setVisibility(View.GONE);
    }


    @Override
    public int getItemCount() {
        // Returns 0 for a null list, though the field is initialised and only mutated in place.
        return items == null ? 0 : items.size();
    }

    /**
     * Empties the list in place. The adapter raises no change notification itself.
     */
    public void clearItems() {
        items.clear();
    }

    /**
     * Appends to the current list rather than replacing it. Callers that want a fresh list call
     * clearItems first.
     */
    public void setItems(List<DirectoryUserData> items) {
        this.items.addAll(items);
    }


    public interface OnItemClickListener {
        void onItemClick(DirectoryUserData item);
    }

    /**
     * Holds the bound views of one row. Its fields are package-private so the binder and the
     * adapter can assign and read them directly.
     */
    static class DirectoryViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.text_username)
        TextView text_username;

        @Bind(R.id.text_signature)
        TextView text_signature;

        @Bind(R.id.text_fee)
        TextView text_fee;

        @Bind(R.id.text_rank)
        TextView text_rank;

        @Bind(R.id.text_title_rank)
        TextView textTitleRank;

        @Bind(R.id.image_user_avatar)
        SimpleDraweeView image_user_avatar;

        @Bind(R.id.directory_user_rating)
        SimpleRatingBar directory_user_rating;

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
        @Bind(R.id.textView_sold_out)
        TextView mSoldOut;

        /**
         * Binds all annotated fields from itemView once per holder. The views are then reused for
         * every item this holder displays.
         */
        public DirectoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The listener must be non-null, because a row tap calls it without a check.
         */
        public void bind(final DirectoryUserData item, final OnItemClickListener listener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(item);
                }
            });
        }
    }
}
