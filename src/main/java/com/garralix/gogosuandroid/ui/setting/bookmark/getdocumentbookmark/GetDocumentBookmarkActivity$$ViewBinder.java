/*
 * Connects the bookmarked-article screen's four view fields to views in its layout. bind looks up
 * each view by resource id through the Finder, casts it to the field's type and stores it on the
 * target. unbind clears the same four fields. The activity can use these views only after bind has
 * run, and a field read after unbind is null.
 */
package com.garralix.gogosuandroid.ui.setting.bookmark.getdocumentbookmark;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

import me.xdj.view.SimpleMultiStateView;

public class GetDocumentBookmarkActivity$$ViewBinder<T extends GetDocumentBookmarkActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = (View) finder.findRequiredView(source, R.id.recyclerView_document_bookmark, "field 'mDocumentBookmark'");
    target.mDocumentBookmark = (RecyclerView) finder.castView(view, R.id.recyclerView_document_bookmark, "field 'mDocumentBookmark'");
    view = (View) finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = (View) finder.findRequiredView(source, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
    target.simpleMultiStateView = (SimpleMultiStateView) finder.castView(view, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
  }

  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.mDocumentBookmark = null;
    target.mToolbarTitle = null;
    target.simpleMultiStateView = null;
  }
}
