/*
 * Fills one recommended-coach card with the name, the avatar image, a one-decimal average score, a
 * price line and, for crown levels above 1, a gender-specific border over the avatar. Tapping the
 * card opens UserIntroActicity with the coach's user id, name and game id. onCreateViewHolder
 * stores the item view's context in a field that every later bind and click uses, so it must run
 * before any bind.
 */
package com.garralix.gogosuandroid.ui.discovery.homeRecommendCoach;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Directory.RecommendCoachData;
import com.garralix.gogosuandroid.ui.profile.intro.UserIntroActicity;
import com.garralix.gogosuandroid.util.URLUtil;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class HomeRecommendCoachBinder extends ItemViewBinder<RecommendCoachData, HomeRecommendCoachBinder.ViewHolder> {

    Context context;


    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_home_recommend_coach, parent, false);
        context = view.getContext();
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull RecommendCoachData item) {
        holder.tvName.setText(item.getName());
        holder.sdvAvatar.setImageURI(URLUtil.getImageCDNURI(item.getProfile_pic()));
        // Averages below 1 keep this default text; otherwise the pattern '#.0' gives one decimal,
        // so 4.56 becomes 4.6 and 3 becomes 3.0.
        String point = "0.0";//默认评分
        if (item.getReview_average() >= 1) {
            DecimalFormat fnum = new DecimalFormat("#.0");
            point = fnum.format(item.getReview_average());
        }
        // Locales whose decimal separator is a comma produce text such as 4,6, which is turned
        // back into 4.6.
        if (point.contains(",")) {
            point = point.replace(",", ".");

        }
        holder.tvStar.setText(point);

        // The rating bar is always set to 1, independent of the average shown in tvStar.
        holder.starCount.setRating(Float.valueOf(1));
        // The fee is formatted through the rmb_format string resource, and the suffix 起 is
        // appended after it.
        holder.tvPrice.setText(String.format(context.getString(R.string.rmb_format), String.valueOf(item.getFee())) + "起");

        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(context, UserIntroActicity.class);
            // The user id and the game id are passed as strings, so the receiving screen must read
            // them as strings.
            intent.putExtra("KEY_DIRECTORY_USER_ID", String.valueOf(item.getUser_id()));

            // Both branches yield the same value, so the name is passed as it is, null included.
            intent.putExtra("KEY_DIRECTORY_COACHNAME", item.getName() == null ? item.getName() : item.getName());
            intent.putExtra("KEY_DIRECTORY_USER_GAME_ID", String.valueOf(item.getGame_id()));
            // NEW_TASK lets startActivity succeed when the stored context is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

        });

        // Levels 0 and 1 hide the border; from level 2 upward the border view is shown.
        if (item.getCrown_level() > 1) {
            List CrownDrawable = new ArrayList<>();
            // Gender 0 selects the female set and every other value the male set; each list holds
            // seven drawables in order.
            if (item.getGender() == 0) {
                CrownDrawable.add(R.drawable.ggs_coachinfo_special_female_border0);
                CrownDrawable.add(R.drawable.ggs_coachinfo_special_female_border1);
                CrownDrawable.add(R.drawable.ggs_coachinfo_special_female_border2);
                CrownDrawable.add(R.drawable.ggs_coachinfo_special_female_border3);
                CrownDrawable.add(R.drawable.ggs_coachinfo_special_female_border4);
                CrownDrawable.add(R.drawable.ggs_coachinfo_special_female_border5);
                CrownDrawable.add(R.drawable.ggs_coachinfo_special_female_border6);
            } else {
                CrownDrawable.add(R.drawable.ggs_coachinfo_special_male_border0);
                CrownDrawable.add(R.drawable.ggs_coachinfo_special_male_border1);
                CrownDrawable.add(R.drawable.ggs_coachinfo_special_male_border2);
                CrownDrawable.add(R.drawable.ggs_coachinfo_special_male_border3);
                CrownDrawable.add(R.drawable.ggs_coachinfo_special_male_border4);
                CrownDrawable.add(R.drawable.ggs_coachinfo_special_male_border5);
                CrownDrawable.add(R.drawable.ggs_coachinfo_special_male_border6);
            }

            // The level maps to index level minus 2, so level 2 uses border0 and level 8 uses
            // border6. Level 9 or above gives index 7 or more, which leaves the border view
            // visible but empty.
            if (item.getCrown_level() - 2 < CrownDrawable.size()) {
                int index = item.getCrown_level() - 2;
                // The raw list holds boxed Integers, so this cast unboxes the resource id.
                int identifier = (int) CrownDrawable.get(index);
                holder.crownLevelBorderImage.setImageResource(identifier);
            } else {
                holder.crownLevelBorderImage.setImageDrawable(null);
            }
            holder.crownLevelBorderImage.setVisibility(View.VISIBLE);
        } else {
            holder.crownLevelBorderImage.setVisibility(View.GONE);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.sdv_avatar)
        SimpleDraweeView sdvAvatar;
        @Bind(R.id.crown_level)
        SimpleDraweeView crownLevelBorderImage;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.star_count)
        SimpleRatingBar starCount;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.tv_star)
        TextView tvStar;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
