/*
 * Fills each directory list row with one coach's data and routes taps on the row to the caller or
 * to UserProfileActivity. DirectoryViewProvider inflates a row and wraps it in a ViewHolder whose
 * widgets are bound by ButterKnife. For every item, onBindViewHolder fills that holder's widgets.
 * Game id 1, 2 or 3 picks the rank text, label padding, visible game icon and hero images. Because
 * holders are recycled, each bind first resets or overwrites the state a previous user could have
 * left behind. Taps on the fee or review count go through onClickPriceLayout, which needs the
 * Context passed to the constructor.
 */
package com.garralix.gogosuandroid.ui.directory;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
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
import com.garralix.gogosuandroid.ui.profile.UserProfileActivity;
import com.garralix.gogosuandroid.util.DateTimeUtil;
import com.garralix.gogosuandroid.util.URLUtil;

import java.math.RoundingMode;
import java.text.DecimalFormat;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Pairs DirectoryUserData items with ViewHolder rows for a multitype list adapter.
 */
public class DirectoryViewProvider extends ItemViewBinder<DirectoryUserData, DirectoryViewProvider.ViewHolder> {

    /**
     * Receives whole-row taps; field clicks instead open the profile screen directly through
     * context.
     */
    private final OnItemClickListener listener;

    Context context;

