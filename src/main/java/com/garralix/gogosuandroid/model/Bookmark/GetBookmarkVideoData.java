/*
 * Wraps one bookmarked VideoInfo record, which reads null when unset.
 */
package com.garralix.gogosuandroid.model.Bookmark;

import com.garralix.gogosuandroid.model.Video.VideoInfo;

public class GetBookmarkVideoData {
    private VideoInfo video;

    public VideoInfo getVideo() {
        return video;
    }
}
