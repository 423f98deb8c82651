/*
 * Renders RecommendCoachData items as coach rows in a multitype list. onCreateViewHolder inflates
 * the row and records the parent's context, which the bind step, the fee text and the row click
 * handler later read. onBindViewHolder fills name, avatar, either win stats or a rank picture
 * depending on isRankPage, then score and stars, fee, the voice button, crown border, recommend
 * count and tag. ViewHolder.setTextandColor adds hero images and rank texts chosen by game id.
 * Voice playback goes to an OnVoicePlayClick listener, and a tap on the row opens the coach
 * profile and sends an analytics event.
 */
package com.garralix.gogosuandroid.ui.directory;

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

import com.bumptech.glide.Glide;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.App;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Directory.RecommendCoachData;
import com.garralix.gogosuandroid.ui.profile.intro.UserIntroActicity;
import com.garralix.gogosuandroid.util.URLUtil;
import com.google.android.gms.analytics.HitBuilders;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class ManWithVoiceBinder extends ItemViewBinder<RecommendCoachData, ManWithVoiceBinder.ViewHolder> {
    /**
     * Receives the audio URL, the length string and the tapped row's two voice widgets, which it
     * gets to update during playback.
     */
    public interface OnVoicePlayClick {
        void playVoice(String url, String second, SimpleDraweeView sdvVoice, ImageView ivVoice);
    }

    /**
     * May stay null. The voice click reads this field at tap time, so a listener set after rows
     * are bound still takes effect.
     */
    OnVoicePlayClick onVoicePlayClick;
    /**
     * Overwritten by every onCreateViewHolder with the parent's context. It is null until the
     * first row is created, and it is used by Glide, the fee format and the profile intent.
     */
    Context context;
    /**
     * False with the one-argument constructor. When true, rows show the rank picture in place of
     * fee and win stats.
     */
    boolean isRankPage;
    /**
     * When null, the voice button is never wired: its click listener, visibility and enabled state
     * are left as the layout has them. Otherwise this one controller is handed to the sdvVoice of
     * whichever row is tapped.
     */
    DraweeController draweeController;

    public ManWithVoiceBinder(DraweeController draweeController) {
        this.draweeController = draweeController;
    }

    public ManWithVoiceBinder(DraweeController draweeController, boolean isRankPage) {
        this.draweeController = draweeController;
        this.isRankPage = isRankPage;
    }

    public void setOnVoicePlayClick(OnVoicePlayClick onVoicePlayClick) {
        this.onVoicePlayClick = onVoicePlayClick;
    }

    @NonNull
    @Override
    protected ManWithVoiceBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        context = parent.getContext();
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is passed
        // only for layout parameters.
        View root = inflater.inflate(R.layout.item_directory_men, parent, false);
        return new ManWithVoiceBinder.ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ManWithVoiceBinder.ViewHolder holder, @NonNull RecommendCoachData item) {
        DecimalFormat df;
        float actualStar;
        holder.tvCoachName.setText(item.getName());
        holder.sdvCoachHeader.setImageURI(URLUtil.getImageCDNURI(item.getProfile_pic()));
        // Both branches set all four views, because holders are recycled between rank and normal
        // rows. A branch that left one out would keep the other mode's visibility.
        if (isRankPage) {
            holder.mWinDesc.setVisibility(View.GONE);
            holder.tvCoachFee.setVisibility(View.GONE);
            holder.winGameCount.setVisibility(View.GONE);
            holder.mPic.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(URLUtil.getImageCDNURI(item.getPic()))
                    .into(holder.mPic);
        } else {
            holder.tvCoachFee.setVisibility(View.VISIBLE);
            holder.mWinDesc.setVisibility(View.VISIBLE);
            holder.winGameCount.setVisibility(View.VISIBLE);
            holder.mPic.setVisibility(View.GONE);
            // Game ids 8 and 5 show a count. Any other id shows a rounded percentage: for example,
            // win_rate 0.635 gives Math.round(63.5) = 64, shown as "64%".
            if (item.getGame_id() == 8 || item.getGame_id() == 5) {
                holder.mWinDesc.setText("吃鸡数");
                holder.winGameCount.setText(item.getWin_count());
            } else {
                holder.mWinDesc.setText("陪玩胜率");
                long s = Math.round(item.getWin_rate() * 100);
                holder.winGameCount.setText(s + "%");
            }
        }
        // TextUtils.equals is null-safe, so a null is_quick hides the tag just like any value
        // other than "1".
        if (TextUtils.equals(item.getIs_quick(), "1")) {
            holder.tvTag2.setVisibility(View.VISIBLE);
        } else {
            holder.tvTag2.setVisibility(View.GONE);
        }
        String s = "0.0";
        // An average below 1 is shown as "0.0". Otherwise "#.0" keeps one decimal, so 4.56
        // becomes "4.6".
        if (item.getReview_average() >= 1) {
            // DecimalFormat rounds half-even by default, so 4.25 gives "4.2", not "4.3".
            df = new DecimalFormat("#.0");
            s = df.format(item.getReview_average());
        }

        holder.tvScore.setText(s);
        // Locales with a decimal comma must be normalized before parsing
        if (s.contains(","))
            actualStar = Float.valueOf(s.replace(",", "."));
        else
            actualStar = Float.valueOf(s);

        // The stars use the rounded text value, not the raw average, so they always match the
        // number shown beside them.
        holder.starCount.setRating(actualStar);
        // The fee is passed as a string into the rmb_format resource, and "起" is appended after
        // formatting.
        holder.tvCoachFee.setText(String.format(context.getString(R.string.rmb_format), String.valueOf(item.getFee())) + "起");

        // The holder passes itself as the third argument, so holder and this refer to the same row
        // inside setTextandColor.
        holder.setTextandColor(item, item.getGame_id(), holder);
        if (draweeController != null) {
            // Every bind replaces the listener, so a tap always plays the audio of the item
            // currently in the row. The overlay is shown and given the shared controller after the
            // callback returns.
            holder.rvVoice.setOnClickListener(view -> {
                if (onVoicePlayClick != null) {
                    onVoicePlayClick.playVoice(item.getAudio(), item.getAudio_length(), holder.sdvVoice, holder.ivVoice);
                }
                holder.sdvVoice.setVisibility(View.VISIBLE);
                holder.sdvVoice.setController(draweeController);
            });
            // Only an empty/null length or exactly "0" hides and disables the button. Any other
            // string, including "0.0", shows it with that text.
            if (TextUtils.isEmpty(item.getAudio_length()) || TextUtils.equals(item.getAudio_length(), "0")) {
                holder.rvVoice.setVisibility(View.GONE);
                holder.tvVoiceLength.setText("0");
                holder.rvVoice.setEnabled(false);
            } else {
                holder.rvVoice.setVisibility(View.VISIBLE);
                holder.tvVoiceLength.setText(item.getAudio_length());
                holder.rvVoice.setEnabled(true);
            }
        }
        holder.tvMonthOrderCount.setText(item.getMonthly_sales());
        // 跳到游戏名片界面
        holder.setData(item);


        // Crown levels 1 to 7 map to border images 0 to 6, for example level 3 uses index 2.
        // Gender 0 picks the female set and any other value the male set. A level above 7 shows
        // the border view but keeps whatever image it last had.
        if (item.getCrown_level() > 0) {
            ArrayList<Integer> borderImageList = new ArrayList<>();
            if (item.getGender() == 0) {
                borderImageList.add(R.drawable.ggs_coachinfo_special_female_border0);
                borderImageList.add(R.drawable.ggs_coachinfo_special_female_border1);
                borderImageList.add(R.drawable.ggs_coachinfo_special_female_border2);
                borderImageList.add(R.drawable.ggs_coachinfo_special_female_border3);
                borderImageList.add(R.drawable.ggs_coachinfo_special_female_border4);
                borderImageList.add(R.drawable.ggs_coachinfo_special_female_border5);
                borderImageList.add(R.drawable.ggs_coachinfo_special_female_border6);
            } else {
                borderImageList.add(R.drawable.ggs_coachinfo_special_male_border0);
                borderImageList.add(R.drawable.ggs_coachinfo_special_male_border1);
                borderImageList.add(R.drawable.ggs_coachinfo_special_male_border2);
                borderImageList.add(R.drawable.ggs_coachinfo_special_male_border3);
                borderImageList.add(R.drawable.ggs_coachinfo_special_male_border4);
                borderImageList.add(R.drawable.ggs_coachinfo_special_male_border5);
                borderImageList.add(R.drawable.ggs_coachinfo_special_male_border6);
            }
            holder.coachBorderImageView.setVisibility(View.VISIBLE);
            if (item.getCrown_level() - 1 < borderImageList.size()) {
                holder.coachBorderImageView.setImageResource(borderImageList.get(item.getCrown_level() - 1));
            }
        } else {
            holder.coachBorderImageView.setVisibility(View.GONE);
        }

        if (item.getCoach_index() > 0) {
            String showRecommontTicketCount;
            // Counts above 10000 are shown in units of 万 with one decimal: 12345 / 10000 = 1.2345
            // becomes "1.2万". Exactly 10000 is still shown as "10000".
            if (item.getCoach_index() > 10000) {
                showRecommontTicketCount = String.format("%.1f万", (double) item.getCoach_index() / 10000);
            } else {
                showRecommontTicketCount = String.valueOf(item.getCoach_index());
            }
            holder.recommondTicketCount.setText(showRecommontTicketCount);
            holder.recommondTicketCount.setVisibility(View.VISIBLE);
        } else {
            holder.recommondTicketCount.setVisibility(View.GONE);
        }

        if (item.isShouldShowRecommondTag()) {
            holder.recommondTag.setVisibility(View.VISIBLE);
        } else {
            holder.recommondTag.setVisibility(View.GONE);
        }
    }

    /**
     * Non-static so that its click handler can reach the outer binder's context field.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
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
        @Bind(R.id.tv_coach_name)
        TextView tvCoachName;
        @Bind(R.id.star_count)
        SimpleRatingBar starCount;
        @Bind(R.id.tv_score)
        TextView tvScore;
        @Bind(R.id.tv_rank_title)
        TextView tvRankTitle;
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
        @Bind(R.id.tv_coach_fee)
        TextView tvCoachFee;
        @Bind(R.id.tv_month_desc)
        TextView tvMonthDesc;
        @Bind(R.id.tv_month_order_count)
        TextView tvMonthOrderCount;
        @Bind(R.id.win_game_count)
        TextView winGameCount;
        @Bind(R.id.info_bg)
        LinearLayout infoBg;
        @Bind(R.id.tv_tag2)
        TextView tvTag2;
        @Bind(R.id.win_desc)
        TextView mWinDesc;
        @Bind(R.id.tv_rank_name)
        TextView mRankName;
        @Bind(R.id.iv_rank_pic)
        ImageView mPic;
        @Bind(R.id.sdv_coach_border)
        ImageView coachBorderImageView;
        @Bind(R.id.recommond_ticket)
        TextView recommondTicketCount;
        @Bind(R.id.recommond_tag)
        ImageView recommondTag;


        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields from itemView; until this returns they are null.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Intent extras carry user id and game id as strings. FLAG_ACTIVITY_NEW_TASK lets
         * startActivity work even when the recorded context is not an Activity.
         */
        void setData(RecommendCoachData userData) {
            itemView.setOnClickListener(view -> {
                Intent intent = new Intent(context, UserIntroActicity.class);
                intent.putExtra("KEY_DIRECTORY_USER_ID", String.valueOf(userData.getUser_id()));
                intent.putExtra("KEY_DIRECTORY_COACHNAME", userData.getName() != null ? userData.getName() : userData.getName());
                intent.putExtra("KEY_DIRECTORY_USER_GAME_ID", String.valueOf(userData.getGame_id()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                // Sent after the profile starts, labelled with the coach's slug.
                App.getINSTANCE().getDefaultTracker().send(new HitBuilders.EventBuilder()
                        .setCategory("android_coachBooking")
                        .setAction("android_openProfile")
                        .setLabel(userData.getSlug())
                        .build());
            });
        }

        /**
         * Hero images are set first and then rank texts per game id. Games 1 to 4 and 7 read
         * getRank(), and the null-name fallback below calls getRank() for every id, so rank must
         * be non-null for any game. For an unknown id, tvRankTitle is left as the recycled row had
         * it.
         */
        public void setTextandColor(RecommendCoachData item, int GameID, ViewHolder holder) {
            this.setImage(item.getHeroes());
            switch (GameID) {
                case 1:
                    holder.mRankName.setText(item.getRank().getName());
                    setVisibility(holder);
                    holder.tvRankTitle.setText(item.getRank().getValue());
                    break;
                case 2:
                    holder.mRankName.setText(item.getRank().getName());
                    setVisibility(holder);
                    holder.tvRankTitle.setText(item.getRank().getValue());
                    break;
                case 3:
                    setVisibility(holder);
                    holder.mRankName.setText(item.getRank().getName());
                    holder.tvRankTitle.setText(item.getRank().getValue());
                    break;
                case 4:
                    setVisibility(holder);
                    holder.mRankName.setText(item.getRank().getName());
                    // Game 4 joins value, extra info and "星": value "X" with extra "3" gives
                    // "X3星", and an empty extra gives "X0星".
                    if (TextUtils.isEmpty(item.getRank().getExtra_info())) {
                        holder.tvRankTitle.setText(item.getRank().getValue() + "0星");
                    } else {
                        holder.tvRankTitle.setText(item.getRank().getValue() + item.getRank().getExtra_info() + "星");
                    }
                    break;
                case 5:
                    setVisibility(holder);
                    // Games 5, 6 and 8 show rank_id or hide the title when it is empty. The
                    // earlier setVisibility call undoes that hiding on the next bind of a recycled
                    // row.
                    if (!TextUtils.isEmpty(item.getRank_id()))
                        holder.tvRankTitle.setText(item.getRank_id());
                    else
                        holder.tvRankTitle.setVisibility(View.GONE);
                    break;
                case 6:
                    setVisibility(holder);
                    if (!TextUtils.isEmpty(item.getRank_id()))
                        holder.tvRankTitle.setText(item.getRank_id());
                    else
                        holder.tvRankTitle.setVisibility(View.GONE);
                    break;
                case 7:
                    setVisibility(holder);
                    holder.tvRankTitle.setText(item.getRank().getValue());
                    break;
                case 8:
                    setVisibility(holder);
                    if (!TextUtils.isEmpty(item.getRank_id()))
                        holder.tvRankTitle.setText(item.getRank_id());
                    else
                        holder.tvRankTitle.setVisibility(View.GONE);
                    break;
                default:

                    break;
            }
            // Games 5, 6 and 8 never set mRankName in the switch above, so for them this fallback
            // is the only place it changes. With a non-null name they keep the recycled row's
            // text.
            if (item.getRank().getName() == null) {
                switch (GameID) {
                    case 1:
                    case 3:
                        holder.mRankName.setText("天梯");
                        break;
                    case 2:
                    case 6:
                        holder.mRankName.setText("段位");
                        break;
                    default:
                        holder.mRankName.setText("分段");
                        break;
                }
            }
        }

        /**
         * Re-shows the rank title, because games 5, 6 and 8 may have hidden it on this holder's
         * previous item.
         */
        public void setVisibility(ViewHolder holder) {
            holder.tvRankTitle.setVisibility(View.VISIBLE);
        }

        /**
         * Fills at most three hero slots in list order, and any heroes past the third are ignored.
         * Slots without a hero are cleared. The list must be non-null.
         */
        public void setImage(List<RecommendCoachData.HeroesBean> heros) {
            // The cast to Uri selects the Uri overload of setImageURI, since a bare null would be
            // ambiguous with the String overload.
            sdvHero1.setImageURI((Uri) null);
            sdvHero2.setImageURI((Uri) null);
            sdvHero3.setImageURI((Uri) null);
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


}
