/*
 * Read-only result of a coach approval check: an int approve_status plus title, description and
 * image text. approve_status reads 0 when unset.
 */
package com.garralix.gogosuandroid.model.Coach;

public class ApproveCoachResult {
    private int approve_status;
    private String title;
    private String desc;
    private String img;

    public int getApprove_status() {
        return approve_status;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getImg() {
        return img;
    }
}
