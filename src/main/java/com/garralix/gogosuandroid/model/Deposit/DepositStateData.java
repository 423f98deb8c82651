/*
 * Holds one integer transaction id, reachable both directly as a public field and through its
 * getter and setter.
 */
package com.garralix.gogosuandroid.model.Deposit;

public class DepositStateData {
    public int transaction_id;

    public int getTransaction_id() {
        return transaction_id;
    }

    public void setTransaction_id(int transaction_id) {
        this.transaction_id = transaction_id;
    }
}
