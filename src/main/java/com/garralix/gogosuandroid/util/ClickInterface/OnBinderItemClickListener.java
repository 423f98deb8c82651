/*
 * Single-method callback that receives a clicked position and a boolean cancel flag.
 */
package com.garralix.gogosuandroid.util.ClickInterface;

public interface OnBinderItemClickListener {
    void onClicked(int position, boolean isCanceled);
}
