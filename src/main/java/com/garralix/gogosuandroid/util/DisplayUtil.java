/*
 * Converts pixels to dp by dividing by the screen density and rounding; at density 3, 100 px gives
 * 33.
 */
package com.garralix.gogosuandroid.util;

import android.content.Context;

public class DisplayUtil {

    public static int px2dip(Context context, float pxValue) {
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
