/*
 * Attaches the prize screen's list, toolbar, title, empty box and multi-state view to the
 * activity's fields, and clears them again on unbind. Each view is found by id in the source and
 * cast to the type of its field.
 */
package com.garralix.gogosuandroid.ui.setting.wallet.prize;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

import me.xdj.view.SimpleMultiStateView;

public class PrizeActivity$$ViewBinder<T extends com.garralix.gogosuandroid.ui.setting.wallet.prize.PrizeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail, and a view of another type makes the cast fail.
    // The activity_prize layout must therefore contain all five ids with these widget types.
    view = finder.findRequiredView(source, R.id.recyclerView_prize, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView_prize, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.emptybox, "field 'emptybox'");
    target.emptybox = (LinearLayout) finder.castView(view, R.id.emptybox, "field 'emptybox'");
    view = finder.findRequiredView(source, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
    target.simpleMultiStateView = (SimpleMultiStateView) finder.castView(view, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields releases the activity's references to these views.
    target.mRecyclerView = null;
    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.emptybox = null;
    target.simpleMultiStateView = null;
  }
}
