/*
 * Data of the playlist screen: a popular and a latest video list, both the home screen's
 * VideoListBean, and a list of playlists. Each PlaylistBean has server fields plus two client-set
 * flags, hottest and newest, so rows built on the client can be marked for the hottest or newest
 * video.
 */
package com.garralix.gogosuandroid.model.Video;

import com.garralix.gogosuandroid.model.Home.GetHomeData;

import java.util.List;

public class GetPlayListData {
    /**
     * Reuses the home screen's list type, so a change to GetHomeData.VideoListBean changes what
     * this screen reads.
     */
    private GetHomeData.VideoListBean popular_video_list;

    private GetHomeData.VideoListBean latest_video_list;

    private List<PlaylistBean> playlist;

    public GetHomeData.VideoListBean getPopular_video_list() {
        return popular_video_list;
    }

    public GetHomeData.VideoListBean getLatest_video_list() {
        return latest_video_list;
    }

    public List<PlaylistBean> getPlaylist() {
        return playlist;
    }

    /**
     * One playlist row; besides its fields as received, its setters let the client build or edit a
     * row locally.
     */
    public static class PlaylistBean {
        private int id;

        private int game_id;

        private String title;

        private String thumbnail;

        private String created_at;

        private int view_count;

        /**
         * comment_count is a string while view_count and video_count are ints, so they cannot be
         * added without parsing.
         */
        private String comment_count;

        private int video_count;

        /**
         * The cover video is named by a string id, while the playlist's own id is an int.
         */
        private String cover_video_id;

        /**
         * Set on the client on the rows that show the hottest and the newest video.
         */
        private boolean hottest;

        private boolean newest;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getGame_id() {
            return game_id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public int getView_count() {
            return view_count;
        }

        public void setView_count(int view_count) {
            this.view_count = view_count;
        }

        public String getComment_count() {
            return comment_count;
        }

        public void setComment_count(String comment_count) {
            this.comment_count = comment_count;
        }

        public int getVideo_count() {
            return video_count;
        }

        public String getCover_video_id() {
            return cover_video_id;
        }

        /**
         * Both flags default to false, so a row that no setter marks shows neither.
         */
        public boolean isHottest() {
            return hottest;
        }

        public void setHottest(boolean hottest) {
            this.hottest = hottest;
        }

        public boolean isNewest() {
            return newest;
        }

        public void setNewest(boolean newest) {
            this.newest = newest;
        }
    }
}
