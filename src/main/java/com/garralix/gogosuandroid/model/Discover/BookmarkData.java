/*
 * Holds a bookmarked flag and a bookmark count; the constructor sets both at once and each setter
 * then changes one of them.
 */
package com.garralix.gogosuandroid.model.Discover;

public class BookmarkData {
    private boolean hasBookmarked;
    private int bookmarkCount;

    public BookmarkData(boolean hasBookmarked,int bookmarkCount){
        this.hasBookmarked = hasBookmarked;
        this.bookmarkCount = bookmarkCount;
    }

    public boolean isHasBookmarked() {
        return hasBookmarked;
    }

    public void setHasBookmarked(boolean hasBookmarked) {
        this.hasBookmarked = hasBookmarked;
    }

    public int getBookmarkCount() {
        return bookmarkCount;
    }

    public void setBookmarkCount(int bookmarkCount) {
        this.bookmarkCount = bookmarkCount;
    }
}
