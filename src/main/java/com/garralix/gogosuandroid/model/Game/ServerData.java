/*
 * Game server record of id, game id, name, server and image strings. Everything is read-only
 * except the selected flag, which starts false and changes through setSelected. UserGame holds
 * lists of these.
 */
package com.garralix.gogosuandroid.model.Game;

public class ServerData {
    private int id;
    private int game_id;
    private String name;
    private String server;
    private String img;
    private boolean selected;

    public int getId() {
        return id;
    }

    public int getGame_id() {
        return game_id;
    }

    public String getName() {
        return name;
    }

    public String getServer() {
        return server;
    }

    public String getImg() {
        return img;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
