/*
 * Wraps one deposit record that exposes an int id and a total kept as text; deposit reads null
 * when unset.
 */
package com.garralix.gogosuandroid.model.Booking;

public class CreateBookingResponse {
    private DepositBean deposit;

    public DepositBean getDeposit() {
        return deposit;
    }

    public static class DepositBean {
        private int id;
        private String total;

        public int getId() {
            return id;
        }

        public String getTotal() {
            return total;
        }
    }
}
