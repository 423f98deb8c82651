/*
 * Callbacks the discovery screen's view implements to receive loaded data: a combined DiscoverData
 * payload, a list of TopicData, and a list of DirectoryRankData entries, each through its own
 * method.
 */
package com.garralix.gogosuandroid.ui.discovery;

import com.garralix.gogosuandroid.model.Directory.DirectoryRankData;
import com.garralix.gogosuandroid.model.Discover.DiscoverData;
import com.garralix.gogosuandroid.model.Discover.TopicData;
import com.garralix.gogosuandroid.ui.base.MvpView;

import java.util.List;

public interface DiscoveryMvpView extends MvpView {

    void afterGetMixInfo(DiscoverData discoverData);

    void afterGetTopicData(List<TopicData> topicData);

    void afterGetRecommondCoachData(List<DirectoryRankData> coachData);
}
