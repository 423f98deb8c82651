/*
 * Builds addresses by prefixing a fixed scheme or host to a value, or wrapping a hero name in an
 * asset path. The Object parameters are turned into text by concatenation, so a null argument
 * becomes "null" in the result.
 */
package com.garralix.gogosuandroid.util;

import android.net.Uri;

public final class URLUtil {
    /**
     * The value is appended as it is, with no encoding, so it must already be a valid path.
     */
    public static Uri getImageCDNURI(Object url) {
        return Uri.parse("http://cdn.esports-coach.example/" + url);
    }

    public static String getVodCDNURL(Object url) {
        return "http://vod.esports-coach.example/" + url;
    }

    public static Uri getLocalFileUri(Object url) {
        return Uri.parse("file://" + url);
    }

    public static Uri getLocalResUri(Object url) {
        return Uri.parse("res:/" + url);
    }

    public static Uri getBase64Uri(Object url) {
        return Uri.parse("data:mime/type;base64," + url);
    }

    public static String getDota2HeroPrefix(String heroPureName) {
        return "assets/img/dota2heroes/"
                + heroPureName
                + "_lg.png";
    }

    public static String getLolHeroPrefix(String heroPureName) {
        return "assets/img/lol/champion/"
                + heroPureName
                + ".png";
    }

    /**
     * The name is lower-cased, with spaces and dots removed: "D.Va" becomes "dva" and gives
     * "assets/img/ow/owheroes/dva-profile-icon.png".
     */
    public static String getOverwatchHeroPrefix(String heroPureName) {
        return "assets/img/ow/owheroes/"
                .concat(heroPureName
                        .toLowerCase()
                        .replace(" ", "")
                        .replace(".", ""))
                .concat("-profile-icon.png");
    }
}
