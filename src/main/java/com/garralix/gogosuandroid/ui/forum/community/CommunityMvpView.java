/*
 * Result callbacks a community view implements: one receives the topic list for the tiles, and the
 * other receives a page of posts.
 */
package com.garralix.gogosuandroid.ui.forum.community;

import com.garralix.gogosuandroid.model.Community.GGSPost;
import com.garralix.gogosuandroid.model.Community.Topics;
import com.garralix.gogosuandroid.ui.base.MvpView;

import java.util.List;

public interface CommunityMvpView extends MvpView {

    void afterSuccessLoadTopics(List<Topics> topicses);

    void afterGetContent(GGSPost ggsPost);
}
