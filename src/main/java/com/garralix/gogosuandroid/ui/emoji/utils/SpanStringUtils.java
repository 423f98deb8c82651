/*
 * Scans the text with one regex for tokens and looks each one up in the emoji map of the given
 * type. Matches that have an image are covered with an ImageSpan. The returned SpannableString
 * keeps all the original characters.
 */
package com.garralix.gogosuandroid.ui.emoji.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows the emoji tokens of a text (such as "[:Cry:]") as their images, sized to the text.
 */
public class SpanStringUtils {
    /**
     * Matches "[:", one or more characters that are not square brackets, then ":]", so
     * "[:Cry:][:Smile:]" yields two separate tokens.
     */
    private static final Pattern EMOTION_PATTERN = Pattern.compile("\\[:[^\\[\\]]+?:\\]");

    public static SpannableString getEmotionContent(int emotion_map_type, Context context, TextView tv, String source) {
        // A null source gives an empty result rather than failing.
        SpannableString spannableString = new SpannableString(source == null ? "" : source);
        // Images are 1.3 times the text size: 36 px text gives 36 × 13 / 10 = 46 px, since integer
        // division drops the fraction.
        int size = (int) tv.getTextSize() * 13 / 10;
        Matcher matcher = EMOTION_PATTERN.matcher(spannableString);
        while (matcher.find()) {
            int imgRes = EmotionUtils.getImgByName(emotion_map_type, matcher.group());
            // A token with no image in this map stays as plain text.
            if (imgRes == -1) {
                continue;
            }
            Drawable drawable = ContextCompat.getDrawable(context, imgRes);
            if (drawable == null) {
                continue;
            }
            drawable.setBounds(0, 0, size, size);
            spannableString.setSpan(new ImageSpan(drawable), matcher.start(), matcher.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
}
