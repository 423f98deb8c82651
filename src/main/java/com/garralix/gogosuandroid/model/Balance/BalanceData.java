/*
 * Holds total and available amounts as doubles. There are no setters or constructor arguments, so
 * both stay 0.0 unless filled reflectively.
 */
package com.garralix.gogosuandroid.model.Balance;

public class BalanceData {
    private double total;
    private double available;

    public double getTotal() {
        return total;
    }

    public double getAvailable() {
        return available;
    }
}
