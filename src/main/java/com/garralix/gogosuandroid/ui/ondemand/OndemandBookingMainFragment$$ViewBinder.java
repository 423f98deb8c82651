/*
 * Binds the booking fragment's views and its two click handlers from the inflated layout, and
 * clears those view fields again on unbind. bind() looks up each required view by id, casts it to
 * the field's type, and stores it straight into the target. That is why the fragment's bound
 * fields and its addBooking and lodgeBooking methods are package-private and in the same package.
 * The floating action button and the lodge button also get debounced click listeners that call
 * back into the fragment. unbind() is the counterpart and nulls exactly the fields that bind()
 * set.
 */
package com.garralix.gogosuandroid.ui.ondemand;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aigestudio.wheelpicker.WheelPicker;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.clans.fab.FloatingActionButton;
import com.garralix.gogosuandroid.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import me.xdj.view.SimpleMultiStateView;

public class OndemandBookingMainFragment$$ViewBinder<T extends com.garralix.gogosuandroid.ui.ondemand.OndemandBookingMainFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair of lines first finds the view, failing with the quoted description if the id
        // is absent. It then casts it, failing with the same description if the widget class does
        // not match the field type.
        view = finder.findRequiredView(source, R.id.rl_change_booking_length, "field 'mRLChangeBookingLength'");
        target.mRLChangeBookingLength = (RelativeLayout) finder.castView(view, R.id.rl_change_booking_length, "field 'mRLChangeBookingLength'");
        view = finder.findRequiredView(source, R.id.tv_booking_length_title, "field 'mTVBookingLengthTitle'");
        target.mTVBookingLengthTitle = (TextView) finder.castView(view, R.id.tv_booking_length_title, "field 'mTVBookingLengthTitle'");
        view = finder.findRequiredView(source, R.id.tv_booking_length, "field 'mTVBookingLength'");
        target.mTVBookingLength = (TextView) finder.castView(view, R.id.tv_booking_length, "field 'mTVBookingLength'");
        view = finder.findRequiredView(source, R.id.tv_booking_price, "field 'mTVBookingPrice'");
        target.mTVBookingPrice = (TextView) finder.castView(view, R.id.tv_booking_price, "field 'mTVBookingPrice'");
        view = finder.findRequiredView(source, R.id.tv_deduction, "field 'mTVBookingDeduction'");
        target.mTVBookingDeduction = (TextView) finder.castView(view, R.id.tv_deduction, "field 'mTVBookingDeduction'");
        view = finder.findRequiredView(source, R.id.wp_coach_rank, "field 'mCoachRank'");
        target.mCoachRank = (WheelPicker) finder.castView(view, R.id.wp_coach_rank, "field 'mCoachRank'");
        view = finder.findRequiredView(source, R.id.wp_booking_length, "field 'mBookingLength'");
        target.mBookingLength = (WheelPicker) finder.castView(view, R.id.wp_booking_length, "field 'mBookingLength'");
        view = finder.findRequiredView(source, R.id.ll_booking_wp, "field 'mBookingWP'");
        target.mBookingWP = (RelativeLayout) finder.castView(view, R.id.ll_booking_wp, "field 'mBookingWP'");
        // This view both fills a field and gets a click handler, so the description names both the
        // field and the method.
        view = finder.findRequiredView(source, R.id.floatingActionButton, "field 'mFab' and method 'addBooking'");
        target.mFab = (FloatingActionButton) finder.castView(view, R.id.floatingActionButton, "field 'mFab'");
        // A DebouncingOnClickListener drops further clicks that arrive in quick succession. Fast
        // repeated taps therefore do not add several bookings at once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        // The fragment reads the wheel pickers' current positions and appends one
                        // booking.
                        target.addBooking();
                    }
                });
        view = finder.findRequiredView(source, R.id.layout_selected_booking, "field 'mSelectedBookingLayout'");
        target.mSelectedBookingLayout = (SwipeMenuRecyclerView) finder.castView(view, R.id.layout_selected_booking, "field 'mSelectedBookingLayout'");
        // The lodge button is wired the same way as the action button: the field is assigned
        // first, then the click listener.
        view = finder.findRequiredView(source, R.id.button_lodge_booking, "field 'mButton' and method 'lodgeBooking'");
        target.mButton = (Button) finder.castView(view, R.id.button_lodge_booking, "field 'mButton'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        // The fragment opens the detail screen, or shows a toast when no booking
                        // has been added.
                        target.lodgeBooking();
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_coach_rank_title, "field 'mRankTitle'");
        target.mRankTitle = (TextView) finder.castView(view, R.id.tv_coach_rank_title, "field 'mRankTitle'");
        view = finder.findRequiredView(source, R.id.sdv_ondemand_icon, "field 'mOndemandIcon'");
        target.mOndemandIcon = (SimpleDraweeView) finder.castView(view, R.id.sdv_ondemand_icon, "field 'mOndemandIcon'");
        view = finder.findRequiredView(source, R.id.tv_ondemand_info, "field 'mOndemandInfo'");
        target.mOndemandInfo = (TextView) finder.castView(view, R.id.tv_ondemand_info, "field 'mOndemandInfo'");
        view = finder.findRequiredView(source, R.id.tv_chenge, "field 'mBookingText'");
        target.mBookingText = (TextView) finder.castView(view, R.id.tv_chenge, "field 'mBookingText'");
        view = finder.findRequiredView(source, R.id.tv_booking_length_unit, "field 'mTVBookingLengthUnit'");
        target.mTVBookingLengthUnit = (TextView) finder.castView(view, R.id.tv_booking_length_unit, "field 'mTVBookingLengthUnit'");
        view = finder.findRequiredView(source, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
        target.simpleMultiStateView = (SimpleMultiStateView) finder.castView(view, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
        view = finder.findRequiredView(source, R.id.tv_booking_length_title_2, "field 'mTVBookingLengthBottomLeft'");
        target.mTVBookingLengthBottomLeft = (TextView) finder.castView(view, R.id.tv_booking_length_title_2, "field 'mTVBookingLengthBottomLeft'");
    }

    @Override
    public void unbind(T target) {
        target.mRLChangeBookingLength = null;
        target.mTVBookingLengthTitle = null;
        target.mTVBookingLength = null;
        target.mTVBookingPrice = null;
        target.mTVBookingDeduction = null;
        target.mCoachRank = null;
        target.mBookingLength = null;
        target.mBookingWP = null;
        target.mFab = null;
        target.mSelectedBookingLayout = null;
        target.mButton = null;
        target.mRankTitle = null;
        target.mOndemandIcon = null;
        target.mOndemandInfo = null;
        target.mBookingText = null;
        target.mTVBookingLengthUnit = null;
        target.simpleMultiStateView = null;
        target.mTVBookingLengthBottomLeft = null;
    }
}
