/*
 * One page of video comments: a total floor count and a list of CommentsBean, each a ParentComment
 * with nothing added.
 */
package com.garralix.gogosuandroid.model.Video;

import com.garralix.gogosuandroid.model.Documents.ParentComment;

import java.util.List;

public class VideoComment {
    private int total_floors;

    private List<CommentsBean> comments;

    public int getTotal_floors() {
        return total_floors;
    }

    public List<CommentsBean> getComments() {
        return comments;
    }

    public static class CommentsBean extends ParentComment {
    }
}
