/*
 * Feed entry for a post list, built from a Posts through its sole constructor, with read-only
 * fields after that. It is the element type of the results list in GGSPost.
 */
package com.garralix.gogosuandroid.model.Community;

public class ResultsBean {
    private int id;
    private String title;
    private String content;
    private String author_name;
    private String avatar;
    private String cover_img;
    private long publish;
    private int view_count;
    private int comment_count;
    private int upvote_count;
    private int downvote_count;
    private int my_vote;
    private Topics topic;

    /**
     * Copies each field from the given Posts and maps imgs to cover_img. created_at and
     * is_bookmarked have no field here, so they are dropped. The topic is the same Topics
     * reference, not a copy. A null posts throws NullPointerException.
     */
    public ResultsBean(Posts posts) {
        this.id = posts.getId();
        this.title = posts.getTitle();
        this.content = posts.getContent();
        this.author_name = posts.getAuthor_name();
        this.avatar = posts.getAvatar();
        this.cover_img = posts.getImgs();
        this.publish = posts.getPublish();
        this.view_count = posts.getView_count();
        this.comment_count = posts.getComment_count();
        this.upvote_count = posts.getUpvote_count();
        this.downvote_count = posts.getDownvote_count();
        this.my_vote = posts.getMy_vote();
        this.topic = posts.getTopic();
    }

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

    public String getCover_img() {
        return cover_img;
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

    public Topics getTopic() {
        return topic;
    }
}
