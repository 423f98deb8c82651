/*
 * Lifecycle hooks for start, stop, view destruction and destruction, which implementers receive.
 */
package com.garralix.gogosuandroid.util.GuideUtils;

public interface FragmentLifecycle {
    void onStart();

    void onDestroy();

    void onDestroyView();

    void onStop();
}
