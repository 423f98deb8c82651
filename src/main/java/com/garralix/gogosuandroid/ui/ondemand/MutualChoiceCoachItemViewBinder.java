/*
 * Renders each MutualChoiceCoachData as a coach card in a MultiType list and reports the coach's
 * user id when its choose button is tapped. onCreateViewHolder inflates the card and captures the
 * parent's Context, which onBindViewHolder later needs to read the stored user, so an inflate must
 * happen before any bind. Binding resets the hero images and tags before filling them, because a
 * recycled holder would otherwise keep the previous coach's values.
 */
package com.garralix.gogosuandroid.ui.ondemand;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Booking.MutualChoiceCoachData;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.garralix.gogosuandroid.util.URLUtil;

import me.drakeet.multitype.ItemViewBinder;

public class MutualChoiceCoachItemViewBinder extends ItemViewBinder<MutualChoiceCoachData, MutualChoiceCoachItemViewBinder.ViewHolder> {

    /**
     * Callback for the choose button, which receives the coach's user id.
     */
    public interface OnItemClickListner{
        void onClckItem(int suid);
    }

    OnItemClickListner onItemClickListner;
    /**
     * Overwritten with the parent's Context on each inflate and used only to read the stored user
     * when the rank row is shown.
     */
    Context context;

    public void setOnItemClickListner(OnItemClickListner onItemClickListner) {
        this.onItemClickListner = onItemClickListner;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {

        View view = inflater.inflate(R.layout.item_mutual_choice_coach_binder,parent,false);
        // Captured here because ItemViewBinder hands no Context to onBindViewHolder.
        context = parent.getContext();
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MutualChoiceCoachData item) {

        // Converting to text keeps a number from reaching setText(int), which would treat it as a
        // string resource id.
        holder.tvComment.setText(String.valueOf(item.getReview_average()));
        holder.sdvImage.setImageURI(URLUtil.getImageCDNURI(item.getThumbnail()));

        // The cast picks the Uri overload, and null clears whatever a recycled holder was showing.
        holder.sdvHero1.setImageURI((Uri) null);
        holder.sdvHero2.setImageURI((Uri) null);
        holder.sdvHero3.setImageURI((Uri) null);
        // Fills up to three slots in list order. With two heroes, for example, hero1 and hero2 are
        // set and hero3 stays cleared; a null or empty list leaves all three cleared.
        // getGame_stats() itself must be non-null here.
        if (item.getGame_stats().getHeroes() != null && item.getGame_stats().getHeroes().size() != 0) {
            holder.sdvHero1.setImageURI(URLUtil.getImageCDNURI(item.getGame_stats().getHeroes().get(0).getImg()));

            if (item.getGame_stats().getHeroes().size() > 1) {
                holder.sdvHero2.setImageURI(URLUtil.getImageCDNURI(item.getGame_stats().getHeroes().get(1).getImg()));

                if (item.getGame_stats().getHeroes().size() > 2) {
                    holder.sdvHero3.setImageURI(URLUtil.getImageCDNURI(item.getGame_stats().getHeroes().get(2).getImg()));
                }
            }
        }

        // Only the first two tags are shown; a null or empty list leaves both blank.
        holder.tvCoachTag1.setText("");
        holder.tvCoachTag2.setText("");
        if (item.getTags() != null && item.getTags().size() != 0){
            holder.tvCoachTag1.setText(item.getTags().get(0));
            if (item.getTags().size() > 1) {
                holder.tvCoachTag2.setText(item.getTags().get(1));
            }
        }

        holder.tvCoachName.setText(item.getName());

        // A null or empty rank hides the whole rank row; otherwise the row shows the rank and its
        // extra info.
        if (!TextUtils.isEmpty(item.getGame_stats().getRank())) {
            holder.tvCoachRank.setVisibility(View.VISIBLE);
            // The star shows only when the stored user's game id is 4, and any other id hides it.
            if (SharedPreferenceUtil.getUserFromSharedPreference(context).getGame_id() != 4) {
                holder.mStar.setVisibility(View.GONE);
            } else {
                holder.mStar.setVisibility(View.VISIBLE);
            }
            holder.mRankTitle.setText(item.getGame_stats().getRank());
            holder.mRankValue.setText(item.getGame_stats().getRank_extra_info());
        } else {
            holder.tvCoachRank.setVisibility(View.GONE);
        }

        // The listener field is read at click time, so a listener set after binding still applies;
        // with none set, the tap does nothing.
        holder.tvChooseCoach.setOnClickListener(v -> {

            if (onItemClickListner != null) onItemClickListner.onClckItem(item.getCoach_user_id());

        });

        // The monthly count is converted to text for the same reason as the review average.
        holder.tvOrderPerMonth.setText(String.valueOf(item.getMonthly_booking_count()));

    }

    /**
     * Static, so holders keep no reference to the binder. The fields are package-visible so the
     * ButterKnife binder class can assign them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.sdv_image)
        SimpleDraweeView sdvImage;
        @Bind(R.id.tv_coach_name)
        TextView tvCoachName;
        @Bind(R.id.tv_order_per_month)
        TextView tvOrderPerMonth;
        @Bind(R.id.order_count)
        TextView orderCount;
        @Bind(R.id.tv_choose_coach)
        TextView tvChooseCoach;
        @Bind(R.id.comment_point)
        TextView commentPoint;
        @Bind(R.id.tv_comment)
        TextView tvComment;
        @Bind(R.id.sdv_hero1)
        SimpleDraweeView sdvHero1;
        @Bind(R.id.sdv_hero2)
        SimpleDraweeView sdvHero2;
        @Bind(R.id.sdv_hero3)
        SimpleDraweeView sdvHero3;
        @Bind(R.id.tv_coach_tag1)
        TextView tvCoachTag1;
        @Bind(R.id.tv_coach_tag2)
        TextView tvCoachTag2;
        @Bind(R.id.tv_coach_rank)
        LinearLayout tvCoachRank;
        @Bind(R.id.tv_rank_title)
        TextView mRankTitle;
        @Bind(R.id.tv_star_count)
        TextView mRankValue;
        @Bind(R.id.iv_star)
        ImageView mStar;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
