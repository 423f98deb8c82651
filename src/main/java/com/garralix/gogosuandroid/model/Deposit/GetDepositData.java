/*
 * Read-only record of an integer id and a double amount, with no constructor or setters.
 */
package com.garralix.gogosuandroid.model.Deposit;

public class GetDepositData {
    private int id;
    private double amount;

    public int getId() {
        return id;
    }

    public double getAmount() {
        return amount;
    }
}
