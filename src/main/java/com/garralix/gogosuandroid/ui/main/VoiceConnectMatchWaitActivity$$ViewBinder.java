/*
 * Wires the wait screen's toolbar, toolbar title and coach RecyclerView into the activity's fields
 * by view id, and clears the same fields again on unbind.
 */
package com.garralix.gogosuandroid.ui.main;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class VoiceConnectMatchWaitActivity$$ViewBinder<T extends com.garralix.gogosuandroid.ui.main.VoiceConnectMatchWaitActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from the inflated layout, and the quoted field
   * name is used in that failure message, so all three views must exist in the layout.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolBarTextView'");
    target.toolBarTextView = finder.castView(view, R.id.toolbar_title, "field 'toolBarTextView'");
    view = finder.findRequiredView(source, R.id.soulmate_match_wait, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.soulmate_match_wait, "field 'recyclerView'");
  }

  /**
   * Nulling the fields drops the references to the old view hierarchy once the activity is
   * unbound.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.toolBarTextView = null;
    target.recyclerView = null;
  }
}
