/*
 * Read-only course entry with an image, a link and three numeric ids; unset ids read 0.
 */
package com.garralix.gogosuandroid.model.Home;

public class VipCourseData {
    private String img;

    private String link;

    private int user_id;

    private int category_id;

    private int game_id;

    public String getImg() {
        return img;
    }

    public String getLink() {
        return link;
    }

    public int getUser_id() {
        return user_id;
    }

    public int getCategory_id() {
        return category_id;
    }

    public int getGame_id() {
        return game_id;
    }
}
