/*
 * Holds one community post as read-only fields: text, author, times, counters, the viewer's vote
 * and bookmark flags, an imgs string and a Topics reference. The ResultsBean constructor copies a
 * Posts and takes imgs as its cover_img.
 */
package com.garralix.gogosuandroid.model.Community;

public class Posts {
    private int id;
    private String title;
    private String content;
    private String author_name;
    private String avatar;
    /**
     * created_at is a String while publish is a long, so the two times arrive in different forms.
     */
    private String created_at;
    private long publish;
    private int view_count;
    private int comment_count;
    private int upvote_count;
    private int downvote_count;
    private int my_vote;
    private int is_bookmarked;
    /**
     * imgs is a single String, not a list, and ResultsBean stores it unchanged as cover_img.
     */
    private String imgs;
    private Topics topic;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCreated_at() {
        return created_at;
    }

    public long getPublish() {
        return publish;
    }

    public int getView_count() {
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

    public String getImgs() {
        return imgs;
    }

    public Topics getTopic() {
        return topic;
    }
}
