// Stand-in for the ad SDK maker's common library (not served by any registry): called members only.
package com.ixtavio.cmn.an.crypt;

public final class StringCrypt {
    private StringCrypt() {
    }

    public static String decode(String text) {
        return CryptUtils.decode(text);
    }
}
