/*
 * Mutable data holder for one on-demand booking entry, with two separate groups of string fields:
 * a listing group (url, rank, price, length) and a rank-range group (current and target rank with
 * their stars). Each constructor fills one group or a subset of it. Every field a constructor
 * skips stays null until its setter is called. All values are kept as strings, so nothing is
 * parsed or validated here.
 */
package com.garralix.gogosuandroid.ui.ondemand;

public class OndemandBookingItem {

    private String url;
    private String rank;
    private String price;
    private String length;

    private String currentRank;
    private String currentRankStars;
    private String targetRank;
    private String targetRankStars;



    /**
     * Fills the whole listing group, including length; the four rank-range fields stay null.
     */
    public OndemandBookingItem(String url,  String rank, String price,String length){
        this.url = url;
        this.rank=rank;
        this.price=price;
        this.length=length;
    }

    /**
     * Fills only the rank-range group, so url, rank, price and length return null on an item built
     * this way.
     */
    public OndemandBookingItem(String currentRank,String currentRankStars,String targetRank,String targetRankStars,int gameId){
        this.currentRank=currentRank;
        this.currentRankStars=currentRankStars;
        this.targetRank=targetRank;
        this.targetRankStars=targetRankStars;
    }

    /**
     * Same as the four-argument listing constructor but without length, so getLength returns null
     * unless setLength is called later.
     */
    public OndemandBookingItem(String url,  String rank,String price){
        this.url = url;
        this.rank=rank;
        this.price=price;
    }

    public String getCurrentRank() {
        return currentRank;
    }

    public void setCurrentRank(String currentRank) {
        this.currentRank = currentRank;
    }

    public String getCurrentRankStars() {
        return currentRankStars;
    }

    public void setCurrentRankStars(String currentRankStars) {
        this.currentRankStars = currentRankStars;
    }

    public String getTargetRank() {
        return targetRank;
    }

    public void setTargetRank(String targetRank) {
        this.targetRank = targetRank;
    }

    public String getTargetRankStars() {
        return targetRankStars;
    }

    public void setTargetRankStars(String targetRankStars) {
        this.targetRankStars = targetRankStars;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }
}
