/*
 * A list of videos, each with a string id, title, thumbnail and int view and comment counts,
 * returned by getVideos.
 */
package com.garralix.gogosuandroid.model.Video;

import java.util.List;

public class GetVideoListData {
    private List<VideosBean> videos;

    public List<VideosBean> getVideos() {
        return videos;
    }

    /**
     * The id here is a string, while VideoInfo holds an int id, so passing one to the other needs
     * a conversion.
     */
    public static class VideosBean {
        private String id;

        private String title;

        private String thumbnail;

        private int view_count;

        private int comment_count;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public int getView_count() {
            return view_count;
        }

        public int getComment_count() {
            return comment_count;
        }
    }
}
