/*
 * Event wrapping a single boolean flag that is set once in the constructor.
 */
package com.garralix.gogosuandroid.event;

public class HideHomeToolBar {
    private boolean hide;

    public HideHomeToolBar(boolean hide) {
        this.hide = hide;
    }
}
