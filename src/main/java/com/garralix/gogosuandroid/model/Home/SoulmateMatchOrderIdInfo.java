/*
 * Holds one integer match id, zero until the setter is called.
 */
package com.garralix.gogosuandroid.model.Home;

public class SoulmateMatchOrderIdInfo {
    private int match_id;

    public void setMatch_id(int match_id) {
        this.match_id = match_id;
    }

    public int getMatch_id() {
        return match_id;
    }
}
