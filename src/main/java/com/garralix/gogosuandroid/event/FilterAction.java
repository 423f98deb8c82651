package com.garralix.gogosuandroid.event;

/**
 * Carries the content type to filter by: "video" or "document".
 */
public class FilterAction {
    private String filterType;

    public FilterAction(String filterType) {
        this.filterType = filterType;
    }

    public String getFilterType() {
        return filterType;
    }
}
