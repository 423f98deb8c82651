/*
 * Fills the fragment's four view fields from the inflated layout and clears them again. bind looks
 * up each id under the given source and casts it to the field's type; unbind nulls the same four
 * fields.
 */
package com.garralix.gogosuandroid.ui.messaging.getthread;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

import me.xdj.view.SimpleMultiStateView;

public class GetThreadFragment$$ViewBinder<T extends GetThreadFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field description when the id is absent from the
        // layout. castView then converts the view to the field's declared type, reusing that
        // description in its error.
        View view = (View) finder.findRequiredView(source, R.id.recyclerView_thread, "field 'mRecyclerView'");
        target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView_thread, "field 'mRecyclerView'");
        view = (View) finder.findRequiredView(source, R.id.swipeRefreshLayout_get_thread, "field 'mSwipeRefreshLayout'");
        target.mSwipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipeRefreshLayout_get_thread, "field 'mSwipeRefreshLayout'");
        view = (View) finder.findRequiredView(source, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
        target.simpleMultiStateView = (SimpleMultiStateView) finder.castView(view, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
        view = (View) finder.findRequiredView(source, R.id.ll_empty_layout, "field 'mEmptyLayout'");
        target.mEmptyLayout = (LinearLayout) finder.castView(view, R.id.ll_empty_layout, "field 'mEmptyLayout'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields that bind set, so the fragment no longer holds references to
        // views that are being torn down.
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.simpleMultiStateView = null;
        target.mEmptyLayout = null;
    }
}
