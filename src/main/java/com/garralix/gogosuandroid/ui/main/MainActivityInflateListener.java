/*
 * Forwards MultiStateView inflate events to MainActivity.onStateInflated, passing the state code
 * and the inflated view unchanged. The private constructor leaves get as the only way to create
 * one.
 */
package com.garralix.gogosuandroid.ui.main;

import android.view.View;

import me.xdj.view.MultiStateView;

final class MainActivityInflateListener implements MultiStateView.OnInflateListener {
  private final MainActivity activity;

  private MainActivityInflateListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override public void onInflate(int viewState, View view) {
    activity.onStateInflated(viewState, view);
  }

  public static MultiStateView.OnInflateListener get(MainActivity activity) {
    return new MainActivityInflateListener(activity);
  }
}
