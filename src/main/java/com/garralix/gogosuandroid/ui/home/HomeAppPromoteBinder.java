/*
 * Renders the home list's promotion row as a multitype ItemViewBinder whose ViewHolder is filled
 * by ButterKnife. Each bind sizes and places three avatar slots, scaled from a 377-unit-wide
 * design to the screen width. It then resets every slot to the default avatar and fills as many
 * slots as there are profile pictures, up to three. A tap on the background is forwarded to the
 * listener set through setListerAction, if there is one.
 */
package com.garralix.gogosuandroid.ui.home;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Home.NewHomeData;
import com.garralix.gogosuandroid.util.URLUtil;

import me.drakeet.multitype.ItemViewBinder;

public class HomeAppPromoteBinder extends ItemViewBinder<NewHomeData.HomeAppPromoteData, HomeAppPromoteBinder.ViewHolder> {
    /**
     * Captured from the parent in onCreateViewHolder and reused in onBindViewHolder, where it is
     * cast to Activity, so the list must be hosted in an Activity.
     */
    Context context;

    /**
     * May be null, in which case background taps are ignored.
     */
    private OnClickedListerAction listerAction;

    public void setListerAction(OnClickedListerAction listerAction) {
        this.listerAction = listerAction;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        context = parent.getContext();
        View root = inflater.inflate(R.layout.home_app_promote, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull NewHomeData.HomeAppPromoteData data) {
        // The screen width in pixels from the default display drives every horizontal size below.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screen_width = dm.widthPixels;

        // The height is a fixed 34dp converted to pixels, while widths and margins scale with the
        // screen.
        float heightDP = 34;
        float height = dpToPx(context, heightDP);

        // Each slot is 55 units wide, and the left margins of 164, 219 and 274 units step by 55,
        // so the slots sit side by side. For example, a 754 px screen gives a factor of 2.0, a
        // width of 110 px and margins of 328, 438 and 548 px, truncated by the int casts.
        ConstraintLayout.LayoutParams first_param = new ConstraintLayout.LayoutParams(
                (int) (((float)screen_width / 377.0) * 55), (int) height);

        //按377宽度等比缩放
        first_param.setMargins((int)(((float)screen_width/377.0) * 164), 0, 0, 0);
        // A value of 0 is ConstraintLayout's parent id, so each slot is pinned to the parent's top
        // and left and placed only by its margin.
        first_param.topToTop = 0;
        first_param.leftToLeft = 0;
        holder.firCoachIcon.setLayoutParams(first_param);

        // Resetting to the default avatar before loading stops a recycled holder from showing
        // pictures from an earlier row.
        holder.firCoachIcon.setImageResource(R.drawable.defaultavatar);

        ConstraintLayout.LayoutParams second_param = new ConstraintLayout.LayoutParams(
                (int) (((float)screen_width / 377.0) * 55), (int) height);
        second_param.setMargins((int)(((float)screen_width/377.0) * 219), 0, 0, 0);
        second_param.topToTop = 0;
        second_param.leftToLeft = 0;
        holder.secCoachIcon.setLayoutParams(second_param);

        holder.secCoachIcon.setImageResource(R.drawable.defaultavatar);

        ConstraintLayout.LayoutParams thr_param = new ConstraintLayout.LayoutParams((int) (((float)screen_width/377.0) * 55), (int) height);
        thr_param.setMargins((int)(((float)screen_width/377.0) * 274), 0, 0, 0);
        thr_param.topToTop = 0;
        thr_param.leftToLeft = 0;
        holder.thrCoachIcon.setLayoutParams(thr_param);

        holder.thrCoachIcon.setImageResource(R.drawable.defaultavatar);

        // With zero entries the defaults stay, one or two entries fill that many slots, and three
        // or more fill all three slots while ignoring any extra entries.
        switch (data.getApp_promote_data().size()) {
            case 0:
                //show default
                break;
            case 1:
                holder.firCoachIcon.setImageURI(URLUtil.getImageCDNURI(data.getApp_promote_data().get(0).getProfile_pic()));
                break;
            case 2:
                holder.secCoachIcon.setImageURI(URLUtil.getImageCDNURI(data.getApp_promote_data().get(1).getProfile_pic()));
                holder.firCoachIcon.setImageURI(URLUtil.getImageCDNURI(data.getApp_promote_data().get(0).getProfile_pic()));
                break;
            default:
                holder.thrCoachIcon.setImageURI(URLUtil.getImageCDNURI(data.getApp_promote_data().get(2).getProfile_pic()));
                holder.secCoachIcon.setImageURI(URLUtil.getImageCDNURI(data.getApp_promote_data().get(1).getProfile_pic()));
                holder.firCoachIcon.setImageURI(URLUtil.getImageCDNURI(data.getApp_promote_data().get(0).getProfile_pic()));
                break;
        }

        // listerAction is read at click time, so a listener set after binding still receives
        // clicks.
        holder.background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listerAction != null) {
                    listerAction.onClicked();
                }
            }
        });
    }

    /**
     * Converts dp with the display density; at a density of 2.0, for example, 34dp becomes 68 px.
     */
    private static float dpToPx(Context context, float dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }


    /**
     * The fields are package-private so the view binder in this package can assign them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.rank_background)
        ImageView background;

        @Bind(R.id.coach_image_fir)
        SimpleDraweeView firCoachIcon;
        @Bind(R.id.coach_image_sec)
        SimpleDraweeView secCoachIcon;
        @Bind(R.id.coach_image_thr)
        SimpleDraweeView thrCoachIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the four @Bind fields through the matching ViewBinder.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The callback takes no arguments, so the listener is not told which data item was tapped.
     */
    public interface OnClickedListerAction {
        void onClicked();
    }
}
