/*
 * Holds an affiliate code with a reference count and an amount as plain private fields behind
 * accessors. The field names stay snake_case, so name-based JSON mapping needs no annotations.
 */
package com.garralix.gogosuandroid.model.Share;

public class AffiliateCreateData {

    private String code;
    private int reference_count;
    private int amount;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getReference_count() {
        return reference_count;
    }

    public void setReference_count(int reference_count) {
        this.reference_count = reference_count;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
