/*
 * Wraps one DiscoverData.MixBean item, which is null when unset.
 */
package com.garralix.gogosuandroid.model.Bookmark;

import com.garralix.gogosuandroid.model.Discover.DiscoverData;

public class GetBookmarkDocumentData {
    private DiscoverData.MixBean item;

    public DiscoverData.MixBean getItem() {
        return item;
    }
}
