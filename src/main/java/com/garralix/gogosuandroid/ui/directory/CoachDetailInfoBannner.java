/*
 * Shows a row of up to seven course buttons for a coach's crown bookings and lets the user order
 * the first free one. onCreateViewHolder inflates the row and stores its context in a shared
 * field. onBindViewHolder sizes some buttons from the screen width, resets all seven, writes a
 * label for each booking, then makes the first slot without both a user and a booking blink and
 * pass taps to the order callback. A free slot past the seventh gets no button and no blink.
 */
package com.garralix.gogosuandroid.ui.directory;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Coach.CoachCrownBookings;
import com.garralix.gogosuandroid.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class CoachDetailInfoBannner extends ItemViewBinder<List, CoachDetailInfoBannner.ViewHolder> {

    /**
     * Taken from the inflated row in onCreateViewHolder and used to read the screen width during
     * bind.
     */
    Context context;
    OnMakeColorfullOrderClicked onMakeColorfullOrder;

    @Override
    protected void onBindViewHolder(@NonNull CoachDetailInfoBannner.ViewHolder holder, @NonNull List item) {
        // The raw list is read as CoachCrownBookings, so any other element type fails with a
        // ClassCastException at get.
        List<CoachCrownBookings> usersInfo = item;
        int showW = ScreenUtil.getScreenWidth(context);

        ViewGroup.LayoutParams params1 = holder.colorfullCourse1.getLayoutParams();
        // Button 1 takes half the screen width and buttons 3 to 5 a quarter each; on a 1080-pixel
        // screen that is 540 and 270 pixels, while the other buttons keep their layout widths.
        params1.width = (showW/2);
        holder.colorfullCourse1.setLayoutParams(params1);
        int itemW = showW/4;
        ViewGroup.LayoutParams params3 = holder.colorfullCourse3.getLayoutParams();
        params3.width = itemW;
        holder.colorfullCourse3.setLayoutParams(params3);
        ViewGroup.LayoutParams params4 = holder.colorfullCourse4.getLayoutParams();
        params4.width = itemW;
        holder.colorfullCourse4.setLayoutParams(params4);
        ViewGroup.LayoutParams params5 = holder.colorfullCourse5.getLayoutParams();
        params5.width = itemW;
        holder.colorfullCourse5.setLayoutParams(params5);

        List<Button> subViews = new ArrayList<>();
        subViews.add(holder.colorfullCourse0);
        subViews.add(holder.colorfullCourse1);
        subViews.add(holder.colorfullCourse2);
        subViews.add(holder.colorfullCourse3);
        subViews.add(holder.colorfullCourse4);
        subViews.add(holder.colorfullCourse5);
        subViews.add(holder.colorfullCourse6);
        // Holders are recycled, so the blink, click handler and text left by an earlier bind are
        // cleared before new state is set.
        for(Button subView : subViews){
            subView.clearAnimation();
            subView.setOnClickListener(null);
            subView.setText("");
        }

        // Stays -1 when every booking has both a user and a booking; in that case no button blinks
        // or takes clicks.
        int courseClickedAbleIndex = -1;
        for(int i = 0;i < usersInfo.size();i++){
            String showCourseName = "";
            CoachCrownBookings crownBookingBean = usersInfo.get(i);
            //用户和预约信息都不为空时，显示用户名
            if(crownBookingBean.getUser() != null && crownBookingBean.getBooking() != null){
                showCourseName = crownBookingBean.getUser().getName();
            }else{
                //如果用户信息为空，说明该教程可以点
                showCourseName = crownBookingBean.getName();
                if(courseClickedAbleIndex == -1){
                    courseClickedAbleIndex = i;
                }
            }
            // Bookings after the seventh still count when searching for the free slot, but they
            // get no label.
            if(i < subViews.size()){
                Button currentButton = subViews.get(i);
                currentButton.setText(showCourseName);
            }
        }
        // For bookings [booked, free, free], index 1 is the only active button, and index 2 shows
        // its name but does nothing on tap.
        if(courseClickedAbleIndex < subViews.size() && courseClickedAbleIndex != -1){
            if(courseClickedAbleIndex < subViews.size()){
                AlphaAnimation animation = new AlphaAnimation(0.1f,1.0f);
                animation.setDuration(1000);
                // The alpha fades from 0.1 to 1.0 and back every second without end.
                animation.setRepeatCount(Animation.INFINITE);
                animation.setRepeatMode(Animation.REVERSE);
                Button currentButton = subViews.get(courseClickedAbleIndex);
                currentButton.setAnimation(animation);
                currentButton.setClickable(true);
                animation.start();
                // Captured so the click reports the booking that was free when this bind ran.
                CoachCrownBookings crownBookingBean = usersInfo.get(courseClickedAbleIndex);
                currentButton.setOnClickListener(v -> {
                    onMakeColorfullOrder.makeOrder(crownBookingBean);
                });
            }
        }
    }

    public void setOnMakeColorfullOrder(OnMakeColorfullOrderClicked onMakeColorfullOrder) {
        this.onMakeColorfullOrder = onMakeColorfullOrder;
    }

    @NonNull
    @Override
    protected CoachDetailInfoBannner.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.coachinfo_banner,parent,false);
        context = rootView.getContext();
        return new CoachDetailInfoBannner.ViewHolder(rootView);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.colorfull_course0)
        Button colorfullCourse0;
        @Bind(R.id.colorfull_course1)
        Button colorfullCourse1;
        @Bind(R.id.colorfull_course2)
        Button colorfullCourse2;
        @Bind(R.id.colorfull_course3)
        Button colorfullCourse3;
        @Bind(R.id.colorfull_course4)
        Button colorfullCourse4;
        @Bind(R.id.colorfull_course5)
        Button colorfullCourse5;
        @Bind(R.id.colorfull_course6)
        Button colorfullCourse6;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public interface OnMakeColorfullOrderClicked {
        void makeOrder(CoachCrownBookings crownBooking);
    }
}
