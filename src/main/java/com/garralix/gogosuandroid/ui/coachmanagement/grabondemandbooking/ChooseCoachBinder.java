/*
 * Shows one row per MutualChoiceCoachData in a multitype RecyclerView list. onCreateViewHolder
 * inflates the row, and the ViewHolder binds its views. onBindViewHolder then fills in the name,
 * avatar, win figures, review score and stars, voice clip, monthly bookings and price. It hands
 * hero images and rank views to setTextandColor, which uses setImage and setVisibility. Taps are
 * passed to three optional callbacks installed through setters. Each callback is checked for null
 * only when the tap happens, so it may be set before or after rows are bound. The DraweeController
 * given to the constructor is shared by the voice view of every row.
 */
package com.garralix.gogosuandroid.ui.coachmanagement.grabondemandbooking;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Booking.MutualChoiceCoachData;
import com.garralix.gogosuandroid.util.URLUtil;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import java.text.DecimalFormat;
import java.util.Collections;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

/**
 * One binder instance serves every row of this item type, so its callback and controller fields
 * apply to all rows at once.
 */
public class ChooseCoachBinder extends ItemViewBinder<MutualChoiceCoachData, ChooseCoachBinder.ViewHolder> {


    OnVoicePlayClick onVoicePlayClick;
    OnItemClickListner onItemClickListner;
    OnViewPhotoClick viewPhotoClick;
    /**
     * Shared animation controller for the voice indicator. When it is null, onBindViewHolder skips
     * all voice wiring and visibility handling.
     */
    DraweeController draweeController;
    /**
     * Taken from the parent on each onCreateViewHolder call, so it holds the context of the most
     * recently created row's parent.
     */
    Context context;

    public ChooseCoachBinder(DraweeController draweeController) {
        this.draweeController = draweeController;
    }

    public void setOnVoicePlayClick(OnVoicePlayClick onVoicePlayClick) {
        this.onVoicePlayClick = onVoicePlayClick;
    }

    public void setOnItemClickListner(OnItemClickListner onItemClickListner) {
        this.onItemClickListner = onItemClickListner;
    }

