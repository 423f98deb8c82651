/*
 * Carries a single review count, set through the constructor or the setter.
 */
package com.garralix.gogosuandroid.model.Review;

public class ReviewNumberData {

    public int allReviewNum;

    public ReviewNumberData(int allReviewNum) {
        this.allReviewNum = allReviewNum;
    }

    public int getAllReviewNum() {
        return allReviewNum;
    }

    public void setAllReviewNum(int allReviewNum) {
        this.allReviewNum = allReviewNum;
    }
}
