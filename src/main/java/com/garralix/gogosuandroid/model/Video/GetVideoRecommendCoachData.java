/*
 * Wraps the list of recommended coaches parsed from the coach/recommendation call; getCoach and
 * setCoach read and replace that same list field.
 */
package com.garralix.gogosuandroid.model.Video;

import com.garralix.gogosuandroid.model.Directory.RecommendCoachData;

import java.util.List;

public class GetVideoRecommendCoachData {

    private List<RecommendCoachData> results;

    public List<RecommendCoachData> getCoach() {
        return results;
    }

    public GetVideoRecommendCoachData(List<RecommendCoachData> results) {
        this.results = results;
    }

    public void setCoach(List<RecommendCoachData> coach) {
        this.results = coach;
    }
}
