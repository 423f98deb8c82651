/*
 * Extends the three review scores and comment with the writer's name, picture and level and the
 * review's creation time.
 */
package com.garralix.gogosuandroid.model.Review.GetReview;

import com.garralix.gogosuandroid.model.Review.ReviewData;

/**
 * A review with its writer, as the review list sends it.
 */
public class ReviewDataBean extends ReviewData {
    private String name;

    private String profile_pic;

    private int level_id;

    /**
     * A raw string; ReviewAdapterData takes its own createdAt string, so any formatting is up to
     * the caller.
     */
    private String created_at;

    public String getName() {
        return name;
    }

    public String getProfile_pic() {
        return profile_pic;
    }

    public int getLevel_id() {
        return level_id;
    }

    public String getCreated_at() {
        return created_at;
    }
}
