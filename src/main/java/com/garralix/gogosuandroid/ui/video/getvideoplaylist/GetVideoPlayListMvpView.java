/*
 * Callbacks the playlist screen implements, one receiving the loaded playlist data and the other
 * the banner data.
 */
package com.garralix.gogosuandroid.ui.video.getvideoplaylist;

import com.garralix.gogosuandroid.model.Video.GetPlayListData;
import com.garralix.gogosuandroid.model.Video.GetVideoBannerData;
import com.garralix.gogosuandroid.ui.base.MvpView;

public interface GetVideoPlayListMvpView extends MvpView{
    void afterSuccessGetVideoPlayList(GetPlayListData data);

    void afterSuccessGetVideoBanner(GetVideoBannerData data);
}
