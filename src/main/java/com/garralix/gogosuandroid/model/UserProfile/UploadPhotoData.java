package com.garralix.gogosuandroid.model.UserProfile;

/**
 * The photo the server stored, as it lists it in the album.
 */
public class UploadPhotoData extends UserAlbum {
}
