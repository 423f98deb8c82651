/*
 * Holds one optional description string, used as the list item type that HomeFillBlankProvider
 * renders.
 */
package com.garralix.gogosuandroid.ui.home.coachData;

public class HomeFillBlank {
    String description;

    public HomeFillBlank(String description) {
        this.description = description;
    }

    public HomeFillBlank() {

    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
