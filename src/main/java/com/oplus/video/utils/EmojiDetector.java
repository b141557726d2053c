package com.oplus.video.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class EmojiDetector {
    private static Pattern emojiPattern;

    public static boolean containsEmoji(CharSequence str) {
        if(TextUtils.isEmpty(str)) return false;
        if (emojiPattern == null) {
            emojiPattern = Pattern.compile("\u303d|\u3030|\u3299|\u3297|\u2935|\u2934|\u2049"
                    + "|\u203c|\u00ae|\u00a9|\u20e3|\uff1f|[\u2b05-\u2b55]|[\u2122-\u27ff]|[^\u0000-\uFFFF]");
        }
        return emojiPattern.matcher(str).find();
    }
}
