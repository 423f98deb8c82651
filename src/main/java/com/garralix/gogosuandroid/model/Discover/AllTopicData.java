/*
 * Wraps a list of TopicData under data; the list stays null until set.
 */
package com.garralix.gogosuandroid.model.Discover;

import java.util.List;

public class AllTopicData {
    private List<TopicData> data;

    public List<TopicData> getData() {
        return data;
    }

    public void setData(List<TopicData> data) {
        this.data = data;
    }
}
