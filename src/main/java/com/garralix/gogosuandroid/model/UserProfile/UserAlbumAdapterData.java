package com.garralix.gogosuandroid.model.UserProfile;

/**
 * An album cell: type 1001 is the add-more tile, 1002 holds a UserAlbum.
 */
public class UserAlbumAdapterData {
    private int type;

    private Object data;

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}
