/*
 * Holds the round name, date, time and note shown for one round; all four are set once in the
 * constructor and never changed.
 */
package com.garralix.gogosuandroid.ui.tournament.RoundTest;

public class RoundTimeInfo {
    private String round;

    private String date;

    private String time;

    private String info;

    /**
     * Stores each value as given, nulls included.
     */
    public RoundTimeInfo(String round, String date, String time, String info) {
        this.round = round;
        this.date = date;
        this.time = time;
        this.info = info;
    }

    public String getRound() {
        return round;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getInfo() {
        return info;
    }
}
