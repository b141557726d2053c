/*
 * Caches screen facts in static fields: navigation-bar visibility, the long and short real display
 * edges, and the largest rounded-corner radius from a system property. init fills them in order:
 * navigation bar, then screen size, then corner radius. updateScreenSize can also be called on its
 * own to refresh the edges. isOsVersionAtLeast separately parses a ROM version property read once
 * at class load and compares it with 11.3.
 */
package com.oplus.video.castcontrol;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Toast;

import app.compat.base.CompatException;
import app.compat.DisplayCompat;
import app.os.SystemPropertyUtils;
import app.compat.sdk.view.NavigationBarCompat;
import com.oplus.video.utils.LogUtils;
import com.oplus.video.utils.SystemPropertiesReflect;

public class ScreenUtils {
    private static final String TAG = "Utils";
    private static int filletRadius;
    /**
     * Threshold for isOsVersionAtLeast; a version equal to it counts as met.
     */
    private static Double minOsVersion = Double.valueOf(11.3d);
    private static boolean navigationBarShown = false;
    // Number of leading characters to skip before the numeric ROM version
    private static int offset = 1;
    private static String romVersionFallback = SystemPropertiesReflect.getProperty("ro.build.version.oplusrom");
    private static String romVersionPrimary = SystemPropertiesReflect.getProperty("ro.build.version.oplusrom");
    private static int screenHeight;
    private static int shortEdge;
    private static Toast toast = null;

    private static int getScreenFilletRadius() {
        String redius = null;
        int maxValue = 0;
        try {
            redius = SystemPropertyUtils.getPropertyOrDefault("ro.display.rc.size", "");
        } catch (CompatException e) {
            LogUtils.error(TAG, "UnSupportedApiVersionException");
        }
        if (TextUtils.isEmpty(redius)) {
            return 0;
        }
        // Entries are parsed without trimming, so "10, 24" yields 10 and 0 (" 24" fails) and
        // returns 10, while "10,24" returns 24.
        for (String value : redius.split(",")) {
            int intValue;
            try {
                intValue = Integer.parseInt(value);
            } catch (NumberFormatException e) {
                LogUtils.debug(TAG, "getScreenFilletRadius, number format faild, radius is " + redius);
                intValue = 0;
            }
            if (intValue > maxValue) {
                maxValue = intValue;
            }
        }
        return maxValue;
    }

    public static boolean hasNavigationBar(Context context) {
        try {
            Display mDisplay = (Display) DisplayCompat.getDisplay(context);
            if (mDisplay != null) {
                // On a null display or an exception, the previous navigationBarShown value is
                // returned unchanged; it is false before any success.
                navigationBarShown = NavigationBarCompat.isNavigationBarShown(mDisplay.getDisplayId());
            }
        } catch (Exception e) {
            LogUtils.warn(TAG, "hasNavigationBar, e " + e);
        }
        return navigationBarShown;
    }

    public static void init(Context context) {
        hasNavigationBar(context);
        updateScreenSize(context);
        filletRadius = getScreenFilletRadius();
    }

    public static boolean isOsVersionAtLeast() {
        Double currentVer = Double.valueOf(0.0d);
        try {
            if (!TextUtils.isEmpty(romVersionPrimary)) {
                // The first offset characters are dropped before parsing, so a value such as
                // "x11.3" becomes 11.3 and passes. A one-character value leaves an empty string,
                // and the version stays 0.
                String version = romVersionPrimary.substring(offset);
                if (!TextUtils.isEmpty(version)) {
                    currentVer = Double.valueOf(Double.parseDouble(version));
                }
            } else if (!TextUtils.isEmpty(romVersionFallback)) {
                String fallbackVersion = romVersionFallback.substring(offset);
                if (!TextUtils.isEmpty(fallbackVersion)) {
                    currentVer = Double.valueOf(Double.parseDouble(fallbackVersion));
                }
            }
        } catch (NumberFormatException e) {
            LogUtils.error(TAG, "get os version fail!");
        }
        // An empty or unparsable version leaves 0.0, which is below the threshold, so the check
        // fails.
        if (currentVer.doubleValue() >= minOsVersion.doubleValue()) {
            return true;
        }
        return false;
    }

    public static void clearToast() {
        // Only drops the stored reference; nothing here cancels a toast already on screen.
        if (toast != null) {
            toast = null;
        }
    }

    public static void updateScreenSize(Context context) {
        Display display = ((WindowManager) context.getSystemService("window")).getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        // getRealMetrics reports the full display size, not the area left after system bars.
        display.getRealMetrics(outMetrics);
        int widthPixels = outMetrics.widthPixels;
        int heightPixels = outMetrics.heightPixels;
        // Edges are ordered by size, so the result does not depend on orientation: 1080x2400 and
        // 2400x1080 both give shortEdge 1080 and screenHeight 2400.
        int longEdge = widthPixels < heightPixels ? heightPixels : widthPixels;
        shortEdge = widthPixels < heightPixels ? widthPixels : heightPixels;
        screenHeight = longEdge;
    }
}
