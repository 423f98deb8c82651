/*
 * Holds three ints about a coach's online time: the last online time and the minimum and maximum
 * online lengths. No unit is given, and nothing checks that the minimum is at most the maximum.
 * Each value is returned as stored, defaulting to 0.
 */
package com.garralix.gogosuandroid.model.Coach;

public class CoachOnlineData {

    private int last_online_time;

    private int min_online_length;

    private int max_online_length;

    public int getLast_online_time() {
        return last_online_time;
    }

    public void setLast_online_time(int last_online_time) {
        this.last_online_time = last_online_time;
    }

    public int getMin_online_length() {
        return min_online_length;
    }

    public void setMin_online_length(int min_online_length) {
        this.min_online_length = min_online_length;
    }

    public int getMax_online_length() {
        return max_online_length;
    }

    public void setMax_online_length(int max_online_length) {
        this.max_online_length = max_online_length;
    }
}
