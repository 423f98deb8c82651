/*
 * Wires four views of the course setting layout into a CoachCourseSettingActivity: the toolbar,
 * its title, the swipe-menu course list and the add-course button. unbind nulls all four fields.
 */
package com.garralix.gogosuandroid.ui.bookingmanagement.coachbookingmanagement;

import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class CoachCourseSettingActivity$$ViewBinder<T extends CoachCourseSettingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolBarTextView'");
        target.mToolBarTextView = finder.castView(view, R.id.toolbar_title, "field 'mToolBarTextView'");
        // castView returns the found view cast to the field's type, so added_course_list must be a
        // SwipeMenuRecyclerView and add_course a Button for the casts to succeed.
        view = finder.findRequiredView(source, R.id.added_course_list, "field 'addedCourseRecycleView'");
        target.addedCourseRecycleView = finder.castView(view, R.id.added_course_list, "field 'addedCourseRecycleView'");
        view = finder.findRequiredView(source, R.id.add_course, "field 'addCourseButton'");
        target.addCourseButton = finder.castView(view, R.id.add_course, "field 'addCourseButton'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the references lets the views be released once the activity has unbound.
        target.mToolbar = null;
        target.mToolBarTextView = null;
        target.addedCourseRecycleView = null;
        target.addCourseButton = null;
    }
}
