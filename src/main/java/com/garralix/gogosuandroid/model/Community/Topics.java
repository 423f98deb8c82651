/*
 * Describes a community topic: id, name, icon and cover image strings, a description, and an int
 * doc_count that reads 0 when unset. Posts and ResultsBean each hold a reference to one.
 */
package com.garralix.gogosuandroid.model.Community;

public class Topics {
    private int id;
    private String name;
    private String img;
    private String desc;
    private String cover_img;
    private int doc_count;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getDesc() {
        return desc;
    }

    public String getCover_img() {
        return cover_img;
    }

    public int getDoc_count() {
        return doc_count;
    }
}
