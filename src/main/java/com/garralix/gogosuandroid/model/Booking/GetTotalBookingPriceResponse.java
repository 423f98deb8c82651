/*
 * Holds a booking price quote: base price, deduction, total price, the user's balance, and two
 * nested objects, coupon and share_coupon, each of which is null when unset.
 */
package com.garralix.gogosuandroid.model.Booking;

public class GetTotalBookingPriceResponse {
    /**
     * All four amounts are doubles and default to 0.0 when unset, so a zero value cannot be told
     * apart from a missing one.
     */
    private double price;
    private double deduction;
    private double total_price;
    private double user_balance;
    private CouponBean coupon;
    private shareCouponBean share_coupon;

    public double getPrice() {
        return price;
    }

    public double getDeduction() {
        return deduction;
    }

    public double getTotal_price() {
        return total_price;
    }

    public double getUser_balance() {
        return user_balance;
    }

    public CouponBean getCoupon() {
        return coupon;
    }

    public shareCouponBean getShare_coupon() {
        return share_coupon;
    }

    public static class CouponBean {
        private String description;
        private double amount;

        public String getDescription() {
            return description;
        }

        public double getAmount() {
            return amount;
        }
    }

    /**
     * The name starts lowercase, unlike CouponBean. Besides the amount, it holds a title, a share
     * link and description text.
     */
    public static class shareCouponBean {
        private String title;
        private double amount;
        private String share_link;
        private String descr;

        public String getTitle() {
            return title;
        }

        public double getAmount() {
            return amount;
        }

        public String getShare_link() {
            return share_link;
        }

        public String getDescr() {
            return descr;
        }
    }
}
