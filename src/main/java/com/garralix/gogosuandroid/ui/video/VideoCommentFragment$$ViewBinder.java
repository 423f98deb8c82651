/*
 * Binds four views of VideoCommentFragment's layout to its fields. bind looks up each id in source
 * through the finder's required lookup and casts the result to the field's type. unbind sets the
 * same four fields back to null.
 */
package com.garralix.gogosuandroid.ui.video;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

import me.xdj.view.SimpleMultiStateView;

public class VideoCommentFragment$$ViewBinder<T extends VideoCommentFragment> implements ButterKnife.ViewBinder<T> {

    /**
     * Each id is looked up and then cast before the next one. The string passed with each call
     * names the field being filled.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.video_created, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.video_created, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.editText_video_comment, "field 'mComment'");
        target.mComment = finder.castView(view, R.id.editText_video_comment, "field 'mComment'");
        view = finder.findRequiredView(source, R.id.video_comment_swipe, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.video_comment_swipe, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
        target.simpleMultiStateView = finder.castView(view, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
    }

    /**
     * Only the fragment's references are cleared; nothing is done to the views themselves.
     */
    @Override public void unbind(T target) {
        target.mRecyclerView = null;
        target.mComment = null;
        target.refreshLayout = null;
        target.simpleMultiStateView = null;
    }
}
