/*
 * Bridges ChangeGameDialogFragment's name callback to MainActivity: each name passed to getName
 * goes straight to onGameChosen unchanged. Instances are built through the static get.
 */
package com.garralix.gogosuandroid.ui.main;

final class MainActivityGameNameCallback implements ChangeGameDialogFragment.getGameNameCallBack {
  private final MainActivity activity;

  private MainActivityGameNameCallback(MainActivity activity) {
    this.activity = activity;
  }

  @Override public void getName(String gameName) {
    activity.onGameChosen(gameName);
  }

  public static ChangeGameDialogFragment.getGameNameCallBack get(MainActivity activity) {
    return new MainActivityGameNameCallback(activity);
  }
}
