/*
 * Holds one shared instance and a parser that adds up tens and hundreds as it meets them, then
 * adds the pending digit at the end.
 */
package com.garralix.gogosuandroid.util;

public class NumberUtil {
    private static final String DIGITS = "零一二三四五六七八九";
    private static NumberUtil instance;

    public static NumberUtil getInstance() {
        if (instance == null) {
            instance = new NumberUtil();
        }
        return instance;
    }

    /**
     * Reads a Chinese numeral below one thousand, e.g. "三" gives 3 and "十二" gives 12; Arabic
     * digits are read too.
     */
    public int chineseNumberToInt(String text) {
        int result = 0;
        int number = 0;
        for (char c : text.toCharArray()) {
            int digit = c == '两' ? 2 : DIGITS.indexOf(c);
            if (digit < 0) {
                digit = Character.digit(c, 10);
            }
            if (digit >= 0) {
                // A Chinese digit replaces the pending number, while an Arabic digit appends to
                // it. So "三百零五" gives 300, then 0, then 5, for 305.
                number = number * (Character.isDigit(c) ? 10 : 0) + digit;
            } else if (c == '十' || c == '百') {
                // A unit with no digit before it counts once: "十二" adds 10, then 2.
                result += (number == 0 ? 1 : number) * (c == '十' ? 10 : 100);
                number = 0;
            }
        }
        return result + number;
    }
}
