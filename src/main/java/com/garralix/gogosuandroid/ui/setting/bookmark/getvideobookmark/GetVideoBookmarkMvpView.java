/*
 * Declares the callback through which a bookmark screen receives the bookmarked videos to display.
 */
package com.garralix.gogosuandroid.ui.setting.bookmark.getvideobookmark;

import com.garralix.gogosuandroid.model.Bookmark.GetBookmarkVideoData;
import com.garralix.gogosuandroid.ui.base.MvpView;

import java.util.List;

public interface GetVideoBookmarkMvpView extends MvpView {

    void showVideo(List<GetBookmarkVideoData> videos);
}
