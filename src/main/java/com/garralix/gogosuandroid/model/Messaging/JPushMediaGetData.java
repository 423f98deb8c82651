/*
 * Holds one media URL returned for a media lookup.
 */
package com.garralix.gogosuandroid.model.Messaging;

public class JPushMediaGetData {
    private String url;

    public String getUrl() {
        return url;
    }
}
