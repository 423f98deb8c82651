/*
 * Shows a home-page ranking row with up to three coach avatars and three tappable text menus.
 * onCreateViewHolder inflates the layout and stores the parent's Context. onBindViewHolder needs
 * that Context for screen width and dp conversion, so creation must come before binding. Binding
 * resets the avatars, then fills them from the first one to three ranking entries. It sends taps
 * on the rank, hot-recommend and VIP-course texts to callbacks set through the setters, and sizes
 * two of the texts from the screen width.
 */
package com.garralix.gogosuandroid.ui.home;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Directory.RecommendCoachData;
import com.garralix.gogosuandroid.model.Home.NewHomeData;
import com.garralix.gogosuandroid.util.ScreenUtil;
import com.garralix.gogosuandroid.util.URLUtil;

import me.drakeet.multitype.ItemViewBinder;

public class HomeCoachRankingBinder extends ItemViewBinder<NewHomeData.HomeRankingData, HomeCoachRankingBinder.ViewHolder> {

    /**
     * Set in onCreateViewHolder from the parent and used during binding; it is null until a holder
     * has been created.
     */
    Context context;

    public void setListerAction(OnClickedListerAction listerAction) {
        this.listerAction = listerAction;
    }

    public void setRankAction(OnRankClickedAction rankAction) {
        this.rankAction = rankAction;
    }

    public void setHotRecommondAction(OnHotRecommondClickedAction hotRecommondAction) {
        this.hotRecommondAction = hotRecommondAction;
    }

    public void setVipCourseAction(OnVipCourseClickedAction vipCourseAction) {
        this.vipCourseAction = vipCourseAction;
    }

    /**
     * Each callback is optional. The click handlers read these fields when a tap happens, not at
     * bind time, so a setter called after binding still takes effect.
     */
    private OnClickedListerAction listerAction;
    private OnRankClickedAction rankAction;
    private OnHotRecommondClickedAction hotRecommondAction;
    private OnVipCourseClickedAction vipCourseAction;

    /**
     * ButterKnife fills the annotated fields from the view ids in the inflated home_coach_rank
     * layout when the holder is built.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.vip_course_menu)
        TextView vipCourseTextView;
        @Bind(R.id.hot_recommond)
        TextView hotRecommondTextView;

        @Bind(R.id.rank_list)
        TextView rankListTextView;

        @Bind(R.id.fir_user_icon)
        SimpleDraweeView firCoachIcon;
        @Bind(R.id.sec_user_icon)
        SimpleDraweeView secCoachIcon;
        @Bind(R.id.thr_user_icon)
        SimpleDraweeView thrCoachIcon;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        context = parent.getContext();
        View view = inflater.inflate(R.layout.home_coach_rank, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull NewHomeData.HomeRankingData item) {
        // Holders are recycled, so all three avatars go back to the default first. Otherwise a row
        // with fewer entries would keep an earlier row's pictures in its unfilled slots.
        holder.firCoachIcon.setImageResource(R.drawable.defaultavatar);
        holder.secCoachIcon.setImageResource(R.drawable.defaultavatar);
        holder.thrCoachIcon.setImageResource(R.drawable.defaultavatar);
        RecommendCoachData firCoachData;
        RecommendCoachData secCoachData;
        RecommendCoachData thrCoachData;
        // The branch is chosen by list size. With 0 entries all defaults stay; 1 fills the first
        // slot; 2 fills the first two; 3 or more fill all three from indexes 0 to 2 and ignore the
        // rest. For example, 5 entries take the default branch and load indexes 2, 1 and 0.
        switch (item.getRanking_data().size()) {
            case 0:
                break;
            case 1:
                firCoachData = item.getRanking_data().get(0).getUserprofile();
                // The profile_pic value is turned into the URI the drawee loads by
                // URLUtil.getImageCDNURI.
                holder.firCoachIcon.setImageURI(URLUtil.getImageCDNURI(firCoachData.getProfile_pic()));
                break;
            case 2:
                secCoachData = item.getRanking_data().get(1).getUserprofile();
                holder.secCoachIcon.setImageURI(URLUtil.getImageCDNURI(secCoachData.getProfile_pic()));

                firCoachData = item.getRanking_data().get(0).getUserprofile();
                holder.firCoachIcon.setImageURI(URLUtil.getImageCDNURI(firCoachData.getProfile_pic()));
                break;
            default:
                thrCoachData = item.getRanking_data().get(2).getUserprofile();
                holder.thrCoachIcon.setImageURI(URLUtil.getImageCDNURI(thrCoachData.getProfile_pic()));

                secCoachData = item.getRanking_data().get(1).getUserprofile();
                holder.secCoachIcon.setImageURI(URLUtil.getImageCDNURI(secCoachData.getProfile_pic()));

                firCoachData = item.getRanking_data().get(0).getUserprofile();
                holder.firCoachIcon.setImageURI(URLUtil.getImageCDNURI(firCoachData.getProfile_pic()));
                break;
        }
        // A new listener is attached on every bind, replacing the one from the holder's previous
        // item.
        holder.rankListTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rankAction != null) {
                    rankAction.onClicked();
                }
            }
        });
        holder.hotRecommondTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hotRecommondAction != null) {
                    hotRecommondAction.onClicked();
                }
            }
        });

        holder.vipCourseTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (vipCourseAction != null) {
                    vipCourseAction.onClicked();
                }
            }
        });
        // Each menu text takes half of what is left after subtracting half of (screen width minus
        // 30dp) and 40dp. For example, with a 1080px screen at density 3: 30dp is 90px,
        // (1080-90)/2 = 495, 1080-495-120 = 465, and 465/2 = 232.5.
        float showW = (ScreenUtil.getScreenWidth(context) - ((ScreenUtil.getScreenWidth(context) - dpToPx(context, 30)) / 2) - dpToPx(context, 40)) / 2;
        ViewGroup.LayoutParams layoutParams = holder.vipCourseTextView.getLayoutParams();
        // The cast truncates, so 232.5 becomes 232 pixels.
        layoutParams.width = (int) showW;
        holder.vipCourseTextView.setLayoutParams(layoutParams);

        layoutParams = holder.hotRecommondTextView.getLayoutParams();
        layoutParams.width = (int) showW;
        holder.hotRecommondTextView.setLayoutParams(layoutParams);


    }


    /**
     * Converts dp to pixels using the display's density metrics; at density 3, 30dp gives 90px.
     */
    private static float dpToPx(Context context, float valueInDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, metrics);
    }

    public interface OnClickedListerAction {
        void onClicked();
    }

    public interface OnRankClickedAction {
        void onClicked();
    }

    public interface OnHotRecommondClickedAction {
        void onClicked();
    }

    public interface OnVipCourseClickedAction {
        void onClicked();
    }
}
