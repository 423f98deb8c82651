/*
 * Read-only coupon record with no constructor or setters, so its fields can only be filled by
 * reflection, such as a JSON deserializer. amount and effective_limit are doubles, and expiry_date
 * is typed Object, so it keeps whatever value it is given.
 */
package com.garralix.gogosuandroid.model.Coupon;

public class Coupon {
    private String name;
    private String type;
    private String description;
    private double amount;
    private double effective_limit;
    private Object expiry_date;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }

    public double getAmount() {
        return amount;
    }

    public double getEffective_limit() {
        return effective_limit;
    }

    public Object getExpiry_date() {
        return expiry_date;
    }
}
