/*
 * Navigation item built in one call and unchangeable afterwards. The constructor takes title, then
 * desc, then the int drawable, an order that differs from the field order.
 */
package com.garralix.gogosuandroid.model.Discover;

public class NaviBean {
    private int drawable;
    private String title;
    private String desc;

    public NaviBean(String title, String desc, int drawable) {
        this.title = title;
        this.desc = desc;
        this.drawable = drawable;
    }

    public int getDrawable() {
        return drawable;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}
