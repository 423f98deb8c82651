/*
 * Listener that receives a Controller when a guide is shown and again when it is removed.
 */
package com.garralix.gogosuandroid.util.GuideUtils;

public interface OnGuideChangedListener {
    void onShowed(Controller controller);
    void onRemoved(Controller controller);
}
