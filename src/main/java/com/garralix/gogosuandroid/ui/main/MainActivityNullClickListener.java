/*
 * Forwards each click, with its view, to MainActivity.onRetryClicked. The private constructor
 * makes the static get the only way to make one.
 */
package com.garralix.gogosuandroid.ui.main;

import android.view.View;

final class MainActivityNullClickListener implements View.OnClickListener {
  private final MainActivity activity;

  private MainActivityNullClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.onRetryClicked(view);
  }

  public static View.OnClickListener get(MainActivity activity) {
    return new MainActivityNullClickListener(activity);
  }
}
