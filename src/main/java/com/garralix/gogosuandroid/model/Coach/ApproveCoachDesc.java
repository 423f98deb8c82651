/*
 * Read-only holder for a title, description text and a web URL string, with no way to set them in
 * this class.
 */
package com.garralix.gogosuandroid.model.Coach;

public class ApproveCoachDesc {
    private String title;
    private String desc;
    private String web_url;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getWeb_url() {
        return web_url;
    }
}
