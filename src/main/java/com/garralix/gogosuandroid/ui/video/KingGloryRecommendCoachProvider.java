/*
 * Renders recommended coach entries as rows in a multi-type RecyclerView list and opens a coach's
 * profile when a row is tapped. onCreateViewHolder inflates the coach row layout. onBindViewHolder
 * copies the name, avatar, fee, rating, gender icon, counts, first tag and rank into the holder's
 * views, then setData fills up to three hero icons and installs the click listener. The Context
 * passed in formats the fee string and starts the profile activity, and each tap also sends an
 * analytics event through the app's default tracker.
 */
package com.garralix.gogosuandroid.ui.video;

import android.content.Context;
import android.content.Intent;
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
import com.garralix.gogosuandroid.App;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Directory.RecommendCoachData;
import com.garralix.gogosuandroid.ui.profile.intro.UserIntroActicity;
import com.garralix.gogosuandroid.util.URLUtil;
import com.google.android.gms.analytics.HitBuilders;

import java.text.DecimalFormat;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class KingGloryRecommendCoachProvider
        extends ItemViewBinder<RecommendCoachData, KingGloryRecommendCoachProvider.ViewHolder> {

    /**
     * Used both to load the fee format string and to start the profile activity from the holder's
     * click listener.
     */
    Context context;

    public KingGloryRecommendCoachProvider(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_home_kg_coach, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull RecommendCoachData item) {
        holder.coachName.setText(item.getName());
        // The avatar is loaded from the CDN form of the thumbnail path.
        holder.coachHeader.setImageURI(URLUtil.getImageCDNURI(item.getThumbnail()));

        // Averages below 1 show "0.0". Others keep one decimal, so 4.36 becomes "4.4".
        String previewPoint = "0.0";
        if (item.getReview_average() >= 1) {
            DecimalFormat point = new DecimalFormat("#.0");
            previewPoint = point.format(item.getReview_average());
        }
        // The fee is turned into text with String.valueOf before it is placed into the rmb_format
        // resource string.
        holder.coachFee.setText(String.format(context
                .getString(R.string.rmb_format), String.valueOf(item.getFee())));
        holder.point.setText(previewPoint);
        // Gender 0 gets the girl icon; any other value gets the boy icon.
        if (item.getGender() == 0) {
            holder.coachSex.setBackgroundResource(R.drawable.girl_24);
        } else {
            holder.coachSex.setBackgroundResource(R.drawable.boy_24);
        }
        holder.likeTimes.setText(String.valueOf(item.getBookmark_count()));
        holder.commentTimes.setText(String.valueOf(item.getReview_count()));
        // Only the first tag is shown, and a null or empty tag list falls back to a fixed label.
        if (item.getTags() != null && item.getTags().size() != 0) {
            holder.goodat.setText(item.getTags().get(0));
        } else {
            holder.goodat.setText("意识流");
        }
        // getRank() is read here and on the next line without a null check, so every item must
        // carry a rank.
        holder.sdvRankIcon.setImageURI(URLUtil.getImageCDNURI(item.getRank().getImg()));
        // TextUtils.isEmpty treats null and "" alike, so either shows "0".
        if (!TextUtils.isEmpty(item.getRank().getExtra_info())) {
            holder.coachStars.setText(item.getRank().getExtra_info());
        } else {
            holder.coachStars.setText("0");
        }
        // Runs last; it reloads the hero icons and replaces the row's click listener with one for
        // this item.
        holder.setData(item);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.coach_header)
        SimpleDraweeView coachHeader;
        @Bind(R.id.coach_name)
        TextView coachName;
        @Bind(R.id.coach_sex)
        ImageView coachSex;
        @Bind(R.id.roles_1)
        SimpleDraweeView roles1;
        @Bind(R.id.roles_2)
        SimpleDraweeView roles2;
        @Bind(R.id.roles_3)
        SimpleDraweeView roles3;
        @Bind(R.id.roles)
        LinearLayout roles;
        @Bind(R.id.game_item)
        TextView gameItem;
        @Bind(R.id.point)
        TextView point;
        @Bind(R.id.goodat)
        TextView goodat;
        @Bind(R.id.sdv_rank_icon)
        SimpleDraweeView sdvRankIcon;
        @Bind(R.id.coach_stars)
        TextView coachStars;
        @Bind(R.id.star_layout)
        LinearLayout starLayout;
        @Bind(R.id.comment_times)
        TextView commentTimes;
        @Bind(R.id.coach_fee)
        TextView coachFee;
        @Bind(R.id.like_times)
        TextView likeTimes;
        @Bind(R.id.comment_layout)
        LinearLayout commentLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void setData(RecommendCoachData userData) {

            setImage(userData.getHeroes());


            // The lambda captures userData, so each bind installs a fresh listener tied to the
            // current item instead of the one the holder showed before.
            itemView.setOnClickListener(view -> {
                Intent intent = new Intent(context, UserIntroActicity.class);
                // The user and game ids are sent as strings.
                intent.putExtra("KEY_DIRECTORY_USER_ID", String.valueOf(userData.getUser_id()));
                intent.putExtra("KEY_DIRECTORY_COACHNAME",
                        userData.getName() != null ? userData.getName() : userData.getName());
                intent.putExtra("KEY_DIRECTORY_USER_GAME_ID",
                        String.valueOf(userData.getGame_id()));
                context.startActivity(intent);


                // After starting the profile, an event is sent with the coach's slug as its label.
                App.getINSTANCE().getDefaultTracker().send(new HitBuilders.EventBuilder()
                        .setCategory("android_coachBooking")
                        .setAction("android_openProfile")
                        .setLabel(userData.getSlug())
                        .build());

            });
        }

        /**
         * Fills up to three role icons from the start of the list and ignores any beyond the
         * third. Icons left unused are cleared. The list must not be null, because size() is
         * called on it.
         */
        public void setImage(List<RecommendCoachData.HeroesBean> heroes) {
            // Clearing first matters for recycled holders: if a row that showed three heroes is
            // rebound to a coach with one, roles2 and roles3 would otherwise keep the old icons.
            roles1.setImageURI((Uri) null);
            roles2.setImageURI((Uri) null);
            roles3.setImageURI((Uri) null);
            // Size 0 falls to default and sets nothing. Size 5 also falls to default and shows
            // heroes 0 to 2.
            switch (heroes.size()) {
                case 1:
                    roles1.setImageURI(URLUtil.getImageCDNURI(heroes.get(0).getImg()));
                    break;
                case 2:
                    roles1.setImageURI(URLUtil.getImageCDNURI(heroes.get(0).getImg()));
                    roles2.setImageURI(URLUtil.getImageCDNURI(heroes.get(1).getImg()));
                    break;
                default:
                    // Keeps an empty list, which also reaches default, from calling get(0).
                    if (heroes.size() >= 3) {
                        roles1.setImageURI(URLUtil.getImageCDNURI(heroes.get(0).getImg()));
                        roles2.setImageURI(URLUtil.getImageCDNURI(heroes.get(1).getImg()));
                        roles3.setImageURI(URLUtil.getImageCDNURI(heroes.get(2).getImg()));
                    }
            }

        }
    }


}
