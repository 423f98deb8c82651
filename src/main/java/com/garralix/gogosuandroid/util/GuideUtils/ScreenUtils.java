/*
 * Converts dp to pixels by multiplying by the screen density and rounding; at density 2.75, 10 dp
 * gives 28.
 */
package com.garralix.gogosuandroid.util.GuideUtils;

import android.content.Context;

public class ScreenUtils {

    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
