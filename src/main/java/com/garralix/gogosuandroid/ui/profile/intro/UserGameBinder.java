/*
 * Renders one UserGameData item as a row in a multitype RecyclerView list. onCreateViewHolder
 * inflates item_user_game_layout, records the parent's Context in a field shared with the holder,
 * and builds a ViewHolder whose views ButterKnife binds. onBindViewHolder first calls changeLayout
 * to choose the visible panel and the artwork for the game id, and then fills content. Id 10 fills
 * the voice rows. Id 11 fills the match count and the rank. Every other id fills the hero images
 * and the rank. The holder reads the binder's context, so a holder must be created before any bind
 * call.
 */
package com.garralix.gogosuandroid.ui.profile.intro;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Coach.NewCoachData;
import com.garralix.gogosuandroid.model.Coach.UserGameData;
import com.garralix.gogosuandroid.util.URLUtil;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

/**
 * The ItemViewBinder type arguments tie this binder to UserGameData items and to the inner
 * ViewHolder type.
 */
public class UserGameBinder extends ItemViewBinder<UserGameData, UserGameBinder.ViewHolder> {
    /**
     * This field is null until the first onCreateViewHolder call and is then overwritten on each
     * call. The inner ViewHolder reads it to load drawables and format strings.
     */
    Context context;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches rows itself. Passing parent
        // still lets the layout params from the XML root take effect.
        View view = inflater.inflate(R.layout.item_user_game_layout, parent, false);
        context = parent.getContext();
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull UserGameData data) {
        // changeLayout runs before any content is set because holders are recycled. For example, a
        // holder last used for id 10 must have its voice panel hidden again before it shows id 3.
        viewHolder.changeLayout(viewHolder, data.getGameId());
        // Traced branches: id 10 only fills the voice rows and never touches the rank text. Id 11
        // sets mMatch, for example to "42", and then sets the rank. Id 2 fills the hero images and
        // then sets the rank.
        if (data.getGameId() != 10) {
            if (data.getGameId() != 11) {
                viewHolder.setImage(data.getHeroes());
            } else {
                // The count goes through Integer.toString because TextView.setText(int) would
                // treat a bare int as a string resource id.
                viewHolder.mMatch.setText(Integer.toString(data.getMatch()));
            }
            // For every id other than 10, getRankData() must return a non-null value, or this line
            // throws.
            viewHolder.mRank.setText(data.getRankData().getValue());
        } else {
            viewHolder.setVoiceLayout(data.getHeroes());
        }
    }

    /**
     * The holder is a non-static inner class, so it can read the enclosing binder's context field
     * when it loads resources.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * This view receives the per-game background for every id from 1 to 11.
         */
        @Bind(R.id.iv_game_layout)
        ImageView mGameLayout;
        @Bind(R.id.iv_rank_icon)
        ImageView ivRankIcon;
        @Bind(R.id.guide)
        Guideline guide;
        @Bind(R.id.iv_hero)
        ImageView ivHero;
        /**
         * These are the three hero image slots, filled in list order by setImage.
         */
        @Bind(R.id.sdv_hero1)
        SimpleDraweeView sdvHero1;
        @Bind(R.id.sdv_hero2)
        SimpleDraweeView sdvHero2;
        @Bind(R.id.sdv_hero3)
        SimpleDraweeView sdvHero3;
        /**
         * This panel shows for every id except 10.
         */
        @Bind(R.id.cl_game_info_layout)
        ConstraintLayout clGameInfoLayout;
        @Bind(R.id.tv_rank)
        TextView mRank;
        /**
         * The match count text is written only for game id 11.
         */
        @Bind(R.id.tv_match)
        TextView mMatch;
        /**
         * This panel shows only for game id 10.
         */
        @Bind(R.id.csl_voice_layout)
        ConstraintLayout cslVoiceLayout;
        @Bind(R.id.tv_voice1)
        TextView tvVoice1;
        @Bind(R.id.progress1)
        ProgressBar progress1;
        @Bind(R.id.tv_voice_point1)
        TextView tvVoicePoint1;
        @Bind(R.id.tv_voice2)
        TextView tvVoice2;
        @Bind(R.id.progress2)
        ProgressBar progress2;
        @Bind(R.id.tv_voice_point2)
        TextView tvVoicePoint2;
        @Bind(R.id.tv_voice3)
        TextView tvVoice3;
        @Bind(R.id.progress3)
        ProgressBar progress3;
        @Bind(R.id.tv_voice_point3)
        TextView tvVoicePoint3;
        @Bind(R.id.tv_voice4)
        TextView tvVoice4;
        @Bind(R.id.progress4)
        ProgressBar progress4;
        @Bind(R.id.tv_voice_point4)
        TextView tvVoicePoint4;
        /**
         * These are the row containers of the four voice rows, shown or hidden by setVoiceLayout
         * according to the list size.
         */
        @Bind(R.id.csl_layout1)
        ConstraintLayout cslLayout1;
        @Bind(R.id.csl_layout2)
        ConstraintLayout cslLayout2;
        @Bind(R.id.csl_layout3)
        ConstraintLayout cslLayout3;
        @Bind(R.id.csl_layout4)
        ConstraintLayout cslLayout4;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills every @Bind field from itemView, so the fields can be used
            // only after the constructor returns.
            ButterKnife.bind(this, itemView);
        }

        /**
         * The viewHolder parameter is the holder being set up; onBindViewHolder passes the holder
         * on which it also calls this method. Visibility is set for every id. The switch changes
         * backgrounds only for ids 1 to 11, so any other id, such as 0 or 12, keeps the
         * backgrounds the recycled row had before.
         */
        public void changeLayout(ViewHolder viewHolder, int gameId) {
            if (gameId == 10) {
                viewHolder.clGameInfoLayout.setVisibility(View.GONE);
                viewHolder.cslVoiceLayout.setVisibility(View.VISIBLE);

            } else {
                viewHolder.clGameInfoLayout.setVisibility(View.VISIBLE);
                viewHolder.cslVoiceLayout.setVisibility(View.GONE);
            }
            switch (gameId) {
                case 1:
                    // Each case from 1 to 9 and case 11 sets three backgrounds from drawables that
                    // share a per-game suffix: intro_, rank_ and hero_.
                    viewHolder.mGameLayout.setBackground(context.getResources().getDrawable(R.drawable.intro_dota));
                    viewHolder.ivRankIcon.setBackground(context.getResources().getDrawable(R.drawable.rank_dota));
                    viewHolder.ivHero.setBackground(context.getResources().getDrawable(R.drawable.hero_dota));
                    break;
                case 2:
                    viewHolder.mGameLayout.setBackground(context.getResources().getDrawable(R.drawable.intro_lol));
                    viewHolder.ivRankIcon.setBackground(context.getResources().getDrawable(R.drawable.rank_lol));
                    viewHolder.ivHero.setBackground(context.getResources().getDrawable(R.drawable.hero_lol));
                    break;
                case 3:
                    viewHolder.mGameLayout.setBackground(context.getResources().getDrawable(R.drawable.intro_ow));
                    viewHolder.ivRankIcon.setBackground(context.getResources().getDrawable(R.drawable.rank_ow));
                    viewHolder.ivHero.setBackground(context.getResources().getDrawable(R.drawable.hero_ow));
                    break;
                case 4:
                    viewHolder.mGameLayout.setBackground(context.getResources().getDrawable(R.drawable.intro_kingglory));
                    viewHolder.ivRankIcon.setBackground(context.getResources().getDrawable(R.drawable.rank_kingglory));
                    viewHolder.ivHero.setBackground(context.getResources().getDrawable(R.drawable.hero_kingglory));
                    break;
                case 5:
                    viewHolder.mGameLayout.setBackground(context.getResources().getDrawable(R.drawable.intro_pubg));
                    viewHolder.ivRankIcon.setBackground(context.getResources().getDrawable(R.drawable.rank_pubg));
                    viewHolder.ivHero.setBackground(context.getResources().getDrawable(R.drawable.hero_pubg));
                    break;
                case 6:
                    viewHolder.mGameLayout.setBackground(context.getResources().getDrawable(R.drawable.intro_csgo));
                    viewHolder.ivRankIcon.setBackground(context.getResources().getDrawable(R.drawable.rank_csgo));
                    viewHolder.ivHero.setBackground(context.getResources().getDrawable(R.drawable.hero_csgo));
                    break;
                case 7:
                    viewHolder.mGameLayout.setBackground(context.getResources().getDrawable(R.drawable.intro_code_moba));
                    viewHolder.ivRankIcon.setBackground(context.getResources().getDrawable(R.drawable.rank_code_moba));
                    viewHolder.ivHero.setBackground(context.getResources().getDrawable(R.drawable.hero_code_moba));
                    break;
                case 8:
                    viewHolder.mGameLayout.setBackground(context.getResources().getDrawable(R.drawable.intro_mobile_pubg));
                    viewHolder.ivRankIcon.setBackground(context.getResources().getDrawable(R.drawable.rank_mobile_pubg));
                    viewHolder.ivHero.setBackground(context.getResources().getDrawable(R.drawable.hero_mobile_pubg));
                    break;
                case 9:
                    viewHolder.mGameLayout.setBackground(context.getResources().getDrawable(R.drawable.intro_fortnite));
                    viewHolder.ivRankIcon.setBackground(context.getResources().getDrawable(R.drawable.rank_fortnite));
                    viewHolder.ivHero.setBackground(context.getResources().getDrawable(R.drawable.hero_fortnite));
                    break;
                case 10:
                    // For id 10 only the game background changes. The rank icon and the hero image
                    // keep whatever backgrounds they had from earlier binds.
                    viewHolder.mGameLayout.setBackground(context.getResources().getDrawable(R.drawable.intro_amsr));
                    break;
                case 11:
                    viewHolder.mGameLayout.setBackground(context.getResources().getDrawable(R.drawable.intro_apex));
                    viewHolder.ivRankIcon.setBackground(context.getResources().getDrawable(R.drawable.rank_apex));
                    viewHolder.ivHero.setBackground(context.getResources().getDrawable(R.drawable.hero_apex));
                    break;
            }
        }

        /**
         * Shows one row per entry, at most four, and sets rows past the list size to
         * GONE. Each win_rate must be a decimal integer string, because parseInt and valueOf throw
         * NumberFormatException otherwise. It drives both the progress value and the seekbar_point
         * text.
         */
        public void setVoiceLayout(List<NewCoachData.HeroesBean> heros) {
            // The branches cover every size: for example, a list of 2 shows rows 1 and 2 and hides
            // rows 3 and 4. Rows that are hidden keep their earlier text and progress values.
            if (heros.size() == 1) {
                cslLayout1.setVisibility(View.VISIBLE);
                cslLayout2.setVisibility(View.GONE);
                cslLayout3.setVisibility(View.GONE);
                cslLayout4.setVisibility(View.GONE);
                tvVoice1.setText(heros.get(0).getName());
                progress1.setProgress(Integer.parseInt(heros.get(0).getWin_rate()));
                // The seekbar_point string must take one integer argument, because the win rate is
                // passed as a boxed Integer into String.format. For example, a win rate of "57"
                // sets the progress to 57 and fills that number into the format.
                tvVoicePoint1.setText(String.format(context.getResources().getString(R.string.seekbar_point), Integer.valueOf(heros.get(0).getWin_rate())));
            } else if (heros.size() == 2) {
                cslLayout1.setVisibility(View.VISIBLE);
                cslLayout2.setVisibility(View.VISIBLE);
                cslLayout3.setVisibility(View.GONE);
                cslLayout4.setVisibility(View.GONE);
                tvVoice1.setText(heros.get(0).getName());
                progress1.setProgress(Integer.parseInt(heros.get(0).getWin_rate()));
                tvVoicePoint1.setText(String.format(context.getResources().getString(R.string.seekbar_point), Integer.valueOf(heros.get(0).getWin_rate())));
                tvVoice2.setText(heros.get(1).getName());
                progress2.setProgress(Integer.parseInt(heros.get(1).getWin_rate()));
                tvVoicePoint2.setText(String.format(context.getResources().getString(R.string.seekbar_point), Integer.valueOf(heros.get(1).getWin_rate())));
            } else if (heros.size() == 3) {
                cslLayout1.setVisibility(View.VISIBLE);
                cslLayout2.setVisibility(View.VISIBLE);
                cslLayout3.setVisibility(View.VISIBLE);
                cslLayout4.setVisibility(View.GONE);
                tvVoice1.setText(heros.get(0).getName());
                progress1.setProgress(Integer.parseInt(heros.get(0).getWin_rate()));
                tvVoicePoint1.setText(String.format(context.getResources().getString(R.string.seekbar_point), Integer.valueOf(heros.get(0).getWin_rate())));
                tvVoice2.setText(heros.get(1).getName());
                progress2.setProgress(Integer.parseInt(heros.get(1).getWin_rate()));
                tvVoicePoint2.setText(String.format(context.getResources().getString(R.string.seekbar_point), Integer.valueOf(heros.get(1).getWin_rate())));
                tvVoice3.setText(heros.get(2).getName());
                progress3.setProgress(Integer.parseInt(heros.get(2).getWin_rate()));
                tvVoicePoint3.setText(String.format(context.getResources().getString(R.string.seekbar_point), Integer.valueOf(heros.get(2).getWin_rate())));
            } else if (heros.size() >= 4) {
                cslLayout1.setVisibility(View.VISIBLE);
                cslLayout2.setVisibility(View.VISIBLE);
                cslLayout3.setVisibility(View.VISIBLE);
                cslLayout4.setVisibility(View.VISIBLE);
                tvVoice1.setText(heros.get(0).getName());
                tvVoice1.setText(heros.get(0).getName());
                progress1.setProgress(Integer.parseInt(heros.get(0).getWin_rate()));
                tvVoicePoint1.setText(String.format(context.getResources().getString(R.string.seekbar_point), Integer.valueOf(heros.get(0).getWin_rate())));
                tvVoice2.setText(heros.get(1).getName());
                progress2.setProgress(Integer.parseInt(heros.get(1).getWin_rate()));
                tvVoicePoint2.setText(String.format(context.getResources().getString(R.string.seekbar_point), Integer.valueOf(heros.get(1).getWin_rate())));
                tvVoice3.setText(heros.get(2).getName());
                progress3.setProgress(Integer.parseInt(heros.get(2).getWin_rate()));
                tvVoicePoint3.setText(String.format(context.getResources().getString(R.string.seekbar_point), Integer.valueOf(heros.get(2).getWin_rate())));
                tvVoice4.setText(heros.get(3).getName());
                progress4.setProgress(Integer.parseInt(heros.get(3).getWin_rate()));
                tvVoicePoint4.setText(String.format(context.getResources().getString(R.string.seekbar_point), Integer.valueOf(heros.get(3).getWin_rate())));
            } else {
                cslLayout1.setVisibility(View.GONE);
                cslLayout2.setVisibility(View.GONE);
                cslLayout3.setVisibility(View.GONE);
                cslLayout4.setVisibility(View.GONE);
            }
        }

        /**
         * Fills hero slots in list order. Only three slots exist, so a longer list shows its first
         * three, and slots past the list size are cleared.
         */
        public void setImage(List<NewCoachData.HeroesBean> heros) {
            // The size checks run in the order 1, 2, 0 and then 3 or more, which together cover
            // every possible size.
            if (heros.size() == 1) {
                // URLUtil.getImageCDNURI turns each hero's img value into the Uri that the drawee
                // loads.
                sdvHero1.setImageURI(URLUtil.getImageCDNURI(heros.get(0).getImg()));
                // The null is cast to Uri to pick one setImageURI overload, because a bare null
                // would be ambiguous between the overloads. Setting null clears the slot, so a
                // recycled row does not keep an earlier hero image.
                sdvHero2.setImageURI((Uri) null);
                sdvHero3.setImageURI((Uri) null);
            } else if (heros.size() == 2) {
                sdvHero1.setImageURI(URLUtil.getImageCDNURI(heros.get(0).getImg()));
                sdvHero2.setImageURI(URLUtil.getImageCDNURI(heros.get(1).getImg()));
                sdvHero3.setImageURI((Uri) null);
            } else if (heros.size() == 0) {
                sdvHero1.setImageURI((Uri) null);
                sdvHero2.setImageURI((Uri) null);
                sdvHero3.setImageURI((Uri) null);
            } else if (heros.size() >= 3) {
                sdvHero1.setImageURI(URLUtil.getImageCDNURI(heros.get(0).getImg()));
                sdvHero2.setImageURI(URLUtil.getImageCDNURI(heros.get(1).getImg()));
                sdvHero3.setImageURI(URLUtil.getImageCDNURI(heros.get(2).getImg()));
            }
        }
    }
}
