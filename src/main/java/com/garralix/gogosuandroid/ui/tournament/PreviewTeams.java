package com.garralix.gogosuandroid.ui.tournament;

public class PreviewTeams {
    private int id;

    private String name;

    private String img;

    /**
     * 1 for the "more teams" tile that ends the row.
     */
    private int emptyOrMore;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public int getEmptyOrMore() {
        return emptyOrMore;
    }
}
