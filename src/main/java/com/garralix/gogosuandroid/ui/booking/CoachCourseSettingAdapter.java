/*
 * Shows a coach's courses in a swipe-menu RecyclerView, one row per entry of an internal list that
 * callers replace wholesale or shrink by index. Rows are inflated from coach_course_setting and
 * wrapped in a ViewHolder whose fields ButterKnife fills. Each row is then filled from a course's
 * name, summary, price, booking length, category and active flag. A tap on a row's background
 * reports that row's position to a single listener set from outside.
 */
package com.garralix.gogosuandroid.ui.booking;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Class.ClassData;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.ArrayList;

public class CoachCourseSettingAdapter extends SwipeMenuAdapter<CoachCourseSettingAdapter.ViewHolder> {

    /**
     * The adapter owns this list: remakeShowArrayList copies the caller's entries into it, so
     * later changes to the caller's list do not reach the rows.
     */
    ArrayList<ClassData.ProfileBean.GeneralBean> addedCourseArrayList = new ArrayList<>();

    Context context;

    @Override
    public int getItemCount() {
        return addedCourseArrayList.size();
    }

    /**
     * An index at or past the end is ignored instead of removed.
     */
    public void removeItemAtIndex(int index) {
        if (index < addedCourseArrayList.size()) {
            addedCourseArrayList.remove(index);
        }
    }

    /**
     * Clearing first makes the new entries replace the old contents rather than append to them; an
     * empty argument leaves the adapter with no rows.
     */
    public void remakeShowArrayList(ArrayList<ClassData.ProfileBean.GeneralBean> arrayList) {
        addedCourseArrayList.clear();
        addedCourseArrayList.addAll(arrayList);
    }

    public interface ClickedItemAtIndex {
        void clickedIndex(int index);
    }

    ClickedItemAtIndex clickedItemAtIndex;

    @Override
    public View onCreateContentView(ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.coach_course_setting, viewGroup, false);
        return view;
    }

    @Override
    public CoachCourseSettingAdapter.ViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return new CoachCourseSettingAdapter.ViewHolder(realContentView);
    }

    @Override
    public void onBindViewHolder(CoachCourseSettingAdapter.ViewHolder viewHolder, int i) {
        // Copied to a final local so the click listener below can report the position this row was
        // bound at.
        final int position = i;
        if (position < addedCourseArrayList.size()) {
            ClassData.ProfileBean.GeneralBean item = addedCourseArrayList.get(position);
            viewHolder.courseNameTextView.setText(item.getName());
            viewHolder.courseDescTextView.setText(item.getSummary());
            // The price gets a ￥ prefix and the length a 小时 suffix, so booking_length 2 is shown
            // as "2小时".
            viewHolder.coursePriceTextView.setText("￥" + item.getUserProfile().getPrice());
            viewHolder.courseLengthTextView.setText(String.valueOf(item.getUserProfile().getBooking_length()) + "小时");
            // Category 1 hides the edit icon; any other value shows it.
            if ( item.getCategory() == 1){
                viewHolder.editImageView.setVisibility(View.GONE);
            } else {
                viewHolder.editImageView.setVisibility(View.VISIBLE);
            }

            // The notice line appears for any is_active value other than 1.
            if (item.getUserProfile().getIs_active() == 1) {
                viewHolder.noticeInfoTextView.setVisibility(View.GONE);
            } else {
                viewHolder.noticeInfoTextView.setVisibility(View.VISIBLE);
            }
        }
        // Set again on every bind, replacing the listener left from the holder's previous
        // position; taps do nothing until setClickedItemAtIndex supplies a listener.
        viewHolder.addedCourseBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickedItemAtIndex != null) {
                    clickedItemAtIndex.clickedIndex(position);
                }
            }
        });
    }

    public void setClickedItemAtIndex(ClickedItemAtIndex clickedItemAtIndex) {
        this.clickedItemAtIndex = clickedItemAtIndex;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.added_course_bg)
        SimpleDraweeView addedCourseBg;
        @Bind(R.id.course_name)
        TextView courseNameTextView;
        @Bind(R.id.course_desc)
        TextView courseDescTextView;
        @Bind(R.id.course_price)
        TextView coursePriceTextView;
        @Bind(R.id.course_length)
        TextView courseLengthTextView;
        @Bind(R.id.edit_image)
        ImageView editImageView;
        @Bind(R.id.notice_info)
        TextView noticeInfoTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
