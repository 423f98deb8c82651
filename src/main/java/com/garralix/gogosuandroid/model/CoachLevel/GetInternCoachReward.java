/*
 * Read-only reward status: counts of available and claimed bookings, two bonus amounts as doubles,
 * and two final-reward flags.
 */
package com.garralix.gogosuandroid.model.CoachLevel;

public class GetInternCoachReward {
    private int available_count;
    private int claim_booking_count;
    private double booking_bonus_amount;
    private double final_bonus_amount;
    /**
     * is_final_reward_claimed is an int while available_final_reward is a boolean, so one flag is
     * tested against a number and the other directly.
     */
    private int is_final_reward_claimed;
    private boolean available_final_reward;

    public int getAvailable_count() {
        return available_count;
    }

    public int getClaim_booking_count() {
        return claim_booking_count;
    }

    public double getBooking_bonus_amount() {
        return booking_bonus_amount;
    }

    public double getFinal_bonus_amount() {
        return final_bonus_amount;
    }

    public int getIs_final_reward_claimed() {
        return is_final_reward_claimed;
    }

    public boolean isAvailable_final_reward() {
        return available_final_reward;
    }
}
