/*
 * Read-only holder of a link, an image and an active flag, with no constructor or setter that
 * writes any field.
 */
package com.garralix.gogosuandroid.model.Home;

public class BoostAd {
    private String url;

    private String img;

    private boolean is_active;

    public String getUrl() {
        return url;
    }

    public String getImg() {
        return img;
    }

    public boolean getIs_active() {
        return is_active;
    }
}
