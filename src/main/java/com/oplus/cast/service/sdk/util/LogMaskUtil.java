/*
 * Masks strings before logging. mask always passes level 3, which clears the level check, while
 * maskWithLevel with a level below 3 returns a fixed placeholder and shows none of the input.
 */
package com.oplus.cast.service.sdk.util;

import android.text.TextUtils;

public class LogMaskUtil {
    // Short strings keep their second half; longer ones keep only the last four characters.
    private static String maskString(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        int length = str.length();
        // A single character is returned unmasked, just as null or empty input is above.
        if (length == 1) {
            return str;
        }
        if (length <= 8) {
            StringBuilder sb = new StringBuilder();
            // Example: "abcde" has length 5 and i is 2, so positions 0 to 2 become stars and the
            // result is "***de". For odd lengths the visible half rounds down.
            int i = length / 2;
            for (int pos = 0; pos < length; pos++) {
                if (pos < length - i) {
                    sb.append("*");
                } else {
                    sb.append(str.charAt(pos));
                }
            }
            return sb.toString();
        }
        // The number in parentheses is how many characters were hidden; a 12-character input
        // becomes "*(8)" followed by its last four.
        StringBuilder tail = new StringBuilder("*(" + (length - 4) + ")");
        for (int pos = length - 4; pos < length; pos++) {
            tail.append(str.charAt(pos));
        }
        return tail.toString();
    }

    public static String mask(String str) {
        return maskWithLevel(str, 3);
    }

    public static String maskWithLevel(String str, int level) {
        if (!isDebugLevel(level)) {
            return "DEBUG NOT PRINT.";
        }
        return maskString(str);
    }

    private static boolean isDebugLevel(int level) {
        return level >= 3;
    }
}
