/*
 * Holds three booking counts. Gson's @SerializedName maps the JSON keys pending_pay,
 * pending_finish and pending_review onto the camelCase fields. A count whose key is missing stays
 * at 0.
 */
package com.garralix.gogosuandroid.model.BookingManagement;

import com.google.gson.annotations.SerializedName;

public class BookingCountData {

    @SerializedName("pending_pay")
    public int pendingPay;
    @SerializedName("pending_finish")
    public int pendingFinish;
    @SerializedName("pending_review")
    public int pendingReview;

    public int getPendingPay() {
        return pendingPay;
    }

    public void setPendingPay(int pendingPay) {
        this.pendingPay = pendingPay;
    }

    public int getPendingFinish() {
        return pendingFinish;
    }

    public void setPendingFinish(int pendingFinish) {
        this.pendingFinish = pendingFinish;
    }

    public int getPendingReview() {
        return pendingReview;
    }

    public void setPendingReview(int pendingReview) {
        this.pendingReview = pendingReview;
    }

    /**
     * Sets all three counts directly, in the order pay, finish, review.
     */
    public BookingCountData(int pendingPay, int pendingFinish, int pendingReview) {
        this.pendingPay = pendingPay;
        this.pendingFinish = pendingFinish;
        this.pendingReview = pendingReview;
    }
}
