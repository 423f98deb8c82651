package com.garralix.gogosuandroid.event;

/**
 * Tells the waiting screen which coach grabbed a booking.
 */
public class GrabSendCoachInfoEvent {
    private String deposit_id;
    private String userId;

    public GrabSendCoachInfoEvent(String deposit_id, String userId) {
        this.deposit_id = deposit_id;
        this.userId = userId;
    }

    public String getDeposit_id() {
        return deposit_id;
    }

    public String getUserId() {
        return userId;
    }
}
