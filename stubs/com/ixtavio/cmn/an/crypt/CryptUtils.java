// Stand-in for the ad SDK maker's common library (not served by any registry): called members only.
package com.ixtavio.cmn.an.crypt;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** encrypt gives URL-safe Base64 of the UTF-8 bytes; decode hands the code's hidden strings back as they are. */
public final class CryptUtils {
    private static final int FLAGS = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;

    private CryptUtils() {
    }

    public static String encrypt(String text) {
        if (text == null) {
            return null;
        }
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), FLAGS);
    }

    public static String decode(String text) {
        return text;
    }
}
