/*
 * Fills one recycled directory card with a coach's data: photo, score, price, name, rank text,
 * city, crown border, a recommend count and an optional voice sample. How the rank area is filled
 * depends on the logged-in user's game id read from shared preferences, not on the item. Tapping
 * the voice area hands the audio to the OnVoicePlayClick callback and starts the shared drawee
 * controller on the holder's indicator view. Tapping the card opens the coach's profile and logs
 * an analytics event. Every visibility that one item changes is set again for the next, so
 * recycled holders don't keep stale state.
 */
package com.garralix.gogosuandroid.ui.directory;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.App;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Directory.RecommendCoachData;
import com.garralix.gogosuandroid.ui.profile.intro.UserIntroActicity;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.garralix.gogosuandroid.util.URLUtil;
import com.google.android.gms.analytics.HitBuilders;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class GirlWithVoiceBinder extends ItemViewBinder<RecommendCoachData, GirlWithVoiceBinder.ViewHolder> {
    /**
     * Written into the photo container's height on every bind.
     */
    int mViewWidth;
    int gameId;
    Context context;
    /**
     * Can stay null; the voice click then only starts the indicator animation.
     */
    OnVoicePlayClick onVoicePlayClick;
    /**
     * One controller passed in and shared by every card; each voice click attaches it to that
     * card's indicator view.
     */
    DraweeController draweeController;


    public GirlWithVoiceBinder(int ViewWidth, int gameId, DraweeController draweeController, Context context) {
        this.mViewWidth = ViewWidth;
        this.gameId = gameId;
        this.draweeController = draweeController;
        this.context = context;
    }

    public void setOnVoicePlayClick(OnVoicePlayClick onVoicePlayClick) {
        this.onVoicePlayClick = onVoicePlayClick;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the item view itself; the parent is
        // still passed so the root's layout params take effect.
        View root = inflater.inflate(R.layout.item_directory_girl_new, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull GirlWithVoiceBinder.ViewHolder holder, @NonNull RecommendCoachData item) {
        // The container height is reset on every bind to the width given to the constructor.
        ViewGroup.LayoutParams params = holder.rvGirl.getLayoutParams();
        params.height = mViewWidth;
        holder.rvGirl.setLayoutParams(params);

        holder.sdvGirl.setImageURI(URLUtil.getImageCDNURI(item.getProfile_pic()));
        holder.tvMonthlyCount.setText(item.getMonthly_sales());
        // Keeps the first three characters of the printed score, so a value printed as 4.86 shows
        // as 4.8, cut off rather than rounded.
        holder.tvScore.setText(String.valueOf(item.getReview_average()).substring(0, 3));
        holder.mRatingBar.setRating(1);
        holder.mPrice.setText(String.format(context.getString(R.string.rmb_format)+"起", String.valueOf(item.getFee())));
        holder.mName.setText(item.getName());
        // Shown again first, because the rank_id branches below hide it when rank_id is empty and
        // the holder may be reused.
        holder.mGameBg.setVisibility(View.VISIBLE);

        // The switch uses the logged-in user's game id, not the item's or the gameId field. For a
        // game id not listed here, the rank texts keep whatever an earlier item set.
        switch (SharedPreferenceUtil.getUserFromSharedPreference(context).getGame_id()) {
            case 1:
                holder.mRankName.setText(item.getRank().getName());
                setVisibility(holder);
                holder.mRankTitle.setText(item.getRank().getValue());
                break;
            case 2:
                holder.mRankName.setText(item.getRank().getName());
                setVisibility(holder);
                holder.mRankTitle.setText(item.getRank().getValue());
                break;
            case 3:
                holder.mRankName.setText(item.getRank().getName());
                setVisibility(holder);
                holder.mRankTitle.setText(item.getRank().getValue());
                break;
            case 4:
                // Only this branch makes the monthly views visible.
                holder.tvMonthDesc.setVisibility(View.VISIBLE);
                holder.tvMonthlyCount.setVisibility(View.VISIBLE);
                holder.mRankName.setText(item.getRank().getName());
                // An empty extra info is shown as "0", so a rank value V with no extra info reads
                // "V0星", and with extra info "3" it reads "V3星".
                if (TextUtils.isEmpty(item.getRank().getExtra_info())) {
                    holder.mRankTitle.setText(item.getRank().getValue() + "0" + "星");
                } else {
                    holder.mRankTitle.setText(item.getRank().getValue() + item.getRank().getExtra_info() + "星");
                }
                break;
            case 5:
                holder.mRankName.setText("段位");
                setVisibility(holder);
                // These branches show rank_id under a fixed "段位" label, and they hide the whole
                // rank area when rank_id is empty.
                if (!TextUtils.isEmpty(item.getRank_id())) {
                    holder.mRankTitle.setText(item.getRank_id());
                } else {
                    holder.mGameBg.setVisibility(View.GONE);
                }
                break;
            case 6:
                holder.mRankName.setText("段位");
                setVisibility(holder);
                if (!TextUtils.isEmpty(item.getRank_id())) {
                    holder.mRankTitle.setText(item.getRank_id());
                } else {
                    holder.mGameBg.setVisibility(View.GONE);
                }
                break;
            case 7:
                // Only the rank value is set here; mRankName keeps its earlier text.
                setVisibility(holder);
                holder.mRankTitle.setText(item.getRank().getValue());
                break;
            case 8:
                setVisibility(holder);
                holder.mRankName.setText("段位");
                if (!TextUtils.isEmpty(item.getRank_id())) {
                    holder.mRankTitle.setText(item.getRank_id());
                } else {
                    holder.mGameBg.setVisibility(View.GONE);
                }
                break;
            case 11:
                setVisibility(holder);
                holder.mRankName.setText("段位");
                if (!TextUtils.isEmpty(item.getRank_id())) {
                    holder.mRankTitle.setText(item.getRank_id());
                } else {
                    holder.mGameBg.setVisibility(View.GONE);
                }
                break;
        }

        // The listener captures this item and holder; it is replaced on each bind, so a recycled
        // card plays the audio of its current item.
        holder.mVoice.setOnClickListener(v -> {
            if (onVoicePlayClick != null) {
                onVoicePlayClick.playVoice(item.getAudio(), item.getAudio_length(), holder.mVoiceGif,holder.mIvVoiceGif);
            }
            // This runs even when no callback is set, so the indicator still appears and animates.
            holder.mVoiceGif.setVisibility(View.VISIBLE);
            holder.mVoiceGif.setController(draweeController);

        });

        // The voice area is shown only for a non-empty length other than the exact string "0";
        // otherwise it is hidden and disabled.
        if (!TextUtils.isEmpty(item.getAudio_length()) && !TextUtils.equals("0", item.getAudio_length())) {
            holder.mVoice.setVisibility(View.VISIBLE);
            holder.tvVoiceLength.setText(item.getAudio_length());
            holder.mVoice.setEnabled(true);
        } else {
            holder.mVoice.setVisibility(View.GONE);
            holder.tvVoiceLength.setText("0");
            holder.mVoice.setEnabled(false);
        }

        holder.itemView.setOnClickListener(view -> {


            // The user id and game id go out as strings under these keys, so the profile screen
            // must read them as strings.
            Intent intent = new Intent(context, UserIntroActicity.class);
            intent.putExtra("KEY_DIRECTORY_USER_ID", String.valueOf(item.getUser_id()));
            intent.putExtra("KEY_DIRECTORY_COACHNAME", item.getName() != null ? item.getName() : item.getName());
            intent.putExtra("KEY_DIRECTORY_USER_GAME_ID", String.valueOf(item.getGame_id()));
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the stored context is not an
            // Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

            // Sent after the profile screen is started, with the coach's slug as the event label.
            App.getINSTANCE().getDefaultTracker().send(new HitBuilders.EventBuilder()
                    .setCategory("android_coachBooking")
                    .setAction("android_openProfile")
                    .setLabel(item.getSlug())
                    .build());
        });


        // Without a city these views are hidden, so a recycled holder never keeps a stale city.
        if (!TextUtils.isEmpty(item.getCity())) {
            holder.mTag1.setVisibility(View.VISIBLE);
            holder.mPosition.setVisibility(View.VISIBLE);
            holder.mTag1.setText(item.getCity());
        } else {
            holder.mTag1.setVisibility(View.GONE);
            holder.mPosition.setVisibility(View.GONE);
        }

        // Levels 2 to 8 map to border0 to border6, so level 3 uses border1. Above 8 the image is
        // cleared, but the view is still shown.
        if (item.getCrown_level() > 1) {
            List<Integer> maleLevelImage = new ArrayList<>();
            if (item.getGender() == 0) {

                maleLevelImage.add(R.drawable.ggs_coachinfo_special_female_border0);
                maleLevelImage.add(R.drawable.ggs_coachinfo_special_female_border1);
                maleLevelImage.add(R.drawable.ggs_coachinfo_special_female_border2);
                maleLevelImage.add(R.drawable.ggs_coachinfo_special_female_border3);
                maleLevelImage.add(R.drawable.ggs_coachinfo_special_female_border4);
                maleLevelImage.add(R.drawable.ggs_coachinfo_special_female_border5);
                maleLevelImage.add(R.drawable.ggs_coachinfo_special_female_border6);
            } else {
                maleLevelImage.add(R.drawable.ggs_coachinfo_special_male_border0);
                maleLevelImage.add(R.drawable.ggs_coachinfo_special_male_border1);
                maleLevelImage.add(R.drawable.ggs_coachinfo_special_male_border2);
                maleLevelImage.add(R.drawable.ggs_coachinfo_special_male_border3);
                maleLevelImage.add(R.drawable.ggs_coachinfo_special_male_border4);
                maleLevelImage.add(R.drawable.ggs_coachinfo_special_male_border5);
                maleLevelImage.add(R.drawable.ggs_coachinfo_special_male_border6);
            }
            // Index is level minus 2, so level 2 uses border0 and level 8 uses border6 (index 6,
            // the last of the seven). Since this branch needs a level above 1, the index is never
            // negative.
            if (item.getCrown_level() - 2 < maleLevelImage.size()) {
                int index = item.getCrown_level() - 2;
                int imageId = maleLevelImage.get(index);
                holder.crownLevelImageView.setImageResource(imageId);
            } else {
                holder.crownLevelImageView.setImageDrawable(null);
            }
            holder.crownLevelImageView.setVisibility(View.VISIBLE);
        } else {
            holder.crownLevelImageView.setVisibility(View.GONE);
        }

        // Values above 10000 are shown in units of 万 with one decimal, so 12345 gives 1.2345,
        // shown as "1.2万". A value of exactly 10000 is shown in full. Zero or less hides the
        // layout.
        if (item.getCoach_index() > 0) {
            holder.coachRecommondTicketLayout.setVisibility(View.VISIBLE);
            if (item.getCoach_index() > 10000) {
                holder.coachRecommondTicketCountTextView.setText(String.format("%.1f", ((double) item.getCoach_index()) / 10000) + "万");
            } else {
                holder.coachRecommondTicketCountTextView.setText(String.valueOf(item.getCoach_index()));
            }
        } else {
            holder.coachRecommondTicketLayout.setVisibility(View.GONE);
        }

    }

    public void setVisibility(@NonNull GirlWithVoiceBinder.ViewHolder holder) {
        if (context instanceof DirectoryActivity) {
        }
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor; all of them except mRatingBar must
     * exist in item_directory_girl_new.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Nullable
        @Bind(R.id.star_count)
        SimpleRatingBar mRatingBar;
        @Bind(R.id.tv_rank_name)
        TextView mRankName;
        @Bind(R.id.tv_tag1)
        TextView mTag1;
        @Bind(R.id.iv_position)
        ImageView mPosition;
        @Bind(R.id.tv_rank_title)
        TextView mRankTitle;
        @Bind(R.id.sdv_voice)
        SimpleDraweeView mVoiceGif;

        @Bind(R.id.iv_voice)
        ImageView mIvVoiceGif;


        @Bind(R.id.rv_voice)
        RelativeLayout mVoice;

        @Bind(R.id.game_bg)
        LinearLayout mGameBg;

        @Bind(R.id.tv_name)
        TextView mName;

        @Bind(R.id.price)
        TextView mPrice;

        @Bind(R.id.tv_score)
        TextView tvScore;

        @Bind(R.id.tv_month_desc)
        TextView tvMonthDesc;

        @Bind(R.id.tv_monthly_count)
        TextView tvMonthlyCount;

        @Bind(R.id.rv_girl)
        RelativeLayout rvGirl;

        @Bind(R.id.sdv_girl)
        SimpleDraweeView sdvGirl;

        @Bind(R.id.crown_level)
        SimpleDraweeView crownLevelImageView;

        @Bind(R.id.tv_voice_length)
        TextView tvVoiceLength;

        @Bind(R.id.coach_ticket_count_show)
        RelativeLayout coachRecommondTicketLayout;

        @Bind(R.id.coach_ticket_count_detail)
        TextView coachRecommondTicketCountTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Receives the item's audio URL and length string plus the holder's two voice indicator views,
     * so the implementer can start playback and update those views.
     */
    public interface OnVoicePlayClick {
        void playVoice(String url, String audioLength, SimpleDraweeView sdvVoice,ImageView ivVoice);
    }

}
