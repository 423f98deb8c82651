/*
 * Video info record whose title, url, count and content are read-only, while mPlayLink alone has a
 * setter, so it can be filled in after the rest. count is kept as a string.
 */
package com.garralix.gogosuandroid.model.Discover;

public class VideoInfoData {
    private String title;
    private String url;
    private String count;
    private String content;
    private String mPlayLink;

    public String getmPlayLink() {
        return mPlayLink;
    }

    public void setmPlayLink(String mPlayLink) {
        this.mPlayLink = mPlayLink;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getCount() {
        return count;
    }

    public String getContent() {
        return content;
    }
}
