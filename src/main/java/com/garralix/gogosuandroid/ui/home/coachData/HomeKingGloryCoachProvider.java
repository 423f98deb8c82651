/*
 * Renders each DirectoryUserData as a coach card in a multi-type recycler list and opens that
 * coach's profile when the card is tapped. onCreateViewHolder inflates the card layout, and the
 * holder's constructor binds its views. onBindViewHolder then fills text, icons and counts from
 * the item and finishes with setData, which loads three hero images and installs the click
 * listener. The inner holder is non-static, so it shares the provider's context and its
 * setDefaultImage fallback.
 */
package com.garralix.gogosuandroid.ui.home.coachData;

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
import com.garralix.gogosuandroid.model.Directory.DirectoryUserData;
import com.garralix.gogosuandroid.model.Directory.DirectoryUserDotaHeroData;
import com.garralix.gogosuandroid.ui.profile.intro.UserIntroActicity;
import com.garralix.gogosuandroid.util.URLUtil;
import com.google.android.gms.analytics.HitBuilders;

import java.text.DecimalFormat;

import me.drakeet.multitype.ItemViewBinder;

public class HomeKingGloryCoachProvider extends ItemViewBinder<DirectoryUserData, HomeKingGloryCoachProvider.ViewHoler> {

    /**
     * Shared with every holder through the inner class. It is used to read string resources while
     * binding and to start the profile activity from the click listener.
     */
    Context context;

