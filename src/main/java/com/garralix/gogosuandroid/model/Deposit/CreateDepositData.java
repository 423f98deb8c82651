/*
 * Read-only holder for a single integer id, with no setter or constructor.
 */
package com.garralix.gogosuandroid.model.Deposit;

public class CreateDepositData {
    private int id;

    public int getId() {
        return id;
    }
}
