/*
 * Image size and location: width and height are fixed at construction and have no setters, while
 * url starts null and is filled later through setUrl.
 */
package com.garralix.gogosuandroid.model.Community;

public class CoverImg {
    private String url;
    private int width;
    private int height;

    public CoverImg(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
