/*
 * Connects GetCommentListActivity's annotated fields to the views in its layout and routes taps on
 * the send button to postComment. Every lookup is required, so a layout that lacks one of these
 * ids fails at bind time, with the quoted field name in the message.
 */
package com.garralix.gogosuandroid.ui.video.getcommentlist;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garralix.gogosuandroid.R;

public class GetCommentListActivity$$ViewBinder<T extends com.garralix.gogosuandroid.ui.video.getcommentlist.GetCommentListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView_comment_listing, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView_comment_listing, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.editText_video_comment, "field 'mComment'");
    target.mComment = finder.castView(view, R.id.editText_video_comment, "field 'mComment'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
    target.simpleMultiStateView = finder.castView(view, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
    // The send button is only given a listener and is not kept in a field; the debouncing listener
    // drops repeated taps that arrive before the previous tap has been handled.
    view = finder.findRequiredView(source, R.id.Button_video_comment_send, "method 'postComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.postComment();
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listener stays on the send button.
   */
  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.mToolbar = null;
    target.mComment = null;
    target.mToolbarTitle = null;
    target.simpleMultiStateView = null;
  }
}
