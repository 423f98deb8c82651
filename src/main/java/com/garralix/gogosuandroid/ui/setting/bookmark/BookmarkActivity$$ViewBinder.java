/*
 * Fills the bookmark screen's view fields from its layout and clears them again. bind looks up
 * each view by resource id in the given source and casts it to the field's declared type. unbind
 * sets the same seven fields back to null.
 */
package com.garralix.gogosuandroid.ui.setting.bookmark;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class BookmarkActivity$$ViewBinder<T extends BookmarkActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup pairs findRequiredView with castView on the same id. The quoted field name is the
   * text ButterKnife puts in its error when the view is absent or has the wrong type, so binding
   * stops at the first bad id instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.relativeLayout_bookmark_coach, "field 'mBookmarkCoach'");
    target.mBookmarkCoach = finder.castView(view, R.id.relativeLayout_bookmark_coach, "field 'mBookmarkCoach'");
    view = finder.findRequiredView(source, R.id.relativeLayout_bookmark_video, "field 'mBookmarkVideo'");
    target.mBookmarkVideo = finder.castView(view, R.id.relativeLayout_bookmark_video, "field 'mBookmarkVideo'");
    view = finder.findRequiredView(source, R.id.relativeLayout_bookmark_document, "field 'mBookmarkDocument'");
    target.mBookmarkDocument = finder.castView(view, R.id.relativeLayout_bookmark_document, "field 'mBookmarkDocument'");
    view = finder.findRequiredView(source, R.id.relativeLayout_bookmark_girl, "field 'mBookmarkGil'");
    target.mBookmarkGil = finder.castView(view, R.id.relativeLayout_bookmark_girl, "field 'mBookmarkGil'");
    view = finder.findRequiredView(source, R.id.relativeLayout_bookmark_post, "field 'mBookmarkPost'");
    target.mBookmarkPost = finder.castView(view, R.id.relativeLayout_bookmark_post, "field 'mBookmarkPost'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
  }

  @Override public void unbind(T target) {
    // Clearing the references lets the views be released while the activity object lives on; any
    // use of these fields after unbind sees null.
    target.mBookmarkCoach = null;
    target.mBookmarkVideo = null;
    target.mBookmarkDocument = null;
    target.mBookmarkGil = null;
    target.mBookmarkPost = null;
    target.mToolbar = null;
    target.mToolbarTitle = null;
  }
}
