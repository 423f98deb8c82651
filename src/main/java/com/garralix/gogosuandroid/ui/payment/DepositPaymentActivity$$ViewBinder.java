/*
 * Binds the toolbar, price text, payment-method list and toolbar title of DepositPaymentActivity
 * to its fields through ButterKnife, and routes taps on the pay button to goToPay. bind must run
 * before the activity reads any of these fields, and unbind drops the view references afterwards.
 */
package com.garralix.gogosuandroid.ui.payment;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garralix.gogosuandroid.R;

public class DepositPaymentActivity$$ViewBinder<T extends com.garralix.gogosuandroid.ui.payment.DepositPaymentActivity>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void
			bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with the quoted field description when the layout lacks the id,
		// so a renamed layout id shows up as soon as binding runs.
		view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
		target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
		view = finder.findRequiredView(source, R.id.text_total_booking_price_need_to_pay,
				"field 'mTotalBookingPrice'");
		target.mTotalBookingPrice = finder.castView(view, R.id.text_total_booking_price_need_to_pay,
				"field 'mTotalBookingPrice'");
		view = finder.findRequiredView(source, R.id.lv_payment_method, "field 'mListView'");
		target.mListView = finder.castView(view, R.id.lv_payment_method, "field 'mListView'");
		view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
		target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
		view = finder.findRequiredView(source, R.id.btn_go_to_pay,
				"method 'goToPay'");
		// DebouncingOnClickListener ignores rapid repeat taps, so a double tap on the pay button
		// does not start two deposit creations.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
					View p0) {
				target.goToPay();
			}
		});
	}

	@Override
	public void unbind(T target) {
		// Only the four fields are cleared; the pay button keeps its click listener, which still
		// holds the target.
		target.mToolbar = null;
		target.mTotalBookingPrice = null;
		target.mListView = null;
		target.mToolbarTitle = null;
	}
}
