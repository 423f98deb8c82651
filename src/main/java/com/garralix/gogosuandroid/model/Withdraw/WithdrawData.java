/*
 * One withdrawal record: id, total as a double, status text and creation time. Only status has a
 * setter, so it alone can be changed on the client after loading.
 */
package com.garralix.gogosuandroid.model.Withdraw;

public class WithdrawData {
    private int id;

    private double total;

    private String status;

    private String created_at;

    public int getId() {
        return id;
    }

    public double getTotal() {
        return total;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreated_at() {
        return created_at;
    }
}
