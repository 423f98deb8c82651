package com.garralix.gogosuandroid.util;

import java.util.regex.Pattern;

/**
 * Checks of what the user types. A null text never passes.
 */
public final class Validator {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    // 6 to 16 letters and digits, with at least one of each.
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*\\d)(?=.*[A-Za-z])[A-Za-z\\d]{6,16}$");
    // 15 digits, or 17 digits and a check digit or X.
    private static final Pattern ID_CARD = Pattern.compile("^(\\d{15}|\\d{17}[\\dXx])$");

    private Validator() {
    }

    public static boolean isMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    public static boolean isPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    public static boolean isIDCard(String idCard) {
        return idCard != null && ID_CARD.matcher(idCard).matches();
    }

    /**
     * A whole amount of at least lowest.
     */
    public static boolean isDepositAmount(int lowest, String amount) {
        return amount != null && amount.matches("\\d{1,9}") && Integer.parseInt(amount) >= lowest;
    }
}
