/*
 * Binds the views of ChooseTimeActivity's layout to that activity's fields and wires two click
 * handlers, as the ButterKnife binder for that activity. bind looks up each required view by
 * resource id in the source, casts it to the field's declared type and assigns it. The floating
 * action button and the pay button also get debounced listeners that call addBooking and
 * goToPayment on the target. unbind sets every bound field back to null. bind has to run before
 * the activity reads any of these fields.
 */
package com.garralix.gogosuandroid.ui.booking;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garralix.gogosuandroid.R;

public class ChooseTimeActivity$$ViewBinder<T extends com.garralix.gogosuandroid.ui.booking.ChooseTimeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. findRequiredView throws when the id is absent from
        // the inflated layout, and the description string names the field, and the method where
        // there is one, in that error message.
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.rv_available_date, "field 'mChooseDateRecyclerView'");
        target.mChooseDateRecyclerView = finder.castView(view, R.id.rv_available_date, "field 'mChooseDateRecyclerView'");
        view = finder.findRequiredView(source, R.id.rv_added_booking, "field 'mSelectedBookingLayout'");
        target.mSelectedBookingLayout = finder.castView(view, R.id.rv_added_booking, "field 'mSelectedBookingLayout'");
        view = finder.findRequiredView(source, R.id.tv_booking_choose_time_start, "field 'mChooseTimeStart'");
        target.mChooseTimeStart = finder.castView(view, R.id.tv_booking_choose_time_start, "field 'mChooseTimeStart'");
        view = finder.findRequiredView(source, R.id.tv_month, "field 'mMonth'");
        target.mMonth = finder.castView(view, R.id.tv_month, "field 'mMonth'");
        view = finder.findRequiredView(source, R.id.tv_booking_choose_time_end, "field 'mChooseTimeEnd'");
        target.mChooseTimeEnd = finder.castView(view, R.id.tv_booking_choose_time_end, "field 'mChooseTimeEnd'");
        view = finder.findRequiredView(source, R.id.tv_booking_choose_time_length, "field 'mChooseTimeLength'");
        target.mChooseTimeLength = finder.castView(view, R.id.tv_booking_choose_time_length, "field 'mChooseTimeLength'");
        view = finder.findRequiredView(source, R.id.wp_start_time, "field 'chooseStart'");
        target.chooseStart = finder.castView(view, R.id.wp_start_time, "field 'chooseStart'");
        view = finder.findRequiredView(source, R.id.wp_end_time, "field 'chooseEnd'");
        target.chooseEnd = finder.castView(view, R.id.wp_end_time, "field 'chooseEnd'");
        // The description names both a field and a method because this single view backs mFab and
        // also the addBooking click handler.
        view = finder.findRequiredView(source, R.id.floatingActionButton, "field 'mFab' and method 'addBooking'");
        target.mFab = finder.castView(view, R.id.floatingActionButton, "field 'mFab'");
        ((View)view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addBooking();
            }

        });
        view = finder.findRequiredView(source, R.id.button_go_to_pay, "field 'mGoToPayButton' and method 'goToPayment'");
        target.mGoToPayButton = finder.castView(view, R.id.button_go_to_pay, "field 'mGoToPayButton'");
        ((View)view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToPayment();
            }

        });
        view = finder.findRequiredView(source, R.id.button_total_price, "field 'mTotalPriceDisplay'");
        target.mTotalPriceDisplay = finder.castView(view, R.id.button_total_price, "field 'mTotalPriceDisplay'");
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
        target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
        view = finder.findRequiredView(source, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
        target.simpleMultiStateView = finder.castView(view, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
    }

    @Override
    public void unbind(T target) {
        target.mToolbar = null;
        target.mChooseDateRecyclerView = null;
        target.mSelectedBookingLayout = null;
        target.mChooseTimeStart = null;
        target.mMonth = null;
        target.mChooseTimeEnd = null;
        target.mChooseTimeLength = null;
        target.chooseStart = null;
        target.chooseEnd = null;
        target.mFab = null;
        target.mGoToPayButton = null;
        target.mTotalPriceDisplay = null;
        target.mToolbarTitle = null;
        target.simpleMultiStateView = null;
    }
}
