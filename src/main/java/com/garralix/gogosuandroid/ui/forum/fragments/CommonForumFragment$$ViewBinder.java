/*
 * Wires the fragment's three view fields to views found by id in the bound source, and clears them
 * again on unbind. ButterKnife calls bind when the fragment binds its inflated layout, and unbind
 * when the fragment is destroyed.
 */
package com.garralix.gogosuandroid.ui.forum.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

import me.xdj.view.SimpleMultiStateView;

public class CommonForumFragment$$ViewBinder<T extends CommonForumFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.sr_common_forum, "field 'mRefreshLayout'");
        target.mRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.sr_common_forum, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.rl_common_forum, "field 'common_forum'");
        target.common_forum = (RecyclerView) finder.castView(view, R.id.rl_common_forum, "field 'common_forum'");
        view = finder.findRequiredView(source, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
        target.simpleMultiStateView = (SimpleMultiStateView) finder.castView(view, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
    }

    @Override
    public void unbind(T target) {
        target.mRefreshLayout = null;
        target.common_forum = null;
        target.simpleMultiStateView = null;
    }
}
