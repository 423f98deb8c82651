/*
 * Read-only position record of id, name and cn_name strings, with no constructor or setters.
 */
package com.garralix.gogosuandroid.model.Game;

public class GamePosition {
    private int id;
    private String name;
    private String cn_name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCn_name() {
        return cn_name;
    }
}
