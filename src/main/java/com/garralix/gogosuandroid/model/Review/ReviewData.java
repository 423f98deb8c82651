/*
 * Holds three int scores and a comment text for a review; ReviewDataBean adds the writer.
 */
package com.garralix.gogosuandroid.model.Review;

public class ReviewData {
    private int knowledge;

    private int friendliness;

    private int communication;

    private String comments;

    public int getKnowledge() {
        return knowledge;
    }

    public int getFriendliness() {
        return friendliness;
    }

    public int getCommunication() {
        return communication;
    }

    public String getComments() {
        return comments;
    }
}
