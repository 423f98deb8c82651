/*
 * Int scroll-state constants for idle, dragging and settling, passed as the state argument of
 * scroll-state callbacks.
 */
package com.garralix.gogosuandroid.util.MagicIndicatorUtils;

public interface ScrollState {

    int SCROLL_STATE_IDLE = 0;
    int SCROLL_STATE_DRAGGING = 1;
    int SCROLL_STATE_SETTLING = 2;

}
