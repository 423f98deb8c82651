package com.garralix.gogosuandroid.model.Home;

/**
 * A home shortcut; mode 1 to 4 picks its label and picture.
 */
public class NewHomeNavigate {
    private int mode;

    public int getMode() {
        return mode;
    }
}
