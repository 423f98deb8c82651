package com.garralix.gogosuandroid.ui.search;

/**
 * The "more" row under a search result group; type is coach, video or document.
 */
public class SearchFooterView {
    private String type;

    public SearchFooterView(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
