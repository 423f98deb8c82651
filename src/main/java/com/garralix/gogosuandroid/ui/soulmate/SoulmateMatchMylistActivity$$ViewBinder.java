/*
 * Connects three views from the activity's layout to the fields of a SoulmateMatchMylistActivity
 * and later clears them. bind finds each id through the Finder as a required view and casts it to
 * the field's type; the quoted field description names the field in any error the Finder reports.
 */
package com.garralix.gogosuandroid.ui.soulmate;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class SoulmateMatchMylistActivity$$ViewBinder<T extends SoulmateMatchMylistActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Each view is found and then cast with the same id and description, so an error from either
     * step names the same field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.soulmate_match_mylist, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.soulmate_match_mylist, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
        target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    }

    /**
     * Sets the same three fields back to null, so bind must run again before the views are used.
     */
    @Override
    public void unbind(T target) {
        target.mRecyclerView = null;
        target.mToolbar = null;
        target.mToolbarTitle = null;
    }
}
