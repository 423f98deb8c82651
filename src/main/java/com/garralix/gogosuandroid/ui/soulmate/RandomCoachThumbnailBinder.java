/*
 * An item binder that draws each coach thumbnail as an avatar at a random offset inside a square,
 * screen-wide container that spins forever. onCreateViewHolder stores the parent's context, and
 * the screen-size and dp helpers then read it, so a holder must be created before any bind. That
 * context must also be an Activity. Every item except index 1 is pulled up by its own height, so
 * the squares stack on the same screen area.
 */
package com.garralix.gogosuandroid.ui.soulmate;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.util.URLUtil;

import java.util.Random;

import me.drakeet.multitype.ItemViewBinder;

public class RandomCoachThumbnailBinder extends ItemViewBinder<SoulmateMatchActivity.RandomCoachThumbnail, RandomCoachThumbnailBinder.ViewHolder> {

    /**
     * Set when a holder is created and read by getScreenWidth, getScreenHeight and dpToPx.
     */
    protected Context context;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        context = parent.getContext();
        View root = inflater.inflate(R.layout.item_coach_rotation_thumbnail, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull SoulmateMatchActivity.RandomCoachThumbnail coach_thumbnail) {
        int width = getScreenWidth();
        getScreenHeight();

        Random random_no = new Random();

        //random set the thumnail margin in rotation coor sysytem
        //(int)dpToPx(80) is the minimum border edge every avatar needs
        LinearLayout.LayoutParams layout_params_avatar = new LinearLayout.LayoutParams(100, 100);
        // This needs half the width to be above 80dp, since nextInt rejects a bound of zero or
        // less. For example, at width 1080 and density 3, 80dp is 240px, so nextInt(300)+240 gives
        // 240 to 539.
        int left = random_no.nextInt((width / 2) - (int) dpToPx(80)) + (int) dpToPx(80);
        int top = random_no.nextInt((width / 2) - (int) dpToPx(80)) + (int) dpToPx(80);
        layout_params_avatar.setMargins(left, top, 0, 0);

        holder.mAvatar.setLayoutParams(layout_params_avatar);
        holder.mAvatar.setImageURI(URLUtil.getImageCDNURI(coach_thumbnail.getThumbnail()));

        // The rotating area is a square the width of the screen, so the pivot at 0.5 of its size
        // sits at width/2 on both axes.
        LinearLayout.LayoutParams layout_params = new LinearLayout.LayoutParams(width, width);

        //left, top, right, buttom
        if (coach_thumbnail.getIndex() != 1) {
            // A top margin of -width cancels the item's full height and lays it over the area
            // above.
            layout_params.setMargins(0, -width, 0, 0);
        } else {
            layout_params.setMargins(0, 0, 0, 0);
        }

        holder.mRotateArea.setLayoutParams(layout_params);

        //start rotatin
        RotateAnimation rotation = new RotateAnimation(
                0f,
                359f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        rotation.setRepeatCount(Animation.INFINITE);
        // nextInt(5) gives 0 to 4, so each item takes a whole number of seconds, 3 to 7, per turn.
        rotation.setDuration((random_no.nextInt(5) + 3) * 1000);

        LinearInterpolator lin = new LinearInterpolator();
        // Linear timing plus infinite repeat keeps the turn speed constant with no easing at each
        // cycle.
        rotation.setInterpolator(lin);
        holder.mRotateArea.startAnimation(rotation);
        holder.mRotateArea.setVisibility(View.VISIBLE);
    }

    /**
     * Reads the display width in pixels through the window manager. It casts context to Activity,
     * so any other context throws ClassCastException.
     */
    private int getScreenWidth() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((Activity) context).
                getWindowManager().
                getDefaultDisplay().
                getMetrics(displaymetrics);
        return displaymetrics.widthPixels;
    }

    public int getScreenHeight() {
        DisplayMetrics metric = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metric);
        return metric.heightPixels;
    }

    /**
     * Multiplies by the display density. For example, 80dp at density 3.0 becomes 240px.
     */
    private float dpToPx(float valueInDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, metrics);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.rotate_area)
        LinearLayout mRotateArea;
        @Bind(R.id.avatar)
        SimpleDraweeView mAvatar;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields through the generated ViewBinder for this holder.
            ButterKnife.bind(this, itemView);
        }
    }
}
