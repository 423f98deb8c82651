/*
 * Read-only name, title and url; no constructor or setter here assigns them, so each starts null.
 */
package com.garralix.gogosuandroid.model.Discover;

public class AuthorData {
    private String name;
    private String title;
    private String url;

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
