/*
 * Connects GetClassFragment's three annotated view fields to views in its inflated layout: bind
 * looks each id up as a required view, casts it to the field's type and assigns it, and unbind
 * clears the same fields so the fragment stops holding those views.
 */
package com.garralix.gogosuandroid.ui.profile.getClass;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

import me.xdj.view.SimpleMultiStateView;

public class GetClassFragment$$ViewBinder<T extends com.garralix.gogosuandroid.ui.profile.getClass.GetClassFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// One scratch variable is reused for each lookup; the quoted field name goes into the
		// library's error message if an id is absent or has the wrong type.
		View view;
		view = (View) finder.findRequiredView(source, R.id.rv_one_more_class, "field 'mOneMoreClassView'");
		target.mOneMoreClassView = (RecyclerView) finder.castView(view, R.id.rv_one_more_class, "field 'mOneMoreClassView'");
		view = (View) finder.findRequiredView(source, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
		target.simpleMultiStateView = (SimpleMultiStateView) finder.castView(view, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
		view = (View) finder.findRequiredView(source, R.id.tv_course_state, "field 'mCourseState'");
		target.mCourseState = (TextView) finder.castView(view, R.id.tv_course_state, "field 'mCourseState'");
	}

	@Override
	public void unbind(T target) {
		target.mOneMoreClassView = null;
		target.simpleMultiStateView = null;
		target.mCourseState = null;
	}
}
