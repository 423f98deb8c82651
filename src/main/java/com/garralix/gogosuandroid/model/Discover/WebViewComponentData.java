/*
 * Read-only pair of content and count strings, with no constructor or setters.
 */
package com.garralix.gogosuandroid.model.Discover;

public class WebViewComponentData {
    private String content;
    private String count;

    public String getContent() {
        return content;
    }

    public String getCount() {
        return count;
    }
}
