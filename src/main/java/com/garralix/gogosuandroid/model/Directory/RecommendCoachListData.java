/*
 * Wraps a list of recommended coaches, and its getter replaces a null list with an empty one so
 * callers can iterate without a null check.
 */
package com.garralix.gogosuandroid.model.Directory;

import java.util.ArrayList;
import java.util.List;

public class RecommendCoachListData {


    private List<RecommendCoachData> recommendCoachDataList;

    public RecommendCoachListData(List<RecommendCoachData> recommendCoachDataList) {
        this.recommendCoachDataList = recommendCoachDataList;
    }

    public List<RecommendCoachData> getRecommendCoachDataList() {
        // The substituted list is a new ArrayList on every call, so items added to it are not
        // stored in this object.
        return recommendCoachDataList==null?new ArrayList<>():recommendCoachDataList;
    }

    public void setRecommendCoachDataList(List<RecommendCoachData> recommendCoachDataList) {
        this.recommendCoachDataList = recommendCoachDataList;
    }
}
