/*
 * Single-method listener that receives the new int position when the page changes.
 */
package com.garralix.gogosuandroid.util.GuideUtils;

public interface OnPageChangedListener {
    void onPageChanged(int position);
}