    public HomeKingGloryCoachProvider(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    protected ViewHoler onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the recycler attaches the row itself. The parent is still
        // passed so the layout's params are resolved against it.
        View root = inflater.inflate(R.layout.item_home_kg_coach, parent, false);
        return new ViewHoler(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHoler holder, @NonNull DirectoryUserData item) {
        holder.coachName.setText(item.getName());
        holder.coachHeader.setImageURI(item.getProfilePic());
        // Averages of 1 or below show as 0.0. Averages above 1 are formatted with one decimal, so
        // 4.56 gives 4.6 and 3 gives 3.0.
        String previewPoint = "0.0";
        if (item.getAverage() > 1) {
            previewPoint = new DecimalFormat("#.0").format(item.getAverage());
        }
        // The fee is inserted into the rmb_format resource pattern.
        holder.coachFee.setText(String.format(context.getString(R.string.rmb_format), item.getFee()));
        holder.point.setText(previewPoint);

        // Only gender 0 gets the girl icon; every other value, including unknown ones, gets the
        // boy icon.
        if (item.getGender() == 0) {
            holder.coachSex.setBackgroundResource(R.drawable.girl_24);
        } else {
            holder.coachSex.setBackgroundResource(R.drawable.boy_24);
        }
        holder.sdvRankIcon.setImageURI(URLUtil.getImageCDNURI(item.rank_img));
        holder.likeTimes.setText(String.valueOf(item.getBookmark_count()));
        holder.commentTimes.setText(String.valueOf(item.getReviewCount()));
        // Only the first tag is shown. A null or empty tag list falls back to a fixed label.
        if (item.getTags() != null && item.getTags().size() != 0) {
            holder.goodat.setText(item.getTags().get(0));
        } else {
            holder.goodat.setText("意识流");
        }
        // A null or empty extra rank info shows 0 instead.
        if (!TextUtils.isEmpty(item.getRank_extra_info())) {
            holder.coachStars.setText(item.getRank_extra_info());
        } else {
            holder.coachStars.setText("0");
        }
        // Runs on every bind because a recycled holder must have its hero images and click
        // listener replaced with the current item's.
        holder.setData(item);
    }

    /**
     * Returns the fallback hero image path for game IDs 1 to 3 and null for any other ID. Callers
     * pass that result to URLUtil.getImageCDNURI either way.
     */
    public String setDefaultImage(int GameID) {
        String heroImageUrl = null;
        switch (GameID) {
            case 1:
                heroImageUrl = "/assets/img/dota2heroes/wisp_sb.png";
                break;
            case 2:
                heroImageUrl = "/assets/img/lol/champion/Akali.png";
                break;
            case 3:
                heroImageUrl = "/assets/img/ow/owheroes/soldier76-profile-icon.png";
                break;
        }
        return heroImageUrl;
    }

    /**
     * Non-static so setData can reach the provider's context and setDefaultImage. Each field is
     * filled from the inflated row by the ID in its annotation.
     */
    class ViewHoler extends RecyclerView.ViewHolder {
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

        public ViewHoler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The listener captures userData, so each rebind installs a new listener tied to the new
         * item.
         */
        void setData(final DirectoryUserData userData) {
            setImage(userData.getGameId(),userData.getHeroes());

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, UserIntroActicity.class);
                    // The user ID and game ID are passed as strings. The name falls back to the
                    // username only when the display name is null, so an empty name is still used.
                    intent.putExtra("KEY_DIRECTORY_USER_ID", String.valueOf(userData.getUserId()));
                    intent.putExtra("KEY_DIRECTORY_COACHNAME", userData.getName() != null ? userData.getName() : userData.getUsername());
                    intent.putExtra("KEY_DIRECTORY_USER_GAME_ID", String.valueOf(userData.getGameId()));
                    context.startActivity(intent);
                    // After starting the profile screen, logs an analytics event through the
                    // app-wide default tracker, labelled with the coach's slug.
                    App.getINSTANCE().getDefaultTracker().send(new HitBuilders.EventBuilder()
                            .setCategory("android_coachBooking")
                            .setAction("android_openProfile")
                            .setLabel(userData.getSlug())
                            .build());
                }
            });
        }

        /**
         * IDs 1 to 3 run the hero value through a game-specific URLUtil prefix helper before
         * building the CDN URI. ID 4 uses the value as the path directly. Any other ID returns
         * null, leaving the image with no URI.
         */
        public Uri setDiffrentGameImage(int GameID, String uri) {
            Uri URI = null;
            switch (GameID) {
                case 1:
                    URI = URLUtil.getImageCDNURI(URLUtil.getDota2HeroPrefix(uri));
                    break;
                case 2:
                    URI = URLUtil.getImageCDNURI(URLUtil.getLolHeroPrefix(uri));
                    break;
                case 3:
                    URI = URLUtil.getImageCDNURI(URLUtil.getOverwatchHeroPrefix(uri));
                    break;
                case 4:
                    URI = URLUtil.getImageCDNURI(uri);
                    break;
            }
            return URI;
        }

        /**
         * Fills the three hero slots in order from the array and uses the game's default image for
         * each slot without a hero. For example, two heroes fill roles1 and roles2, and roles3
         * gets the default. Heroes beyond the third are ignored.
         */
        public void setImage(int GameID, DirectoryUserDotaHeroData[] heros) {

            if (heros == null || heros.length == 0) {
                roles1.setImageURI(URLUtil.getImageCDNURI(setDefaultImage(GameID)));
                roles2.setImageURI(URLUtil.getImageCDNURI(setDefaultImage(GameID)));
                roles3.setImageURI(URLUtil.getImageCDNURI(setDefaultImage(GameID)));
            } else if (heros.length == 1) {
                roles1.setImageURI(setDiffrentGameImage(GameID, heros[0].getHero()));
                roles2.setImageURI(URLUtil.getImageCDNURI(setDefaultImage(GameID)));
                roles3.setImageURI(URLUtil.getImageCDNURI(setDefaultImage(GameID)));
            } else if (heros.length == 2) {
                roles1.setImageURI(setDiffrentGameImage(GameID, heros[0].getHero()));
                roles2.setImageURI(setDiffrentGameImage(GameID, heros[1].getHero()));
                roles3.setImageURI(URLUtil.getImageCDNURI(setDefaultImage(GameID)));
            } else {
                roles1.setImageURI(setDiffrentGameImage(GameID, heros[0].getHero()));
                roles2.setImageURI(setDiffrentGameImage(GameID, heros[1].getHero()));
                roles3.setImageURI(setDiffrentGameImage(GameID, heros[2].getHero()));
            }

        }
    }
}
