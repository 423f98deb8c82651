/*
 * Data-free list item that the add-more binder renders as an add-photo button.
 */
package com.garralix.gogosuandroid.ui.setting.album;

public class UserSettingAlbumAddMore {
}
