/*
 * Declares the callbacks a search screen receives: a list of tip strings, plus one result set each
 * for coach, video, document and author-name searches.
 */
package com.garralix.gogosuandroid.ui.search.Search;

import com.garralix.gogosuandroid.model.Discover.DiscoverData;
import com.garralix.gogosuandroid.ui.base.MvpView;

import java.util.List;

public interface SearchActivityMvpView extends MvpView {

    void afterGetSearchTips(List<String> data);
    void afterSearchCoachData(DiscoverData data);
    void afterSearchVideoData(DiscoverData data);
    void afterSearchDocumentData(DiscoverData data);
    void afterSearchByAuthorName(DiscoverData data);
}
