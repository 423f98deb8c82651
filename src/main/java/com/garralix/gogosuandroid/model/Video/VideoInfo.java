/*
 * Details of one video: titles, images, links, play mode, author, dates, counts, the user's vote
 * and bookmark state. The fields are read through getters only; besides filling from outside, the
 * one constructor copies a subset of them from a discover or search entry.
 */
package com.garralix.gogosuandroid.model.Video;

import com.garralix.gogosuandroid.model.Discover.DiscoverData;

public class VideoInfo {
    private int id;

    private String title;

    private String thumbnail;

    private String cover_img;

    private String link;

    private String play_link;

    private String play_mode;

    private String author_name;

    private String playlistThumbnail;

    private String publish;

    private String created_at;

    /**
     * view_count is a string here, while comment_count and the vote counts are ints.
     */
    private String view_count;

    private int comment_count;

    private int upvote_count;

    private int downvote_count;

    private int my_vote;

    /**
     * Bookmark state as an int, returned unchanged by getIs_bookmarked.
     */
    private int is_bookmarked;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getCover_img() {
        return cover_img;
    }

    public String getLink() {
        return link;
    }

    public String getPlay_link() {
        return play_link;
    }

    public String getPlay_mode() {
        return play_mode;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public String getPlaylistThumbnail() {
        return playlistThumbnail;
    }

    public String getPublish() {
        return publish;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getView_count() {
        return view_count;
    }

    public int getComment_count() {
        return comment_count;
    }

    public int getUpvote_count() {
        return upvote_count;
    }

    public int getDownvote_count() {
        return downvote_count;
    }

    public int getMy_vote() {
        return my_vote;
    }

    public int getIs_bookmarked() {
        return is_bookmarked;
    }

    /**
     * A video entry of a discover or search result.
     */
    public VideoInfo(DiscoverData.MixBean mixBean) {
        // Only id, titles, images, link, author, date and counts are copied; play_link, play_mode,
        // playlistThumbnail, publish, the vote counts, my_vote and is_bookmarked stay null or 0.
        id = mixBean.getId();
        title = mixBean.getTitle();
        thumbnail = mixBean.getThumbnail();
        cover_img = mixBean.getCover_img();
        link = mixBean.getLink();
        author_name = mixBean.getAuthor_name();
        created_at = mixBean.getCreated_at();
        // The entry's view count is turned into text for the string field, so 1234 becomes "1234".
        view_count = String.valueOf(mixBean.getView_count());
        comment_count = mixBean.getComment_count();
    }
}
