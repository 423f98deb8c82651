/*
 * Pairs an Android Uri with either a gallery PhotoInfo or an int id, depending on which
 * constructor is used; the other stays null or 0. setCoverImage starts false and is the only
 * mutable field.
 */
package com.garralix.gogosuandroid.model.Community;

import android.net.Uri;
import cn.finalteam.galleryfinal.model.PhotoInfo;

public class Pic {
    private Uri uri;
    private int id;
    private PhotoInfo photoInfo;
    private boolean setCoverImage;

    public Pic(Uri uri, PhotoInfo photoInfo) {
        this.uri = uri;
        this.photoInfo = photoInfo;
    }

    public Pic(Uri uri, int id) {
        this.uri = uri;
        this.id = id;
    }

    public Uri getUri() {
        return uri;
    }

    public int getId() {
        return id;
    }

    public PhotoInfo getPhotoInfo() {
        return photoInfo;
    }

    public boolean isSetCoverImage() {
        return setCoverImage;
    }

    public void setSetCoverImage(boolean setCoverImage) {
        this.setCoverImage = setCoverImage;
    }
}
