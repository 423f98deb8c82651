/*
 * Holds an image with an int type, a width, a height and a Bitmap; only the type can change after
 * construction.
 */
package com.garralix.gogosuandroid.model.Chat;

import android.graphics.Bitmap;

public class WhiteImage {
    private int type;
    private int width;
    private int height;
    private Bitmap bitmap;

    /**
     * The Bitmap reference is stored as given rather than copied.
     */
    public WhiteImage(int type, int width, int height, Bitmap bitmap) {
        this.type = type;
        this.width = width;
        this.height = height;
        this.bitmap = bitmap;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
