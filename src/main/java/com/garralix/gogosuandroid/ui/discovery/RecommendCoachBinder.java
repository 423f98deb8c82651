/*
 * Draws a recommended-coach card with the avatar from a CDN URI, the win rate as a whole
 * percentage, the name and the minimum fee. Tapping the card opens UserIntroActicity with the
 * coach's user id, name and game id as string extras.
 */
package com.garralix.gogosuandroid.ui.discovery;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Directory.RecommendCoachData;
import com.garralix.gogosuandroid.ui.profile.intro.UserIntroActicity;
import com.garralix.gogosuandroid.util.URLUtil;

import me.drakeet.multitype.ItemViewBinder;

import java.util.Locale;

public class RecommendCoachBinder extends ItemViewBinder<RecommendCoachData, RecommendCoachBinder.ViewHolder> {

    /**
     * This is the context of the parent from the latest onCreateViewHolder, and it is used for
     * string resources and to start the activity.
     */
    Context context;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_recommend_coach, parent, false);
        context = parent.getContext();
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull RecommendCoachData recommendCoachData) {
        holder.sdvAvatar.setImageURI(URLUtil.getImageCDNURI(recommendCoachData.getProfile_pic()));
        // Locale.US keeps '.' as the decimal separator, so Double.valueOf can parse the result on
        // any device locale. Example: 0.6789 becomes "0.68", then 68.0 after multiplying by 100,
        // and finally "68" after Math.round.
        String winRate = String.format(Locale.US, "%.2f", recommendCoachData.getWin_rate());
        // Win rate as a whole percentage
        winRate = String.valueOf(Math.round(Double.valueOf(winRate) * 100));
        // The percent sign is appended after the win_rate format, so 0.68 is shown as the
        // formatted text followed by "68%".
        holder.tvWinRate.setText(String.format(context.getString(R.string.win_rate), winRate.replace(".","")) + "%");
        holder.tvCoachName.setText(recommendCoachData.getName());
        // The fee is turned into a String before it fills minimal_rmb_format.
        holder.tvPrice.setText(String.format(context.getString(R.string.minimal_rmb_format), String.valueOf(recommendCoachData.getFee())));
        // The listener captures this bind's recommendCoachData, and each rebind replaces it.
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(context, UserIntroActicity.class);
            intent.putExtra("KEY_DIRECTORY_USER_ID", String.valueOf(recommendCoachData.getUser_id()));
            intent.putExtra("KEY_DIRECTORY_COACHNAME", recommendCoachData.getName() != null ? recommendCoachData.getName() : recommendCoachData.getName());
            intent.putExtra("KEY_DIRECTORY_USER_GAME_ID", String.valueOf(recommendCoachData.getGame_id()));
            // NEW_TASK lets startActivity work even when the stored context is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        });
    }

    /**
     * Not static, so each holder keeps a reference to its RecommendCoachBinder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.sdv_avatar)
        SimpleDraweeView sdvAvatar;
        @Bind(R.id.tv_win_rate)
        TextView tvWinRate;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.tv_coach_name)
        TextView tvCoachName;
        @Bind(R.id.iv_background)
        ImageView ivBackground;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
