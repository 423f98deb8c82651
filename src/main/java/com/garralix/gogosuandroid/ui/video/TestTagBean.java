/*
 * Holds one tag name, which can be read only through its getter.
 */
package com.garralix.gogosuandroid.ui.video;

public class TestTagBean {
    private String tagName;

    public String getTagName() {
        return tagName;
    }
}
