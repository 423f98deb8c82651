/*
 * Pairs a text value with an Android Uri, both set once in the constructor. It also holds a
 * selected flag, which starts false and is the only field that can change.
 */
package com.garralix.gogosuandroid.model.Game;

import android.net.Uri;

public class GameBinderData {
    private String data;
    private Uri urldata;
    private boolean selected;

    public GameBinderData(String data, Uri urldata) {
        this.data = data;
        this.urldata = urldata;
    }

    public String getData() {
        return data;
    }

    public Uri getUrldata() {
        return urldata;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
