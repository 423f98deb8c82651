/*
 * Adds a callback for a finished post to the MVP view contract.
 */
package com.garralix.gogosuandroid.ui.video.upLoadVideo;

import com.garralix.gogosuandroid.ui.base.MvpView;

public interface VideoUpLoadMvpView extends MvpView {
    void afterPostSuccess();
}
