/*
 * Forwards every click on the view this listener is set on to MainActivity.onNavigationClicked,
 * with that view. Instances come only from get.
 */
package com.garralix.gogosuandroid.ui.main;

import android.view.View;

final class MainActivityClickListener implements View.OnClickListener {
  private final MainActivity activity;

  private MainActivityClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.onNavigationClicked(view);
  }

  public static View.OnClickListener get(MainActivity activity) {
    return new MainActivityClickListener(activity);
  }
}
