/*
 * Maps emoji text tokens such as "[:Cry:]" to drawable resource ids, grouped by an integer emoji
 * type, of which only the classic type (1) has entries. The static block fills the classic table
 * when the class is first used, so every lookup sees it complete. getImgByName resolves one token
 * to an id, and getEmojiMap hands out a whole table for callers that scan text or build a picker.
 * Both maps are shared, mutable static instances, so a change one caller makes is seen by all
 * others.
 */
package com.garralix.gogosuandroid.ui.emoji.utils;

import android.support.v4.util.ArrayMap;

import com.garralix.gogosuandroid.R;

public class EmotionUtils {
    /**
     * empty map
     */
    public static ArrayMap<String, Integer> EMPTY_MAP                = new ArrayMap<>();
    /**
     * classic emoji map {flag->resources id}
     */
    public static ArrayMap<String, Integer> EMOTION_CLASSIC_MAP      = new ArrayMap<>();
    /**
     * classic emoji type
     */
    public static final int                 EMOTION_CLASSIC_TYPE     = 1;

    /**
     * Returns the resource id for a token, or -1 when the type is not the classic one or the token
     * is not in the table. For example, (1, "[:Cry:]") gives R.drawable.d_lei, while (1,
     * "[:cry:]") gives -1, because keys must match case and brackets exactly.
     */
    public static int getImgByName(final int emotionType, final String imgName) {
        Integer icon = null;
        switch (emotionType) {
            case EMOTION_CLASSIC_TYPE:
                icon = EMOTION_CLASSIC_MAP.get(imgName);
                break;
            default:
                LogUtils.e("the emojiMap is null!! Handle Yourself ");
                break;
        }
        // Unboxing a null Integer would throw, so a miss is turned into -1 here.
        return icon == null ? -1 : icon;
    }

    static {
        EMOTION_CLASSIC_MAP.put("[:Laugh:]", R.drawable.d_hehe);
        EMOTION_CLASSIC_MAP.put("[:Grin:]", R.drawable.d_xixi);
        EMOTION_CLASSIC_MAP.put("[:Big Smile:]", R.drawable.d_haha);
        EMOTION_CLASSIC_MAP.put("[:Smooch:]", R.drawable.d_aini);
        EMOTION_CLASSIC_MAP.put("[:D\u2019oh!:]", R.drawable.d_wabishi);
        EMOTION_CLASSIC_MAP.put("[:Shocked:]", R.drawable.d_chijing);
        EMOTION_CLASSIC_MAP.put("[:Dizzy:]", R.drawable.d_yun);
        EMOTION_CLASSIC_MAP.put("[:Cry:]", R.drawable.d_lei);
        EMOTION_CLASSIC_MAP.put("[:Tongue:]", R.drawable.d_chanzui);
        EMOTION_CLASSIC_MAP.put("[:Happy:]", R.drawable.d_keai);
        EMOTION_CLASSIC_MAP.put("[:Angry:]", R.drawable.d_nu);
        EMOTION_CLASSIC_MAP.put("[:Sweat:]", R.drawable.d_han);
        EMOTION_CLASSIC_MAP.put("[:Blush:]", R.drawable.d_haixiu);
        EMOTION_CLASSIC_MAP.put("[:Lol:]", R.drawable.d_xiaoku);
        EMOTION_CLASSIC_MAP.put("[:CoolGuy:]", R.drawable.d_ku);
        EMOTION_CLASSIC_MAP.put("[:Tear:]", R.drawable.d_shuai);
        EMOTION_CLASSIC_MAP.put("[:Speechless:]", R.drawable.d_bizui);
        EMOTION_CLASSIC_MAP.put("[:Drool:]", R.drawable.d_huaxin);
        EMOTION_CLASSIC_MAP.put("[:Satisfied:]", R.drawable.d_guzhang);
        EMOTION_CLASSIC_MAP.put("[:Anxious:]", R.drawable.d_beishang);
        EMOTION_CLASSIC_MAP.put("[:Worried:]", R.drawable.d_shengbing);
        EMOTION_CLASSIC_MAP.put("[:Kiss:]", R.drawable.d_qinqin);
        EMOTION_CLASSIC_MAP.put("[:Upset:]", R.drawable.d_numa);
        EMOTION_CLASSIC_MAP.put("[:Glowing:]", R.drawable.d_taikaixin);
        EMOTION_CLASSIC_MAP.put("[:Ugh:]", R.drawable.d_tu);
        EMOTION_CLASSIC_MAP.put("[:Terror:]", R.drawable.d_kelian);
        EMOTION_CLASSIC_MAP.put("[:Wink:]", R.drawable.d_jiyan);
        EMOTION_CLASSIC_MAP.put("[:Let Down:]", R.drawable.d_shiwang);
        EMOTION_CLASSIC_MAP.put("[:Zzz:]", R.drawable.d_kun);
        EMOTION_CLASSIC_MAP.put("[:Sick:]", R.drawable.d_ganmao);
        EMOTION_CLASSIC_MAP.put("[:Low:]", R.drawable.d_shayan);
        EMOTION_CLASSIC_MAP.put("[:Tease:]", R.drawable.d_jiyan);
    }

    /**
     * Returns the stored map itself, not a copy: type 1 yields the classic table and every other
     * value yields the empty map.
     */
    public static ArrayMap<String, Integer> getEmojiMap(final int emotionType) {
        ArrayMap<String, Integer> emotionMap;
        switch (emotionType) {
            case EMOTION_CLASSIC_TYPE:
                emotionMap = EMOTION_CLASSIC_MAP;
                break;
            default:
                emotionMap = EMPTY_MAP;
                break;
        }
        return emotionMap;
    }
}
