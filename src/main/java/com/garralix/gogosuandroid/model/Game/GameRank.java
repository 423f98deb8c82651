/*
 * Read-only rank record of id, name, tier and start_tiers, the last two kept as strings. It has no
 * constructor or setters.
 */
package com.garralix.gogosuandroid.model.Game;

public class GameRank {
    private int id;
    private String name;
    private String tier;
    private String start_tiers;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTier() {
        return tier;
    }

    public String getStart_tiers() {
        return start_tiers;
    }
}