    public void setViewPhotoClick(OnViewPhotoClick viewPhotoClick) {
        this.viewPhotoClick = viewPhotoClick;
    }


    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing false for attachToRoot leaves attaching the row to the RecyclerView, which
        // supplies its own layout params.
        View view = inflater.inflate(R.layout.item_choose_coach, parent, false);
        context = parent.getContext();
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MutualChoiceCoachData item) {
        holder.tvCoachName.setText(item.getName());
        holder.sdvCoachHeader.setImageURI(URLUtil.getImageCDNURI(item.getThumbnail()));
        // Game ids 5 and 8 get a count label with win_count. Every other id gets a rate label with
        // a percentage derived from game_stats.
        if ((item.getGame_id() != 8) && (item.getGame_id() != 5)) {
            holder.winDesc.setText("陪玩胜率");
            if (item.getGame_stats() != null) {
                // The rate is scaled to percent and rounded, so 0.68 shows as "68%" and 1.0 as
                // "100%".
                long gegeRate = Math.round(Double.valueOf(item.getGame_stats().getWin_rate()) * 100);
                holder.winGameCount.setText(gegeRate + "%");
            } else {
                // With no game_stats the text is a bare "0" with no percent sign.
                holder.winGameCount.setText("0");
            }

        } else {
            holder.winDesc.setText("吃鸡数");
            holder.winGameCount.setText(item.getWin_count());

        }

        // Averages below 1.0 show as "0.0". Otherwise one decimal is kept, so 4.56 shows as
        // "4.6". The star bar is parsed from the same string, so the stars and the text always
        // match.
        String previewPoint = "0.0";
        if (item.getReview_average() >= 1.0) {
            previewPoint = new DecimalFormat("#.0").format(item.getReview_average());
        }
        holder.tvScore.setText(previewPoint);
        holder.starCount.setRating(Float.valueOf(previewPoint));
        // Rank, star and hero views are filled after the score, using the item's game id.
        holder.setTextandColor(item, item.getGame_id(), holder);
        holder.tvChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListner != null) {
                    // coach_user_id takes precedence. user_id is used only when coach_user_id is
                    // 0, and when both are 0 the tap is ignored.
                    if (item.getCoach_user_id() != 0) {
                        onItemClickListner.onClckItem(item.getCoach_user_id());
                    } else if (item.getUser_id() != 0) {
                        onItemClickListner.onClckItem(item.getUser_id());
                    }
                }
            }
        });
        // Without a controller, rvVoice gets no click listener and keeps whatever visibility and
        // enabled state it already had.
        if (draweeController != null) {
            holder.rvVoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onVoicePlayClick != null) {
                        // The callback gets both voice views so it can drive their playback state.
                        // After it returns, the animated view is shown and given the shared
                        // controller.
                        onVoicePlayClick.playVoice(item.getAudio(), item.getAudio_length(), holder.sdvVoice, holder.ivVoice);
                    }
                    holder.sdvVoice.setVisibility(View.VISIBLE);
                    holder.sdvVoice.setController(draweeController);
                }
            });
            // An empty length and the string "0" are handled alike: the voice area is hidden and
            // disabled and the length reads "0". For example "15" shows the area with text "15".
            if (!TextUtils.isEmpty(item.getAudio_length())) {
                if (TextUtils.equals(item.getAudio_length(), "0")) {
                    holder.rvVoice.setVisibility(View.GONE);
                    holder.tvVoiceLength.setText("0");
                    holder.rvVoice.setEnabled(false);
                } else {
                    holder.rvVoice.setVisibility(View.VISIBLE);
                    holder.tvVoiceLength.setText(item.getAudio_length());
                    holder.rvVoice.setEnabled(true);
                }
            } else {
                holder.rvVoice.setVisibility(View.GONE);
                holder.tvVoiceLength.setText("0");
                holder.rvVoice.setEnabled(false);

            }
        }
        holder.tvMonthOrderCount.setText(String.valueOf(item.getMonthly_booking_count()));

        // Albums are read from the item when the tap happens, and nothing is sent when no callback
        // is set.
        holder.viewPhotoLibrary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewPhotoClick != null) {
                    viewPhotoClick.viewPhoto(item.getAlbums());
                }
            }
        });


        // The price value is placed between a currency sign prefix and a suffix character, with no
        // rounding or formatting applied.
        holder.coursePrice.setText("￥" + String.valueOf(item.getPrice()) + "起");

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.sdv_coach_header)
        SimpleDraweeView sdvCoachHeader;
        @Bind(R.id.iv_voice)
        ImageView ivVoice;
        @Bind(R.id.sdv_voice)
        SimpleDraweeView sdvVoice;
        @Bind(R.id.tv_voice_length)
        TextView tvVoiceLength;
        @Bind(R.id.rv_voice)
        RelativeLayout rvVoice;
        @Bind(R.id.iv_coach)
        ImageView ivCoach;
        @Bind(R.id.tv_coach_name)
        TextView tvCoachName;
        @Bind(R.id.tv_rank_name)
        TextView mRankName;
        @Bind(R.id.tv_rank_title)
        TextView tvRankTitle;
        @Bind(R.id.tv_star_count)
        TextView tvStarCount;
        @Bind(R.id.iv_star)
        TextView ivStar;
        @Bind(R.id.game_bg)
        LinearLayout gameBg;
        @Bind(R.id.sdv_hero1)
        SimpleDraweeView sdvHero1;
        @Bind(R.id.sdv_hero2)
        SimpleDraweeView sdvHero2;
        @Bind(R.id.sdv_hero3)
        SimpleDraweeView sdvHero3;
        @Bind(R.id.ll_image)
        LinearLayout llImage;
        @Bind(R.id.star_count)
        SimpleRatingBar starCount;
        @Bind(R.id.tv_score)
        TextView tvScore;
        @Bind(R.id.tv_month_desc)
        TextView tvMonthDesc;
        @Bind(R.id.tv_month_order_count)
        TextView tvMonthOrderCount;
        @Bind(R.id.info_bg)
        LinearLayout infoBg;
        @Bind(R.id.win_desc)
        TextView winDesc;
        @Bind(R.id.win_game_count)
        TextView winGameCount;
        @Bind(R.id.tv_choose)
        TextView tvChoose;
        @Bind(R.id.view_photelibrary)
        TextView viewPhotoLibrary;
        @Bind(R.id.course_lowest_price)
        TextView coursePrice;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills all the @Bind fields from itemView. Any id missing from the row layout fails
            // here, at holder creation.
            ButterKnife.bind(this, itemView);
        }

        /**
         * The hero images load only when game_stats lists heroes; otherwise they are cleared. Rank
         * views are then filled by game id. Only id 4 shows the star views; the other listed ids
         * hide them. For ids 1 to 8 a missing rank shows as "0".
         */
        public void setTextandColor(MutualChoiceCoachData userData, int GameID, ViewHolder holder) {
            // An empty list is passed instead of null, so setImage still clears all three hero
            // views.
            if (userData.getGame_stats() != null && userData.getGame_stats().getHeroes() != null) {
                setImage(userData.getGame_stats().getHeroes());
            } else {
                setImage(Collections.emptyList());
            }
            switch (GameID) {
                case 1:
                    holder.mRankName.setText("天梯");
                    setVisibility(holder);
                    if (userData.getGame_stats() != null) {
                        holder.tvRankTitle.setText(userData.getGame_stats().getRank());
                    } else {
                        holder.tvRankTitle.setText("0");
                    }

                    break;
                case 2:
                    holder.mRankName.setText("段位");
                    setVisibility(holder);
                    if (userData.getGame_stats() != null) {
                        holder.tvRankTitle.setText(userData.getGame_stats().getRank());
                    } else {
                        holder.tvRankTitle.setText("0");
                    }
                    break;

                case 3:
                    holder.mRankName.setText("段位");
                    setVisibility(holder);
                    if (userData.getGame_stats() != null) {
                        holder.tvRankTitle.setText(userData.getGame_stats().getRank());
                    } else {
                        holder.tvRankTitle.setText("0");
                    }
                    break;


                // Only this case shows the star views. A null or empty rank_extra_info becomes "0"
                // in the star count, while the rank itself is set as is, even when empty.
                case 4:
                    holder.mRankName.setText("段位");
                    holder.ivStar.setVisibility(View.VISIBLE);
                    holder.tvStarCount.setVisibility(View.VISIBLE);
                    if (userData.getGame_stats() != null) {
                        if (TextUtils.isEmpty(userData.getGame_stats().getRank_extra_info())) {
                            holder.tvStarCount.setText("0");
                        } else {
                            holder.tvStarCount.setText(userData.getGame_stats().getRank_extra_info());
                        }
                        holder.tvRankTitle.setText(userData.getGame_stats().getRank());

                    } else {
                        holder.tvStarCount.setText("0");
                        holder.tvRankTitle.setText("0");
                    }

                    break;


                // Here the rank title comes from rank_extra_info, not from rank, and is "0" when
                // game_stats is null or the info is empty.
                case 5:
                    setVisibility(holder);
                    holder.mRankName.setText("分段");
                    if (userData.getGame_stats() != null && !TextUtils.isEmpty(userData.getGame_stats().getRank_extra_info())) {

                        holder.tvRankTitle.setText(userData.getGame_stats().getRank_extra_info());
                    } else {
                        holder.tvRankTitle.setText("0");
                    }

                    break;


                case 6:
                    setVisibility(holder);
                    holder.mRankName.setText("分段");
                    // Unlike cases 1, 2, 3 and 7, an empty rank is replaced with "0" here, not
                    // shown blank.
                    if (userData.getGame_stats() != null && !TextUtils.isEmpty(userData.getGame_stats().getRank())) {
                        holder.tvRankTitle.setText(userData.getGame_stats().getRank());
                    } else {
                        holder.tvRankTitle.setText("0");
                    }
                    break;

                case 7:
                    setVisibility(holder);
                    holder.mRankName.setText("分段");
                    if (userData.getGame_stats() != null) {
                        holder.tvRankTitle.setText(userData.getGame_stats().getRank());
                    } else {
                        holder.tvRankTitle.setText("0");
                    }

                    break;

                case 8:
                    holder.mRankName.setText("段位");
                    setVisibility(holder);
                    if (userData.getGame_stats() != null) {

                        if (!TextUtils.isEmpty(userData.getGame_stats().getRank_extra_info())) {
                            holder.tvRankTitle.setText(userData.getGame_stats().getRank_extra_info());
                        } else {
                            holder.tvRankTitle.setText("0");
                        }
                    } else {
                        holder.tvRankTitle.setText("0");
                    }
                    break;


                // Sets only the label and hides the stars, sets no rank title, then falls through
                // to default.
                case 9:
                    holder.mRankName.setText("段位");
                    setVisibility(holder);

                // Ids outside 1 to 9 change no rank or star views, so they keep the text and
                // visibility they already had.
                default:
                    break;

            }
        }

        /**
         * Hides both star views. Every game case except 4 calls it, because case 4 turns them on.
         */
        public void setVisibility(ViewHolder holder) {
            holder.ivStar.setVisibility(View.GONE);
            holder.tvStarCount.setVisibility(View.GONE);
        }

        /**
         * At most three heroes are shown, in list order. Views beyond the list size are cleared.
         */
        public void setImage(List<MutualChoiceCoachData.GameStatsBean.HerosBean> heros) {
            // All three views are cleared first because holders are recycled. Without this, a row
            // with fewer heroes would keep a previous item's images.
            sdvHero1.setImageURI((Uri) null);
            sdvHero2.setImageURI((Uri) null);
            sdvHero3.setImageURI((Uri) null);
            // Example: a list of two fills hero1 and hero2 from entries 0 and 1, and hero3 stays
            // cleared. A list of five uses only entries 0 to 2.
            if (heros.size() == 1) {
                sdvHero1.setImageURI(URLUtil.getImageCDNURI(heros.get(0).getImg()));
            } else if (heros.size() == 2) {
                sdvHero1.setImageURI(URLUtil.getImageCDNURI(heros.get(0).getImg()));
                sdvHero2.setImageURI(URLUtil.getImageCDNURI(heros.get(1).getImg()));
            } else if (heros.size() >= 3) {
                sdvHero1.setImageURI(URLUtil.getImageCDNURI(heros.get(0).getImg()));
                sdvHero2.setImageURI(URLUtil.getImageCDNURI(heros.get(1).getImg()));
                sdvHero3.setImageURI(URLUtil.getImageCDNURI(heros.get(2).getImg()));
            }
        }

    }


    /**
     * Receives the clip reference, its length text and the row's two voice views. The binder then
     * shows sdvVoice and gives it the shared controller.
     */
    public interface OnVoicePlayClick {
        void playVoice(String audio, String audioLength, SimpleDraweeView sdvVoice, ImageView ivPlay);
    }

    /**
     * Receives coach_user_id, or user_id when that is 0. It is never called when both are 0.
     */
    public interface OnItemClickListner {
        void onClckItem(int coachUserId);
    }

    /**
     * Receives the item's album list exactly as the item returns it.
     */
    public interface OnViewPhotoClick {
        void viewPhoto(List<String> albums);
    }
}
