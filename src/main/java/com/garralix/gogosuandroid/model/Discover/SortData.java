/*
 * Describes one sort option: a name, image Uris for its unselected and selected states, a
 * selection flag and a sort field string. Each of the three constructors fills a different subset
 * of these, and the rest keep Java defaults. The two string getters turn null into an empty
 * string, so they never return null.
 */
package com.garralix.gogosuandroid.model.Discover;

import android.net.Uri;

public class SortData {
    private Uri unselectedUrl;
    private String name;
    private Uri selectedUrl;
    /**
     * Starts false and is set only by the four-argument boolean constructor or by setSelected.
     */
    private boolean isSelected;
    private String sort_field;

    public String getSort_field() {
        // Constructors that take no sort_field leave it null, so here they read back as "".
        return sort_field == null ? "" : sort_field;
    }

    public void setSort_field(String sort_field) {
        this.sort_field = sort_field;
    }

    public SortData(Uri unselectedUrl, String name, Uri selectedUrl,String sort_field) {
        this.unselectedUrl = unselectedUrl;
        this.name = name;
        this.selectedUrl = selectedUrl;
        this.sort_field = sort_field;
    }

    /**
     * Leaves sort_field null, which getSort_field reports as "".
     */
    public SortData(Uri unselectedUrl, String name, Uri selectedUrl, boolean isSelected) {
        this.unselectedUrl = unselectedUrl;
        this.isSelected = isSelected;
        this.name = name;
        this.selectedUrl = selectedUrl;
    }

    /**
     * Leaves isSelected false and sort_field null.
     */
    public SortData(Uri unselectedUrl, String name, Uri selectedUrl) {
        this.unselectedUrl = unselectedUrl;
        this.name = name;
        this.selectedUrl = selectedUrl;
    }

    public Uri getUnselectedUrl() {
        return unselectedUrl;
    }

    public void setUnselectedUrl(Uri unselectedUrl) {
        this.unselectedUrl = unselectedUrl;
    }

    public Uri getSelectedUrl() {
        return selectedUrl;
    }

    public void setSelectedUrl(Uri selectedUrl) {
        this.selectedUrl = selectedUrl;
    }

    public String getName() {
        // A null name, whether passed in or set later, comes back as "".
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
