/*
 * The bookmark-article presenter calls showDocument on this view to hand it the loaded bookmark
 * list.
 */
package com.garralix.gogosuandroid.ui.setting.bookmark.getdocumentbookmark;

import com.garralix.gogosuandroid.model.Bookmark.GetBookmarkDocumentData;
import com.garralix.gogosuandroid.ui.base.MvpView;

import java.util.List;

public interface GetDocumentBookmarkMvpView extends MvpView {
    void showDocument(List<GetBookmarkDocumentData> data);
}
