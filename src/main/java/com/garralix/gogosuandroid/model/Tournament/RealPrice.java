/*
 * Holds a ticket price, a deduction and a final price as three independent int fields. No method
 * computes final_price from the other two, so it reflects only what was set or deserialized.
 */
package com.garralix.gogosuandroid.model.Tournament;

public class RealPrice {
    private int ticket_price;

    private int deduct;

    private int final_price;

    public int getTicket_price() {
        return ticket_price;
    }

    public void setTicket_price(int ticket_price) {
        this.ticket_price = ticket_price;
    }

    public int getDeduct() {
        return deduct;
    }

    public void setDeduct(int deduct) {
        this.deduct = deduct;
    }

    public int getFinal_price() {
        return final_price;
    }

    public void setFinal_price(int final_price) {
        this.final_price = final_price;
    }
}
