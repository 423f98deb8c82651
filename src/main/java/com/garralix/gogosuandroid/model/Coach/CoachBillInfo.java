/*
 * Read-only bill details: titles for a bail line and a link, the link url, an amount as a double,
 * and a paid flag that is false unless set. Nothing here computes or checks the amount.
 */
package com.garralix.gogosuandroid.model.Coach;

public class CoachBillInfo {
    private String bail_title;
    private String title;
    private String url_title;
    private String url;
    private double amount;
    private boolean paid;

    public String getBail_title() {
        return bail_title;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl_title() {
        return url_title;
    }

    public String getUrl() {
        return url;
    }

    public double getAmount() {
        return amount;
    }

    public boolean isPaid() {
        return paid;
    }
}
