/*
 * Binds three views from the group-thread layout into the fragment's fields after inflation, and
 * clears them on unbind. bind finds each required view by id in the source and casts it to the
 * field's type. The quoted field name is used in the error message if a view is missing.
 */
package com.garralix.gogosuandroid.ui.messaging.getthread;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

import me.xdj.view.SimpleMultiStateView;

public class GetGroupThreadFragment$$ViewBinder<T extends com.garralix.gogosuandroid.ui.messaging.getthread.GetGroupThreadFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recyclerView_thread, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerView_thread, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.swipeRefreshLayout_get_thread, "field 'mSwipeRefreshLayout'");
        target.mSwipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout_get_thread, "field 'mSwipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
        target.simpleMultiStateView = finder.castView(view, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the fragment's references to the old view hierarchy.
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.simpleMultiStateView = null;
    }
}
