/*
 * A BaseComment that also holds its sub-comments, typed as BaseComment, so the list holds base
 * comments rather than ParentComment objects.
 */
package com.garralix.gogosuandroid.model.Documents;

import com.garralix.gogosuandroid.model.Video.BaseComment;

import java.util.List;

public class ParentComment extends BaseComment {
    private List<BaseComment> sub_comments;

    public List<BaseComment> getSub_comments() {
        return sub_comments;
    }

    public void setSub_comments(List<BaseComment> sub_comments) {
        this.sub_comments = sub_comments;
    }
}
