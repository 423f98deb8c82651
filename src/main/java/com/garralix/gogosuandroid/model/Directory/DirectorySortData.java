/*
 * Read-only sort option made of a title, a tag and an onsale flag, with no constructor or setters.
 */
package com.garralix.gogosuandroid.model.Directory;

public class DirectorySortData {
    private String title;
    private String tag;
    private boolean onsale;

    public String getTitle() {
        return title;
    }

    public String getTag() {
        return tag;
    }

    public boolean isOnsale() {
        return onsale;
    }
}
