/*
 * Connects the six view fields of a CommentFragment to the views with matching ids in the given
 * source, and releases them again. bind looks up each view as required and casts it to the field's
 * declared type. unbind sets every one of those fields back to null, so the fragment keeps no
 * references to views after its layout is gone.
 */
package com.garralix.gogosuandroid.ui.documents.comment;

import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class CommentFragment$$ViewBinder<T extends CommentFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup passes a field description so that a view missing from the layout fails with a
    // message naming the field that needed it.
    view = finder.findRequiredView(source, R.id.comment_recycler, "field 'commentRecycler'");
    target.commentRecycler = finder.castView(view, R.id.comment_recycler, "field 'commentRecycler'");
    view = finder.findRequiredView(source, R.id.comment_swipe, "field 'commentSwipe'");
    target.commentSwipe = finder.castView(view, R.id.comment_swipe, "field 'commentSwipe'");
    view = finder.findRequiredView(source, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
    target.simpleMultiStateView = finder.castView(view, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
    view = finder.findRequiredView(source, R.id.comment_send, "field 'send'");
    target.send = finder.castView(view, R.id.comment_send, "field 'send'");
    view = finder.findRequiredView(source, R.id.comment_edit, "field 'comment'");
    target.comment = finder.castView(view, R.id.comment_edit, "field 'comment'");
    view = finder.findRequiredView(source, R.id.rl_edittext_video_comment, "field 'relativeLayout'");
    target.relativeLayout = finder.castView(view, R.id.rl_edittext_video_comment, "field 'relativeLayout'");
  }

  @Override
  public void unbind(T target) {
    // Code that runs after unbind sees these fields as null, which is why CommentFragment checks
    // simpleMultiStateView before using it.
    target.commentRecycler = null;
    target.commentSwipe = null;
    target.simpleMultiStateView = null;
    target.send = null;
    target.comment = null;
    target.relativeLayout = null;
  }
}
