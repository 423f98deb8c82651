/*
 * Attaches the toolbar and its title text view from the layout to the fields of a
 * CoachCourseEditActivity when ButterKnife binds it, and clears both fields again on unbind.
 */
package com.garralix.gogosuandroid.ui.bookingmanagement.coachbookingmanagement;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class CoachCourseEditActivity$$ViewBinder<T extends CoachCourseEditActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails, quoting the field description, when the id is absent from the
        // source, so the layout must contain both ids.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolBarTextView'");
        target.mToolBarTextView = finder.castView(view, R.id.toolbar_title, "field 'mToolBarTextView'");
    }

    @Override
    public void unbind(T target) {
        target.mToolbar = null;
        target.mToolBarTextView = null;
    }
}
