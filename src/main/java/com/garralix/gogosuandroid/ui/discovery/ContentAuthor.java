/*
 * Holds an author's name; it has no setter, so the value is filled from outside.
 */
package com.garralix.gogosuandroid.ui.discovery;

public class ContentAuthor {
    private String author_name;

    public String getAuthor_name() {
        return author_name;
    }
}
