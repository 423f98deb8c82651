/*
 * Holds one reply or comment: ids for the item itself, its comment, its document and the
 * replied-to comment, plus the author's name and thumbnail, both texts, a creation timestamp and
 * topic info. The no-argument constructor leaves Java defaults; the other constructor copies each
 * field from a MyReply, which is itself a ReplyCommentData.
 */
package com.garralix.gogosuandroid.model.Community;

public class ReplyCommentData {
    private int id;
    private int comment_id;
    /**
     * document_id and doc_id are separate fields, and the copy constructor carries both.
     */
    private int document_id;
    private int doc_id;
    private int reply_comment_id;
    private String name;
    private String thumbnail;
    private String content;
    private String reply_content;
    private long created_at_timestamp;
    private String topic_name;
    private String topic_img;

    public ReplyCommentData() {
    }

    /**
     * Copies field by field through getters. Any field added to this class must also be added
     * here, or the copy leaves it at its default. A null myReply throws NullPointerException on
     * the first call.
     */
    public ReplyCommentData(MyReply myReply) {
        this.id = myReply.getId();
        this.comment_id = myReply.getComment_id();
        this.document_id = myReply.getDocument_id();
        this.doc_id = myReply.getDoc_id();
        this.reply_comment_id = myReply.getReply_comment_id();
        this.name = myReply.getName();
        this.thumbnail = myReply.getThumbnail();
        this.content = myReply.getContent();
        this.reply_content = myReply.getReply_content();
        this.created_at_timestamp = myReply.getCreated_at_timestamp();
        this.topic_name = myReply.getTopic_name();
        this.topic_img = myReply.getTopic_img();
    }

    public int getId() {
        return id;
    }

    public int getComment_id() {
        return comment_id;
    }

    public int getDocument_id() {
        return document_id;
    }

    public int getDoc_id() {
        return doc_id;
    }

    public int getReply_comment_id() {
        return reply_comment_id;
    }

    public String getName() {
        return name;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getContent() {
        return content;
    }

    public String getReply_content() {
        return reply_content;
    }

    public long getCreated_at_timestamp() {
        return created_at_timestamp;
    }

    public String getTopic_name() {
        return topic_name;
    }

    public String getTopic_img() {
        return topic_img;
    }
}
