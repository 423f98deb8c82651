/*
 * Immutable holder for one search item's display name, set at construction.
 */
package com.garralix.gogosuandroid.ui.search;

public class SearchItem {
    private String itemName;

    public SearchItem(String itemName) {
        this.itemName = itemName;
    }

    public String getItemName() {
        return itemName;
    }
}
