/*
 * Read-only reward record: a title, a cta string and a list of CouponsBean entries, with no
 * constructor or setters.
 */
package com.garralix.gogosuandroid.model.Coupon;

import java.util.List;

public class RewardCoupon {
    private String title;
    private String cta;
    private List<CouponsBean> coupons;

    public String getTitle() {
        return title;
    }

    public String getCta() {
        return cta;
    }

    public List<CouponsBean> getCoupons() {
        return coupons;
    }

    /**
     * Unlike Coupon, this bean keeps amount and effective_limit as strings, so callers must parse
     * them before doing arithmetic.
     */
    public static class CouponsBean {
        private String amount;
        private String effective_limit;

        public String getAmount() {
            return amount;
        }

        public String getEffective_limit() {
            return effective_limit;
        }
    }
}
