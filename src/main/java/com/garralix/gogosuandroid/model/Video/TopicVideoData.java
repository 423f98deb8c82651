/*
 * Wraps a list of DiscoverData.MixBean results, the entry type that the VideoInfo constructor
 * copies from.
 */
package com.garralix.gogosuandroid.model.Video;

import com.garralix.gogosuandroid.model.Discover.DiscoverData;

import java.util.List;

public class TopicVideoData {
    private List<DiscoverData.MixBean> results;

    public List<DiscoverData.MixBean> getResults() {
        return results;
    }
}
