/*
 * Binds and releases the three views that OndemandNormalActivity declares with @Bind, implementing
 * ButterKnife's ViewBinder interface.
 */
package com.garralix.gogosuandroid.ui.ondemand;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class OndemandNormalActivity$$ViewBinder<T extends com.garralix.gogosuandroid.ui.ondemand.OndemandNormalActivity> implements ButterKnife.ViewBinder<T> {
	/**
	 * Each view is looked up as required and then cast to its field's type, so binding fails if
	 * the layout lacks toolbar_title, toolbar or fl_container.
	 */
	@Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
		target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
		view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
		target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
		view = finder.findRequiredView(source, R.id.fl_container, "field 'flContainer'");
		target.flContainer = finder.castView(view, R.id.fl_container, "field 'flContainer'");
	}

	/**
	 * Clears the fields so the activity no longer holds the views after unbinding.
	 */
	@Override public void unbind(T target) {
		target.toolbarTitle = null;
		target.toolbar = null;
		target.flContainer = null;
	}
}
