/*
 * Wraps one sort field string. The getter turns a stored null into an empty string, so it never
 * returns null.
 */
package com.garralix.gogosuandroid.event;

public class ForumFilterEvent {

    public ForumFilterEvent(String sort_field) {
        this.sort_field = sort_field;
    }

    private  String sort_field;

    public String getSort_field() {
        return sort_field == null ? "" : sort_field;
    }

    public void setSort_field(String sort_field) {
        this.sort_field = sort_field;
    }
}
