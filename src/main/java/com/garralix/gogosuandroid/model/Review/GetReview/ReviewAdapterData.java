/*
 * Keeps five display strings for one review row, all set once through the constructor.
 */
package com.garralix.gogosuandroid.model.Review.GetReview;

/**
 * A review as the review list shows it.
 */
public class ReviewAdapterData {
    private String avatarUrl;

    private String name;

    /**
     * The average arrives as a string, so any number formatting happens before construction.
     */
    private String averageReview;

    private String comment;

    private String createdAt;

    /**
     * Stores each argument as given, nulls included; there are no setters, so a row cannot change
     * after it is built.
     */
    public ReviewAdapterData(String avatarUrl, String name, String averageReview, String comment, String createdAt) {
        this.avatarUrl = avatarUrl;
        this.name = name;
        this.averageReview = averageReview;
        this.comment = comment;
        this.createdAt = createdAt;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getName() {
        return name;
    }

    public String getAverageReview() {
        return averageReview;
    }

    public String getComment() {
        return comment;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
