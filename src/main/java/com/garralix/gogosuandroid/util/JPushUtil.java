/*
 * Passes a push alias and a caller-chosen sequence number straight to JPushInterface.setAlias for
 * the given context.
 */
package com.garralix.gogosuandroid.util;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * be used to set jpush alias
 **/

public final class JPushUtil {
    private final static String TAG = "JPUSH";

    private JPushUtil() {}

    public static void setAlias(Context context, int senquence, String alias) {
        JPushInterface.setAlias(context, senquence, alias);
    }
}
