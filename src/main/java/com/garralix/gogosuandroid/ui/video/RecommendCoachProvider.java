/*
 * Turns each RecommendCoachData item into one row of a MultiType list. onCreateViewHolder inflates
 * the row layout, and the holder's constructor fills its view fields. onBindViewHolder then writes
 * name, avatar, rating, fee, rank, gender icon, tags, voice area and monthly sales into those
 * views. It calls setData last, which sets the row's click handler. The provider's context is
 * shared with the inner holder for strings, resources and starting the profile screen. The voice
 * area and its click handling only work when a DraweeController was passed in, and the voice
 * callback is looked up only when the voice area is tapped.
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
import com.garralix.gogosuandroid.util.URLUtil;
import com.google.android.gms.analytics.HitBuilders;

import java.text.DecimalFormat;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class RecommendCoachProvider extends ItemViewBinder<RecommendCoachData, RecommendCoachProvider.ViewHolder> {
    /**
     * Used for format strings, drawables and startActivity. The inner ViewHolder reads this same
     * field.
     */
    Context context;

    /**
     * Null when the single-argument constructor is used. In that case the whole voice block and
     * the tag-length rule in onBindViewHolder are skipped.
     */
    DraweeController draweeController;
    /**
     * May be set before or after binding, because the click listener reads this field only when
     * the voice area is tapped.
     */
    OnVoicePlayClick onVoicePlayClick;

    public RecommendCoachProvider(Context context, DraweeController draweeController) {
        this.context = context;
        this.draweeController = draweeController;
    }

    public RecommendCoachProvider(Context context) {
        this.context = context;
    }
    /**
     * Passing null switches off playback, but the tapped row still shows its voice animation.
     */
    public void setOnVoicePlayClick(OnVoicePlayClick onVoicePlayClick) {
        this.onVoicePlayClick = onVoicePlayClick;
    }

    @Override
    @NonNull
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself. The parent is still
        // passed so the row's layout params are applied.
        View root = inflater.inflate(R.layout.item_coach_data_view_binder, parent, false);

        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecommendCoachProvider.ViewHolder holder, @NonNull RecommendCoachData recommendCoachData) {
        // Holders are recycled, so each block below sets every view it touches in both branches.
        // Otherwise a row could keep state from an earlier item.
        holder.coachName.setText(recommendCoachData.getName());
        holder.coachHeader.setImageURI(URLUtil.getImageCDNURI(recommendCoachData.getThumbnail()));
        String star = null;
        // Averages below 1.0 show "0.0". Others get one decimal, e.g. 4.56 becomes
        // "4.6". The "#.0" pattern alone would drop the leading zero below 1, e.g. ".5".
        if (recommendCoachData.getReview_average() < 1.0) {
            star = "0.0";
        } else {
            DecimalFormat decimalFormat = new DecimalFormat("#.0");
            star = decimalFormat.format((recommendCoachData.getReview_average()));

        }
        // The fee is turned into a string and placed into the rmb_format resource pattern.
        holder.coachFee.setText(String.format(context.getString(R.string.rmb_format), String.valueOf(recommendCoachData.getFee())));
        holder.point.setText(star);

        // The holder is passed to its own method. The game id decides how the rank title and star
        // views are filled.
        holder.setTextandColor(recommendCoachData, recommendCoachData.getGame_id(),holder);

        // Only 0 picks the girl icon; every other value picks the boy icon.
        if (recommendCoachData.getGender() == 0) {
            holder.coach_gender.setBackgroundResource(R.drawable.girl_24);
        } else {
            holder.coach_gender.setBackgroundResource(R.drawable.boy_24);
        }
        // With no tags, a fixed default label fills the first tag and the second is hidden.
        if (recommendCoachData.getAll_tags() == null || recommendCoachData.getAll_tags().size() == 0) {
            //默认
            holder.goodat.setText("意识流");
            // Must be hidden explicitly, since a recycled holder may have shown the second tag for
            // an earlier item.
            holder.goodat1.setVisibility(View.GONE);


        } else {
            // Only the first two tags are ever shown. Tags beyond the second are ignored.
            holder.goodat.setText(recommendCoachData.getAll_tags().get(0));
            if (recommendCoachData.getAll_tags().size() >= 2) {
                holder.goodat1.setText(recommendCoachData.getAll_tags().get(1));
                holder.goodat1.setVisibility(View.VISIBLE);
            } else {
                holder.goodat1.setVisibility(View.GONE);
            }
        }

        if (draweeController != null) {
            // This only hides the second tag, after the block above may have shown it. For
            // example, the tags "abcd" and "efg" join to 7 characters, which is more than 6, so
            // the second tag is hidden.
            if (recommendCoachData.getAll_tags() != null && recommendCoachData.getAll_tags().size() >= 2
                    && (recommendCoachData.getAll_tags().get(0) + recommendCoachData.getAll_tags().get(1)).length() > 6) {
                holder.goodat1.setVisibility(View.GONE);
            }

            // This tests gender 1, while the icon above tests 0. So a value such as 2 gets the boy
            // icon with voice_bg.
            if (recommendCoachData.getGender() == 1) {
                holder.mVoice.setBackground(context.getResources().getDrawable(R.drawable.men_with_voice_shape));
            } else {
                holder.mVoice.setBackground(context.getResources().getDrawable(R.drawable.voice_bg));
            }
            /**
             * 播放音频
             * */
            holder.mVoice.setOnClickListener(v -> {
                // The listener is replaced on each bind and captures the current item, so a tap
                // plays this row's audio. The GIF view is then shown with the shared controller
                // whether or not a callback is set.
                if (onVoicePlayClick != null) {
                    onVoicePlayClick.playVoice(recommendCoachData.getAudio(),recommendCoachData.getAudio_length(), holder.mVoiceGif, holder.mIvVoiceGif);

                }
                holder.mVoiceGif.setVisibility(View.VISIBLE);
                holder.mVoiceGif.setController(draweeController);

            });


            // The audio length text alone decides whether the voice area is shown and clickable.
            // Null or empty hides and disables it and sets the length text to "0".
            if (!TextUtils.isEmpty(recommendCoachData.getAudio_length())) {
                holder.mVoice.setVisibility(View.VISIBLE);
                holder.tvVoiceLength.setText(recommendCoachData.getAudio_length());
                holder.mVoice.setEnabled(true);
            } else {
                holder.mVoice.setVisibility(View.GONE);
                holder.tvVoiceLength.setText("0");
                holder.mVoice.setEnabled(false);
            }
        }

        if (TextUtils.isEmpty(recommendCoachData.getMonthly_sales())) {
            // INVISIBLE keeps the space these views take up, so the row layout does not shift when
            // the sales figure is missing.
            holder.monthOrder.setVisibility(View.INVISIBLE);
            holder.tvMonthOrderCount.setVisibility(View.INVISIBLE);
        } else {
            holder.monthOrder.setVisibility(View.VISIBLE);
            holder.tvMonthOrderCount.setVisibility(View.VISIBLE);
            holder.tvMonthOrderCount.setText(recommendCoachData.getMonthly_sales());
        }
        // Called for every bind so the click handler always refers to the item bound now, not one
        // from an earlier use of this holder.
        holder.setData(recommendCoachData);

    }

    /**
     * Not static, so it can read the provider's context field when opening the profile screen.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_rank_title)
        TextView mRankTitle;
        @Bind(R.id.iv_star)
        ImageView mStar;
        @Bind(R.id.tv_star_count)
        TextView mStarCount;
        @Bind(R.id.sdv_coach_header)
        SimpleDraweeView coachHeader;
        @Bind(R.id.tv_coach_name)
        TextView coachName;
        @Bind(R.id.iv_coach)
        ImageView coach_gender;
        @Bind(R.id.tv_rank)
        LinearLayout gamePoint;
        @Bind(R.id.sdv_hero1)
        SimpleDraweeView roles1;
        @Bind(R.id.sdv_hero2)
        SimpleDraweeView roles2;
        @Bind(R.id.sdv_hero3)
        SimpleDraweeView roles3;
        @Bind(R.id.total_comment)
        TextView totalComment;
        @Bind(R.id.tv_point)
        TextView point;
        @Bind(R.id.divider)
        TextView divider;
        @Bind(R.id.month_order)
        TextView monthOrder;
        @Bind(R.id.tv_month_order_count)
        TextView tvMonthOrderCount;
        @Bind(R.id.tv_tag1)
        TextView goodat;
        @Bind(R.id.tv_tag2)
        TextView goodat1;
        @Bind(R.id.tv_coach_fee)
        TextView coachFee;
        /**
         * 语音
         */
        @Bind(R.id.iv_voice)
        ImageView mIvVoiceGif;
        @Bind(R.id.sdv_voice)
        SimpleDraweeView mVoiceGif;
        @Bind(R.id.tv_voice_length)
        TextView tvVoiceLength;
        @Bind(R.id.rv_voice)
        RelativeLayout mVoice;


        ViewHolder(View itemView) {
            super(itemView);
            // Fills every @Bind field of this holder from itemView. The fields stay null until
            // this runs.
            ButterKnife.bind(this, itemView);
        }



        void setData(RecommendCoachData userData) {

            // Opens the profile screen for the captured item, then sends an analytics event
            // labelled with its slug.
            itemView.setOnClickListener(view -> {

                Intent intent = new Intent(context, UserIntroActicity.class);
                // The user id and game id are passed as strings under these keys, so the receiving
                // screen must read them as strings.
                intent.putExtra("KEY_DIRECTORY_USER_ID", String.valueOf(userData.getUser_id()));
                intent.putExtra("KEY_DIRECTORY_COACHNAME", userData.getName() != null ? userData.getName() : userData.getName());
                intent.putExtra("KEY_DIRECTORY_USER_GAME_ID", String.valueOf(userData.getGame_id()));
                // Needed when the context is not an Activity, because starting an activity from
                // such a context requires a new task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                App.getINSTANCE().getDefaultTracker().send(new HitBuilders.EventBuilder()
                        .setCategory("android_coachBooking")
                        .setAction("android_openProfile")
                        .setLabel(((userData).getSlug()))
                        .build());
            });

        }

        /**
         * The rank title is made visible first and some cases hide it again. Games 1 and 3 show
         * "name value", 2 and 7 show only the value, and 4 shows the star icon with a count taken
         * from extra_info ("0" if empty). Games 5, 6 and 8 show "段位 " plus rank_id, or hide the
         * title when rank_id is empty. Any other id leaves the title text and star views as an
         * earlier bind left them. Cases 1, 2, 3, 4 and 7 need getRank() to be non-null.
         */
        public void setTextandColor(RecommendCoachData data, int GameID, ViewHolder holder) {
            // Hero images are filled the same way for every game id, before the rank switch.
            setImage(data.getHeroes());
            holder.mRankTitle.setVisibility(View.VISIBLE);
            switch (GameID) {
                case 1:
                    setVisibility(holder);
                    holder.mRankTitle.setText(data.getRank().getName() + " " + data.getRank().getValue());
                    break;
                case 2:
                    setVisibility(holder);
                    holder.mRankTitle.setText(data.getRank().getValue());
                    break;
                case 3:
                    setVisibility(holder);
                    holder.mRankTitle.setText(data.getRank().getName() + " " + data.getRank().getValue());
                    break;
                case 4:
                    holder.mStar.setVisibility(View.VISIBLE);
                    holder.mStarCount.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(data.getRank().getExtra_info())) {
                        holder.mStarCount.setText("0");
                    } else {
                        holder.mStarCount.setText(data.getRank().getExtra_info());
                    }
                    holder.mRankTitle.setText(data.getRank().getValue());
                    break;
                case 5:
                    setVisibility(holder);
                    if (!TextUtils.isEmpty(data.getRank_id())) {
                        holder.mRankTitle.setText("段位 " + data.getRank_id());
                    } else {
                        holder.mRankTitle.setVisibility(View.GONE);
                    }
                    break;
                case 6:
                    setVisibility(holder);
                    if (!TextUtils.isEmpty(data.getRank_id())) {
                        holder.mRankTitle.setText("段位 " + data.getRank_id());
                    } else {
                        holder.mRankTitle.setVisibility(View.GONE);
                    }
                    break;
                case 7:
                    setVisibility(holder);
                    holder.mRankTitle.setText(data.getRank().getValue());
                    break;
                case 8:
                    setVisibility(holder);
                    if (!TextUtils.isEmpty(data.getRank_id())) {
                        holder.mRankTitle.setText("段位 " + data.getRank_id());
                    } else {
                        holder.mRankTitle.setVisibility(View.GONE);
                    }
                    break;

                default:
                    break;
            }


        }
        /**
         * Hides the star icon and count. Every game case except 4 calls this, so only game 4 rows
         * show them.
         */
        public void setVisibility(ViewHolder holder) {
            holder.mStar.setVisibility(View.GONE);
            holder.mStarCount.setVisibility(View.GONE);

        }

        /**
         * Fills up to three hero images in order; heroes past the third are ignored. Slots without
         * a hero are cleared. The list must be non-null.
         */
        public void setImage(List<RecommendCoachData.HeroesBean> heroes) {
            // Clearing first keeps a recycled row from showing heroes left over from an earlier
            // item.
            roles1.setImageURI((Uri) null);
            roles2.setImageURI((Uri) null);
            roles3.setImageURI((Uri) null);
            // An empty list matches no branch, so all three slots stay cleared.
            if (heroes.size() == 1) {
                roles1.setImageURI(URLUtil.getImageCDNURI(heroes.get(0).getImg()));
            } else if (heroes.size() == 2) {
                roles1.setImageURI(URLUtil.getImageCDNURI(heroes.get(0).getImg()));
                roles2.setImageURI(URLUtil.getImageCDNURI(heroes.get(1).getImg()));
            } else if (heroes.size() >= 3) {
                roles1.setImageURI(URLUtil.getImageCDNURI(heroes.get(0).getImg()));
                roles2.setImageURI(URLUtil.getImageCDNURI(heroes.get(1).getImg()));
                roles3.setImageURI(URLUtil.getImageCDNURI(heroes.get(2).getImg()));
            }
        }
    }

    /**
     * Handed the audio URL, the length text and both voice views of the tapped row, so the
     * implementer can play the audio and update those views.
     */
    public interface OnVoicePlayClick {
        void playVoice(String voicUrl,String voiceTime, SimpleDraweeView sdvImageView, ImageView image);
    }

}
