package com.garralix.gogosuandroid.model.Video;

/**
 * A row of the video comment list: type 1001 a comment, 1002 a reply.
 */
public class CommentData {
    private int type;

    private BaseComment comment;

    public CommentData(int type, BaseComment comment) {
        this.type = type;
        this.comment = comment;
    }

    public int getType() {
        return type;
    }

    public BaseComment getComment() {
        return comment;
    }
}
