package com.garralix.gogosuandroid.ui.emoji;

import android.graphics.drawable.Drawable;

/**
 * Plain holder; fields stay null or false until a caller sets them.
 */
public class ImageModel {
    /**
     * token of the img
     */
    public String flag = null;
    /**
     * icon of the img
     */
    public Drawable icon = null;

    /**
     * 是否被选中
     */
    public boolean isSelected = false;
}
