/*
 * Holds one affiliate share URL, which is read-only here.
 */
package com.garralix.gogosuandroid.model.Share;

public class Affiliate {
    private String url;

    public String getUrl() {
        return url;
    }
}
