/*
 * Article record built from a DiscoverData.MixBean. The constructor copies id, title, content,
 * author, cover image, creation text, publish value and the view and comment counts.
 */
package com.garralix.gogosuandroid.model.Documents;

import com.garralix.gogosuandroid.model.Discover.DiscoverData;

public class DocumentData {
    private int id;
    private String title;
    private String content;
    private String author_name;
    private String cover_img;
    /**
     * Neither the MixBean constructor nor any setter assigns this, so on that path it stays null.
     */
    private String playlistThumbnail;
    private String created_at;
    private long publish;
    private int view_count;
    private int comment_count;
    /**
     * The four vote fields are absent from MixBean and have no setters, so after the MixBean
     * constructor they all read 0.
     */
    private int my_vote;
    private int upvote;
    private int upvote_count;
    private int downvote;

    /**
     * MixBean's thumbnail and link are not copied. Publish stays a long and created_at stays a
     * string, exactly as on the source.
     */
    public DocumentData(DiscoverData.MixBean mixBean) {
        this.id = mixBean.getId();
        this.title = mixBean.getTitle();
        this.content = mixBean.getContent();
        this.author_name = mixBean.getAuthor_name();
        this.cover_img = mixBean.getCover_img();
        this.created_at = mixBean.getCreated_at();
        this.publish = mixBean.getPublish();
        this.view_count = mixBean.getView_count();
        this.comment_count = mixBean.getComment_count();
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

    public String getCover_img() {
        return cover_img;
    }

    public String getPlaylistThumbnail() {
        return playlistThumbnail;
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

    public int getMy_vote() {
        return my_vote;
    }

    public int getUpvote() {
        return upvote;
    }

    public int getUpvote_count() {
        return upvote_count;
    }

    public int getDownvote() {
        return downvote;
    }
}
