/*
 * Static checks of the running platform. Three checks compare Build.VERSION.SDK_INT with a release
 * code. The maker-OS check reads one system property and counts any non-empty value as proof that
 * the maker's OS is present. The two API-availability checks combine that test with a minimum
 * release, so on any other OS both are false whatever the SDK level.
 */
package app.compat.base;

import android.os.Build;
import android.os.SystemProperties;

import android.text.TextUtils;

/**
 * Which platform the compat classes run on: the Android release, and whether the phone maker's
 * OS (and its inner and public compat APIs) is there.
 */
public class VersionCheck {

    /**
     * Only whether this property has a value is tested; the value itself is never parsed.
     */
    private static final String OPLUS_ROM_VERSION = "ro.build.version.oplusrom";

    public static boolean isAtLeastL() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isAtLeastN() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static boolean isAtLeastQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static boolean isOplusOs() {
        // TextUtils.isEmpty counts both null and an empty string as absent.
        return !TextUtils.isEmpty(SystemProperties.get(OPLUS_ROM_VERSION));
    }

    /**
     * The maker's inner wrappers came with its OS on Android R.
     */
    public static boolean isOplusInnerAvailable() {
        return isOplusOs() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    /**
     * The maker's public compat API came with its OS on Android S.
     */
    public static boolean isPublicApiAvailable() {
        return isOplusOs() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }
}
