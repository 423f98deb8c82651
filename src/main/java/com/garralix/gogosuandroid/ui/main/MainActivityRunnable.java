/*
 * A Runnable whose run calls countUnreadMessage on the held activity each time, on whichever
 * thread executes it.
 */
package com.garralix.gogosuandroid.ui.main;

final class MainActivityRunnable implements Runnable {
  private final MainActivity activity;

  private MainActivityRunnable(MainActivity activity) {
    this.activity = activity;
  }

  @Override public void run() {
    activity.countUnreadMessage();
  }

  public static Runnable get(MainActivity activity) {
    return new MainActivityRunnable(activity);
  }
}
