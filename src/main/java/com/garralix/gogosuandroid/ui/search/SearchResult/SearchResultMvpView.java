/*
 * Callbacks through which the search presenter hands each fetched page of DiscoverData back to the
 * screen, with one method per kind of search.
 */
package com.garralix.gogosuandroid.ui.search.SearchResult;

import com.garralix.gogosuandroid.model.Discover.DiscoverData;
import com.garralix.gogosuandroid.ui.base.MvpView;

public interface SearchResultMvpView extends MvpView {

    void afterSearchCoachData(DiscoverData coach);

    void afterSearchVideoData(DiscoverData video);

    void afterSearchDocumentData(DiscoverData document);

    void afterGetSearchResults(DiscoverData data);
}
