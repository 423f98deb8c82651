package com.garralix.gogosuandroid.model.Game;

import io.realm.RealmObject;

/**
 * Realm-stored row holding a rank number, a name, a star count and a price, all plain fields with
 * getters and setters and defaults of zero or null.
 */
public class TargetRankData extends RealmObject {
    private int rank;
    private String name;
    private int stars;
    private int price;

    /**
     * Realm needs a public no-argument constructor to create instances when it reads stored
     * objects.
     */
    public TargetRankData() {
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStars() {
        return stars;
    }

    public void setStars(int stars) {
        this.stars = stars;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
