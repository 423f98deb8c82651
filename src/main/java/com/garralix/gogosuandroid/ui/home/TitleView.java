package com.garralix.gogosuandroid.ui.home;

/**
 * A section header of the home list; id tells which section it opens.
 */
public class TitleView {
    private int id;

    private String mTitle;

    public TitleView(int id, String mTitle) {
        this.id = id;
        this.mTitle = mTitle;
    }

    public TitleView(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getmTitle() {
        return mTitle;
    }
}
