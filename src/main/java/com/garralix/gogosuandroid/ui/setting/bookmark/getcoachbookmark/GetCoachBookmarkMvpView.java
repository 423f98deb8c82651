/*
 * Screen contract for the coach bookmark page: showCoach receives the bookmarked coaches to
 * display.
 */
package com.garralix.gogosuandroid.ui.setting.bookmark.getcoachbookmark;

import com.garralix.gogosuandroid.model.Bookmark.GetBookmarkCoachData;
import com.garralix.gogosuandroid.ui.base.MvpView;

import java.util.List;

public interface GetCoachBookmarkMvpView extends MvpView {
    void showCoach(List<GetBookmarkCoachData> items);
}
