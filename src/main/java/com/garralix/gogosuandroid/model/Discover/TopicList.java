/*
 * Wraps a list of TopicData items, with a getter that never returns null.
 */
package com.garralix.gogosuandroid.model.Discover;

import java.util.ArrayList;
import java.util.List;

public class TopicList {
    List<TopicData> topicDataList;

    public List<TopicData> getTopicDataList() {
        // When the field is null, this returns a new empty list that is not stored, so items added
        // to it are not kept.
        return topicDataList == null ? new ArrayList<>() : topicDataList;
    }

    public void setTopicDataList(List<TopicData> topicDataList) {
        this.topicDataList = topicDataList;
    }

    public TopicList(List<TopicData> topicDataList) {
        this.topicDataList = topicDataList;
    }

    public TopicList() {
        // The field has no initializer, so this check always passes and the no-argument
        // constructor always starts with an empty list.
        if (topicDataList == null) {
            topicDataList = new ArrayList<>();
        }
    }

    public void clear() {
        topicDataList.clear();
    }
}
