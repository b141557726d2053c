// Stand-in for the ad SDK maker's common library (not served by any registry): called members only.
package com.ixtavio.cmn.an.crypt;

import android.os.Build;

import java.util.Locale;

public final class CryptConstants {
    /** The device brand in lower case, as package names spell it. */
    public static final String BRAND = Build.BRAND == null ? "" : Build.BRAND.toLowerCase(Locale.ROOT);

    private CryptConstants() {
    }
}
