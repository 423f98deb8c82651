/*
 * Single-method callback that passes an integer position to its listener.
 */
package com.garralix.gogosuandroid.util;

public interface BinderPositionCallBack {
    void onCallBack(int position);
}
