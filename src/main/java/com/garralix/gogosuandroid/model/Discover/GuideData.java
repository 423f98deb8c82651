/*
 * Guide entry holding a recommend flag, a title and a count. The two-argument constructor leaves
 * count at 0, and setCount is the only way to change any field after construction.
 */
package com.garralix.gogosuandroid.model.Discover;

public class GuideData {
    private boolean recommend;
    private int count;
    private String title;

    public GuideData(boolean recommend, String title) {
        this.recommend = recommend;
        this.title = title;
    }

    public GuideData(boolean recommend, int count, String title) {
        this.recommend = recommend;
        this.count = count;
        this.title = title;
    }

    public boolean isRecommend() {
        return recommend;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getTitle() {
        return title;
    }
}
