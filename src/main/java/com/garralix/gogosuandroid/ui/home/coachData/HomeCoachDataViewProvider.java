/*
 * Renders one coach entry in a multi-type RecyclerView list from a DirectoryUserData item.
 * onCreateViewHolder inflates the card, and onBindViewHolder fills its name, avatar, score, fee,
 * gender icon, tags and monthly sales. It then hands off to the holder: setTextandColor picks the
 * rank text and star views by game id, setImage fills three hero slots, and setData installs a
 * click listener. That listener logs analytics and opens the coach profile. The holder is an inner
 * class, so it shares the provider's context and its setDefaultImage method.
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
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;

import me.drakeet.multitype.ItemViewBinder;

public class HomeCoachDataViewProvider extends ItemViewBinder<DirectoryUserData, HomeCoachDataViewProvider.ViewHolder> {
    /**
     * Read during binding for string resources and by the click handler to start an activity, so
     * it must be non-null before any item is bound.
     */
    Context context;

    public HomeCoachDataViewProvider(Context context) {
        this.context = context;
    }

    /**
     * Leaves context null, so this constructor only suits uses where no item is ever bound or
     * clicked.
     */
    public HomeCoachDataViewProvider() {
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View root = inflater.inflate(R.layout.item_coach_data_view_binder, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull DirectoryUserData directoryUserData) {
        holder.coachName.setText(directoryUserData.getName());
        holder.coachHeader.setImageURI(directoryUserData.getProfilePic());
        // Averages of 1 or below display as "0.0". Above 1, "#.0" keeps one decimal, so for
        // example 4.56 becomes "4.6".
        String previewPoint = "0.0";
        if (directoryUserData.getAverage() > 1) {
            previewPoint = new DecimalFormat("#.0").format(directoryUserData.getAverage());//保留一位小数
        }
        // The fee is inserted into the rmb_format string resource, which is why context must be
        // set.
        holder.coachFee.setText(String.format(context.getString(R.string.rmb_format), directoryUserData.getFee()));
        holder.point.setText(previewPoint);
        // Must run on every bind, since it resets visibilities that a previously bound, recycled
        // item may have changed.
        holder.setTextandColor(directoryUserData, directoryUserData.getGameId());
        // Only gender 0 gets the girl icon; every other value, including unexpected ones, gets the
        // boy icon.
        if (directoryUserData.getGender() == 0) {
            holder.coach_gender.setBackgroundResource(R.drawable.girl_24);
        } else {
            holder.coach_gender.setBackgroundResource(R.drawable.boy_24);
        }
        holder.mTvstar.setText(directoryUserData.getRank_extra_info());
        // With no tags, both slots show the same placeholder label. goodat1 is made visible again
        // because a recycled holder may have hidden it.
        if (directoryUserData.getTags() == null || directoryUserData.getTags().size() == 0) {
            holder.goodat.setText("意识流");
            holder.goodat1.setText("意识流");
            holder.goodat1.setVisibility(View.VISIBLE);
        } else {
            holder.goodat.setText(directoryUserData.getTags().get(0));
            // A single tag fills only the first slot and hides the second with GONE. With three or
            // more tags, only the first two are shown.
            if (directoryUserData.getTags().size() >= 2) {
                holder.goodat1.setText(directoryUserData.getTags().get(1));
                holder.goodat1.setVisibility(View.VISIBLE);
            } else {
                holder.goodat1.setVisibility(View.GONE);
            }
        }
        // INVISIBLE rather than GONE keeps the space of the divider, label and count, so the card
        // layout does not shift when sales are missing.
        if (TextUtils.isEmpty(directoryUserData.getMonthly_sales())) {
            holder.divider.setVisibility(View.INVISIBLE);
            holder.monthOrder.setVisibility(View.INVISIBLE);
            holder.tvMonthOrderCount.setVisibility(View.INVISIBLE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
            holder.monthOrder.setVisibility(View.VISIBLE);
            holder.tvMonthOrderCount.setVisibility(View.VISIBLE);
            holder.tvMonthOrderCount.setText(directoryUserData.getMonthly_sales());
        }
        // Replaces the click listener on each bind, so a recycled card opens the item it currently
        // shows.
        holder.setData(directoryUserData);
    }

    /**
     * Non-static because it uses the outer context and setDefaultImage.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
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
        //各种标签
        @Bind(R.id.tv_tag1)
        TextView goodat;
        @Bind(R.id.tv_tag2)
        TextView goodat1;
        @Bind(R.id.tv_coach_fee)
        TextView coachFee;
        @Bind(R.id.tv_rank_title)
        TextView mRank;
        @Bind(R.id.tv_star_count)
        TextView mTvstar;
        @Bind(R.id.iv_star)
        ImageView mIvStar;


        ViewHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields through HomeCoachDataViewProvider$ViewHolder$$ViewBinder, so
            // the fields are valid only after this call.
            ButterKnife.bind(this, itemView);
        }

        void setData(DirectoryUserData directoryUserData) {
            // The lambda captures this bind's item; ids are converted with String.valueOf because
            // the extras are read as strings.
            itemView.setOnClickListener(view -> {
                MobclickAgent.onEvent(context.getApplicationContext(), "GGSHomePageScanCoach");
                Intent intent = new Intent(context, UserIntroActicity.class);
                intent.putExtra("KEY_DIRECTORY_USER_ID", String.valueOf(directoryUserData.getUserId()));
                // Falls back to the username when the display name is null.
                intent.putExtra("KEY_DIRECTORY_COACHNAME", directoryUserData.getName() != null ? directoryUserData.getName() : directoryUserData.getUsername());
                intent.putExtra("KEY_DIRECTORY_USER_GAME_ID", String.valueOf(directoryUserData.getGameId()));
                context.startActivity(intent);

                // Sends a second analytics event through the app-wide tracker, labelled with the
                // coach's slug.
                App.getINSTANCE().getDefaultTracker().send(new HitBuilders.EventBuilder()
                        .setCategory("android_coachBooking")
                        .setAction("android_openProfile")
                        .setLabel(directoryUserData.getSlug())
                        .build()
                );
            });
        }

        /**
         * gamePoint is made visible first because case 5 hides it and holders are reused. Games 1,
         * 2 and 3 take their rank text from getMmr, getLolRankName and getRank respectively. Only
         * game 4 shows the star icon and count, and game 5 sets no rank text at all. Any other id
         * changes only gamePoint's visibility.
         */
        public void setTextandColor(DirectoryUserData directoryUserData, int GameID) {
            gamePoint.setVisibility(View.VISIBLE);
            switch (GameID) {
                case 1://dota
                    mIvStar.setVisibility(View.GONE);//无星号
                    mTvstar.setVisibility(View.GONE);
                    mRank.setText(directoryUserData.getMmr());
                    setImage(GameID, directoryUserData.getHeroes());
                    break;
                case 2://lol
                    mIvStar.setVisibility(View.GONE);//无星号
                    mTvstar.setVisibility(View.GONE);
                    mRank.setText(directoryUserData.getLolRankName());
                    setImage(GameID, directoryUserData.getHeroes());
                    break;
                case 3://OW
                    mIvStar.setVisibility(View.GONE);//无星号
                    mTvstar.setVisibility(View.GONE);
                    mRank.setText(directoryUserData.getRank());
                    setImage(GameID, directoryUserData.getHeroes());
                    break;
                case 4:
                    mIvStar.setVisibility(View.VISIBLE);
                    mTvstar.setVisibility(View.VISIBLE);
                    mRank.setText(directoryUserData.getRank());
                    setImage(GameID, directoryUserData.getHeroes());
                    break;
                case 5:
                    mIvStar.setVisibility(View.GONE);//无星号
                    mTvstar.setVisibility(View.GONE);
                    gamePoint.setVisibility(View.GONE);
                    setImage(GameID, directoryUserData.getHeroes());
                    break;
                case 6:
                    mIvStar.setVisibility(View.GONE);//无星号
                    mTvstar.setVisibility(View.GONE);
                    mRank.setText(directoryUserData.getRank());
                    setImage(GameID, directoryUserData.getHeroes());
                    break;
                case 7:
                    mIvStar.setVisibility(View.GONE);//无星号
                    mTvstar.setVisibility(View.GONE);
                    mRank.setText(directoryUserData.getRank());
                    setImage(GameID, directoryUserData.getHeroes());
                    break;
                default:
                    break;
            }
        }


        /**
         * GameID is not used here; every game's hero path goes through the same CDN conversion.
         */
        public Uri setDiffrentGameImage(int GameID, String uri) {
            return URLUtil.getImageCDNURI(uri);
        }

        //侧面图片设置
        public void setImage(int GameID, DirectoryUserDotaHeroData[] heros) {
            // Always fills all three slots, using the game's default image for any missing hero.
            // For example, two heroes fill roles1 and roles2 from the array and roles3 with the
            // default. Heroes past the third are ignored.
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

    /**
     * Only ids 1 to 3 have a default path; any other id returns null. That null is what setImage
     * then passes to URLUtil.getImageCDNURI.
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

}
