/*
 * A tag name with a count; of the two, only the name can be reassigned after creation, through
 * setName.
 */
package com.garralix.gogosuandroid.model.Tags;

public class StudentSuggestionTags {
    private String name;

    private int count;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }
}
