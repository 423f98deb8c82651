/*
 * Describes one game subscription entry by game id, name, image and a status string; there are
 * only getters and no setters.
 */
package com.garralix.gogosuandroid.model.Subscription;

public class SubscribeContent {
    private int game_id;

    private String name;

    private String img;

    private String status;

    public int getGame_id() {
        return game_id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getStatus() {
        return status;
    }
}
