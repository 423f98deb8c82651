/*
 * Connects ShowResultActivity's annotated view fields to the views in its layout, and clears them
 * again on unbind. bind looks up each id with findRequiredView, then casts it to the field's type.
 * The description string passed with each id names the field, so a lookup or cast error points at
 * the right member.
 */
package com.garralix.gogosuandroid.ui.search.SearchResult;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

import me.xdj.view.SimpleMultiStateView;

public class ShowResultActivity$$ViewBinder<T extends ShowResultActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.result_recycler, "field 'resultRecycler'");
        target.resultRecycler = finder.castView(view, R.id.result_recycler, "field 'resultRecycler'");
        view = finder.findRequiredView(source, R.id.search_item_name, "field 'searchItemName'");
        target.searchItemName = finder.castView(view, R.id.search_item_name, "field 'searchItemName'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
        target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
        view = finder.findRequiredView(source, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
        target.simpleMultiStateView = finder.castView(view, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
    }

    /**
     * Sets each bound field to null so the activity no longer holds its views after unbinding; a
     * field added to bind needs a matching line here.
     */
    @Override
    public void unbind(T target) {
        target.resultRecycler = null;
        target.searchItemName = null;
        target.mToolbar = null;
        target.mToolbarTitle = null;
        target.simpleMultiStateView = null;
    }
}
