/*
 * Holds one user's review scores: three double ratings and an average, with the user id read by
 * Gson from the "user_id" key. The average is a separate stored field. Nothing here derives it
 * from the three ratings or checks it against them, so it holds whatever value was supplied.
 */
package com.garralix.gogosuandroid.model.Review;

import com.google.gson.annotations.SerializedName;

public class ReviewScoreData {

    public int id;
    /**
     * Gson maps this field to the JSON key "user_id". The other fields use their own names as
     * keys.
     */
    @SerializedName("user_id")
    public int userId;

    public double knowledge;
    public double communication;
    public double friendliness;
    public double average;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public double getKnowledge() {
        return knowledge;
    }

    public void setKnowledge(double knowledge) {
        this.knowledge = knowledge;
    }

    public double getCommunication() {
        return communication;
    }

    public void setCommunication(double communication) {
        this.communication = communication;
    }

    public double getFriendliness() {
        return friendliness;
    }

    public void setFriendliness(double friendliness) {
        this.friendliness = friendliness;
    }

    public double getAverage() {
        return average;
    }

    public void setAverage(double average) {
        this.average = average;
    }

    /**
     * Copies all six values as given. The average is stored as passed and is not recomputed, so
     * new ReviewScoreData(1, 2, 4.0, 5.0, 3.0, 0.0) keeps an average of 0.0.
     */
    public ReviewScoreData(int id, int userId, double knowledge, double communication, double friendliness, double average) {

        this.id = id;
        this.userId = userId;
        this.knowledge = knowledge;
        this.communication = communication;
        this.friendliness = friendliness;
        this.average = average;
    }
}
