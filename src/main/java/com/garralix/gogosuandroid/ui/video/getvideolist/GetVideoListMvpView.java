/*
 * Callback the video list screen implements to receive a loaded video list.
 */
package com.garralix.gogosuandroid.ui.video.getvideolist;

import com.garralix.gogosuandroid.model.Video.GetVideoListData;
import com.garralix.gogosuandroid.ui.base.MvpView;

public interface GetVideoListMvpView extends MvpView{
    void afterSuccessGetVideoPlayList(GetVideoListData data);
}
