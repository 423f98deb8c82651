/*
 * Holds a media id together with its pixel width and height; unset sizes read 0.
 */
package com.garralix.gogosuandroid.model.Messaging;

public class JPushMediaPostData {
    private String media_id;

    private int width;

    private int height;

    public String getMedia_id() {
        return media_id;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
