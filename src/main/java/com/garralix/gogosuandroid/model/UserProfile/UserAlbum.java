/*
 * One photo in a user's album: its id, owner id and picture path, readable either as the stored
 * string or as a Uri built from it.
 */
package com.garralix.gogosuandroid.model.UserProfile;

import android.net.Uri;

import com.garralix.gogosuandroid.util.URLUtil;

public class UserAlbum {
    private int id;

    private int user_id;

    private String album_pic;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getAlbum_pic() {
        return album_pic;
    }

    public void setAlbum_pic(String album_pic) {
        this.album_pic = album_pic;
    }

    /**
     * Passes album_pic to URLUtil.getImageCDNURI and returns the Uri it builds; getAlbum_pic still
     * returns the stored string unchanged.
     */
    public Uri getAlbumPic() {
        return URLUtil.getImageCDNURI(album_pic);
    }
}
