/*
 * Pairs an integer type with a DepositDetail holding an amount and a bonus. Both outer fields are
 * public and can be reassigned, while the detail is fixed at construction and exposes only its
 * amount.
 */
package com.garralix.gogosuandroid.model.Deposit;

public class DepositData {
    public int type;
    public DepositDetail data;

    public DepositData(int type, DepositDetail data) {
        this.type = type;
        this.data = data;
    }

    public static class DepositDetail {
        private double amount;
        private double bonus;

        public DepositDetail(double amount, double bonus) {
            this.amount = amount;
            this.bonus = bonus;
        }

        public double getAmount() {
            return amount;
        }
    }
}
