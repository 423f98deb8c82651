/*
 * Holds three recommended coaches in fixed slots, one field per position, each of them null until
 * it is set.
 */
package com.garralix.gogosuandroid.model.Directory;

public class TopThreeCoach {
    /**
     * These fields are package-private, so classes in this package can read and write the slots
     * directly without the getters and setters.
     */
    RecommendCoachData top_coach_1;
    RecommendCoachData top_coach_2;
    RecommendCoachData top_coach_3;

    public RecommendCoachData getTop_coach_1() {
        return top_coach_1;
    }

    public RecommendCoachData getTop_coach_2() {
        return top_coach_2;
    }

    public RecommendCoachData getTop_coach_3() {
        return top_coach_3;
    }

    public void setTop_coach_1(RecommendCoachData top_coach_1) {
        this.top_coach_1 = top_coach_1;
    }

    public void setTop_coach_2(RecommendCoachData top_coach_2) {
        this.top_coach_2 = top_coach_2;
    }

    public void setTop_coach_3(RecommendCoachData top_coach_3) {
        this.top_coach_3 = top_coach_3;
    }
}
