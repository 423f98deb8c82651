/*
 * Adapts an RxJava Action1 to MainActivity, casting each emitted value to Long and passing it to
 * clearExitFlag.
 */
package com.garralix.gogosuandroid.ui.main;

import rx.functions.Action1;

final class MainActivityAction implements Action1 {
  private final MainActivity activity;

  private MainActivityAction(MainActivity activity) {
    this.activity = activity;
  }

  @Override public void call(Object tick) {
    activity.clearExitFlag((Long) tick);
  }

  public static Action1 get(MainActivity activity) {
    return new MainActivityAction(activity);
  }
}