    public DirectoryViewProvider(OnItemClickListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself. The parent is
        // still passed so the row's layout params are resolved against it.
        View root = inflater.inflate(R.layout.item_directory_user_intro, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final DirectoryUserData userData) {
        // This runs on every bind, replacing the row's click listener so that a recycled row
        // reports the current user rather than the one it last showed.
        holder.bind(userData, listener);
        holder.text_username.setText(userData.getName());

        // The three game icons are all cleared first so only the branch below decides which one
        // shows. A recycled row that last showed a game 1 user would otherwise keep its icon when
        // bound to a game 2 user.
        hideAllGameIcon(holder);

        // Each game branch sets both paddings explicitly, so that one game's values do not carry
        // over. For example, a row last used for game 3 has text_rank padded 32 on the left, and
        // the game 1 branch resets that to 4.
        if (userData.getGameId() == 1) { // DOTA2
            holder.text_rank.setText(userData.getMmr());
            holder.textTitleRank.setText("天梯分");
            holder.textTitleRank.setPadding(0, 0, 0, 0);
            holder.mDota2Icon.setVisibility(View.VISIBLE);
            holder.text_rank.setPadding(4, 0, 0, 0);

            // A non-empty heroes array is read at indexes 0, 1 and 2. An empty array falls back to
            // one shared background image per game, shown in all three slots.
            if (userData.getHeroes().length != 0) {
                holder.mHero1.setImageURI(URLUtil.getImageCDNURI(URLUtil.getDota2HeroPrefix(userData.getHeroes()[0].getHero())));
                holder.mHero2.setImageURI(URLUtil.getImageCDNURI(URLUtil.getDota2HeroPrefix(userData.getHeroes()[1].getHero())));
                holder.mHero3.setImageURI(URLUtil.getImageCDNURI(URLUtil.getDota2HeroPrefix(userData.getHeroes()[2].getHero())));
            } else {
                holder.mHero1.setImageURI(URLUtil.getImageCDNURI("assets/img/classbg/general.png"));
                holder.mHero2.setImageURI(URLUtil.getImageCDNURI("assets/img/classbg/general.png"));
                holder.mHero3.setImageURI(URLUtil.getImageCDNURI("assets/img/classbg/general.png"));
            }
        } else if (userData.getGameId() == 2) { // lol
            holder.text_rank.setText(userData.getLolRankName());
            holder.textTitleRank.setText("段位");
            holder.mLolIcon.setVisibility(View.VISIBLE);
            holder.textTitleRank.setPadding(16, 0, 0, 0);
            holder.text_rank.setPadding(0, 0, 0, 0);

            if (userData.getHeroes().length != 0) {
                holder.mHero1.setImageURI(URLUtil.getImageCDNURI(URLUtil.getLolHeroPrefix(userData.getHeroes()[0].getHero())));
                holder.mHero2.setImageURI(URLUtil.getImageCDNURI(URLUtil.getLolHeroPrefix(userData.getHeroes()[1].getHero())));
                holder.mHero3.setImageURI(URLUtil.getImageCDNURI(URLUtil.getLolHeroPrefix(userData.getHeroes()[2].getHero())));
            } else {
                holder.mHero1.setImageURI(URLUtil.getImageCDNURI("assets/img/classbg/lol.png"));
                holder.mHero2.setImageURI(URLUtil.getImageCDNURI("assets/img/classbg/lol.png"));
                holder.mHero3.setImageURI(URLUtil.getImageCDNURI("assets/img/classbg/lol.png"));
            }
        } else if (userData.getGameId() == 3) { // overwatch
            holder.text_rank.setText(userData.getRank());
            holder.textTitleRank.setText("天梯排位");
            holder.textTitleRank.setPadding(0, 0, 0, 0);
            holder.text_rank.setPadding(32, 0, 0, 0);
            holder.mOverwatchIcon.setVisibility(View.VISIBLE);

            if (userData.getHeroes().length != 0) {
                holder.mHero1.setImageURI(URLUtil.getImageCDNURI(URLUtil.getOverwatchHeroPrefix(userData.getHeroes()[0].getHero())));
                holder.mHero2.setImageURI(URLUtil.getImageCDNURI(URLUtil.getOverwatchHeroPrefix(userData.getHeroes()[1].getHero())));
                holder.mHero3.setImageURI(URLUtil.getImageCDNURI(URLUtil.getOverwatchHeroPrefix(userData.getHeroes()[2].getHero())));
            } else {
                holder.mHero1.setImageURI(URLUtil.getImageCDNURI("assets/img/classbg/ow_general.png"));
                holder.mHero2.setImageURI(URLUtil.getImageCDNURI("assets/img/classbg/ow_general.png"));
                holder.mHero3.setImageURI(URLUtil.getImageCDNURI("assets/img/classbg/ow_general.png"));
            }
        } else {
            // Any other game id blanks the rank texts and clears the hero images. No game icon
            // shows either, because hideAllGameIcon already hid all three.
            holder.text_rank.setText("");
            holder.textTitleRank.setText("");
            holder.mHero1.setImageURI((Uri) null);
            holder.mHero2.setImageURI((Uri) null);
            holder.mHero3.setImageURI((Uri) null);
        }

        holder.text_fee.setText(userData.getFee());
        // A fee tap opens the profile with tab value 1, and a review-count tap uses 2.
        holder.text_fee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickPriceLayout(userData, 1);
            }
        });
        holder.mReviewCount.setText(String.valueOf(userData.getReviewCount()));
        // The review count becomes clickable only when it is non-zero. A count of 0 shows "0" with
        // its listener cleared.
        if (userData.getReviewCount() != 0) {
            holder.mReviewCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickPriceLayout(userData, 2);
                }
            });
        } else {
            // recycled holders may still carry a listener for a previous user
            holder.mReviewCount.setOnClickListener(null);
        }
        holder.mTeachingLength.setText(userData.getTeaching_time());
        // There are at least one integer digit and exactly two decimals, rounded half-to-even. For
        // example, 4.375 gives "4.38", 4.125 gives "4.12", and 0 gives "0.00".
        DecimalFormat df = new DecimalFormat("####0.00");
        df.setRoundingMode(RoundingMode.HALF_EVEN);
        String rating = String.valueOf(df.format(userData.getAverage()));
        holder.mRating.setText(rating);
        holder.image_user_avatar.setImageURI(userData.getProfilePic());

        // One badge is built per bind. It is shown only when the row is marked sold out below.
        BadgeDrawable badgeDrawable = new BadgeDrawable.Builder()
                .type(2)
                .badgeColor(0xFFB8B8B8)
                .text1("售 磬")
                .build();
        // A user whose last available timestamp is already past shows the sold-out badge.
        // Otherwise the view is GONE, so it takes no space in the row.
        if (userData.getLastAvailable() < DateTimeUtil.getCurrentTimestamp()) {
            holder.mSoldOut.setVisibility(View.VISIBLE);
            holder.mSoldOut.setText(new SpannableString(badgeDrawable.toSpannable()));
        } else {
            holder.mSoldOut.setVisibility(View.GONE);
        }
    }

    void hideAllGameIcon(ViewHolder holder) {
        holder.mDota2Icon.setVisibility(View.GONE);
        holder.mLolIcon.setVisibility(View.GONE);
        holder.mOverwatchIcon.setVisibility(View.GONE);
    }

    /**
     * Holds the row's widgets, which ButterKnife assigns in the constructor and which stay valid
     * for the holder's lifetime.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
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
        @Bind(R.id.text_dota2_icon)
        TextView mDota2Icon;
        @Bind(R.id.text_rating)
        TextView mRating;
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
        @Bind(R.id.simpleDraweeView_hero1)
        SimpleDraweeView mHero1;
        @Bind(R.id.simpleDraweeView_hero2)
        SimpleDraweeView mHero2;
        @Bind(R.id.simpleDraweeView_hero3)
        SimpleDraweeView mHero3;

        /**
         * ButterKnife.bind must run here, before any bind, because onBindViewHolder dereferences
         * these fields immediately.
         */
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The listener captures userData at bind time, so a tap reports whichever user the row
         * showed last.
         */
        void bind(final DirectoryUserData userData, final OnItemClickListener listener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.OnItemCLick(userData);
                }
            });

        }
    }

    public interface OnItemClickListener {
        void OnItemCLick(final DirectoryUserData userData);
    }

    /**
     * Opens UserProfileActivity for the given user on the tab given by selectedTab. The user and
     * game ids are sent as strings. The coach name falls back to the username when getName() is
     * null. The activity starts from the Context given to the constructor.
     */
    public void onClickPriceLayout(final DirectoryUserData item, int selectedTab) {
        Intent mIntent = new Intent(context, UserProfileActivity.class);
        mIntent.putExtra("USER_PROFILE_SELECTED_TAB", selectedTab);
        mIntent.putExtra("KEY_DIRECTORY_USER_ID", String.valueOf(item.getUserId()));
        mIntent.putExtra("KEY_DIRECTORY_COACHNAME", (item.getName() != null) ? item.getName() : item.getUsername());
        mIntent.putExtra("KEY_DIRECTORY_USER_GAME_ID", String.valueOf(item.getGameId()));
        context.startActivity(mIntent);
    }

}
