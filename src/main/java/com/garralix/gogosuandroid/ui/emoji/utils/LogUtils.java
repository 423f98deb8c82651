/*
 * Logs error messages under one shared "emoji" tag.
 */
package com.garralix.gogosuandroid.ui.emoji.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "emoji";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
