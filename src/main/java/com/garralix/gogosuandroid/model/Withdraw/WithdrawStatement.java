/*
 * Holds what getWithDrawDesc parses: two integer amounts and a list of description strings, each
 * with a plain getter and setter.
 */
package com.garralix.gogosuandroid.model.Withdraw;

import java.util.List;

public class WithdrawStatement {

    /**
     * Int fields that are never set read as 0.
     */
    private int bail_amount;
    private int max_amount;
    private List<String> desc;

    public int getBail_amount() {
        return bail_amount;
    }

    public void setBail_amount(int bail_amount) {
        this.bail_amount = bail_amount;
    }

    public int getMax_amount() {
        return max_amount;
    }

    public void setMax_amount(int max_amount) {
        this.max_amount = max_amount;
    }

    public List<String> getDesc() {
        return desc;
    }

    public void setDesc(List<String> desc) {
        this.desc = desc;
    }


}
