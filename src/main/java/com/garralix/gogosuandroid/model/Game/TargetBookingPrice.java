package com.garralix.gogosuandroid.model.Game;

import java.util.List;

/**
 * Pairs a start timestamp, held as an int, with a price table of TargetRankData rows, each giving
 * a rank number, name, stars and price.
 */
public class TargetBookingPrice {
    private int start_timestamp;
    private List<TargetRankData> price_table;

    public int getStart_timestamp() {
        return start_timestamp;
    }

    public void setStart_timestamp(int start_timestamp) {
        this.start_timestamp = start_timestamp;
    }

    public List<TargetRankData> getPrice_table() {
        return price_table;
    }

    public void setPrice_table(List<TargetRankData> price_table) {
        this.price_table = price_table;
    }
}
