/*
 * Callback through which the presenter hands a loaded page of topic videos to the screen.
 */
package com.garralix.gogosuandroid.ui.discovery;

import com.garralix.gogosuandroid.model.Video.TopicVideoData;
import com.garralix.gogosuandroid.ui.base.MvpView;

public interface VideoTopicListMvpView extends MvpView {
    void afterGetVideo(TopicVideoData videoInfos);
}
