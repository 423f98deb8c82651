/*
 * A read-only id and name pair; no code here assigns either field.
 */
package com.garralix.gogosuandroid.ui.video;

public class videotitleItem {
    private int id;

    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
