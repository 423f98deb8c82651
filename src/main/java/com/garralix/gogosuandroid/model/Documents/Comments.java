/*
 * Comment page made of a total and a list of ParentComment, both read-only. total is a separate
 * field, not derived from the list.
 */
package com.garralix.gogosuandroid.model.Documents;

import java.util.List;

public class Comments {
    private int total;
    private List<ParentComment> comments;

    public int getTotal() {
        return total;
    }

    public List<ParentComment> getComments() {
        return comments;
    }
}
