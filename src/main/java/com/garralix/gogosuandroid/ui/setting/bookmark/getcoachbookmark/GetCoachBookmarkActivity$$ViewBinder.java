/*
 * Connects the activity's four view fields to their layout ids and disconnects them. The bind
 * method finds each required view by id, casts it to the field's type and stores it; the text
 * names the field when the id is missing or the cast fails. The unbind method nulls the same four
 * fields.
 */
package com.garralix.gogosuandroid.ui.setting.bookmark.getcoachbookmark;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

import me.xdj.view.SimpleMultiStateView;

public class GetCoachBookmarkActivity$$ViewBinder<T extends GetCoachBookmarkActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.recyclerView_coach_bookmark, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView_coach_bookmark, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
    target.simpleMultiStateView = finder.castView(view, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
  }

  @Override
  public void unbind(final T target) {
    // Nulling the fields drops the views, which is why the activity's callbacks check
    // simpleMultiStateView for null before using it.
    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mToolbarTitle = null;
    target.simpleMultiStateView = null;
  }
}
