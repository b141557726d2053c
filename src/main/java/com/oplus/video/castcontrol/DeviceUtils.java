/*
 * Answers device-form questions for cast control from system features, a global setting and the
 * running-process list. Tablet detection goes through FeatureCompat. Fold detection uses a
 * framework resource below API 30, and from API 30 a package-manager feature or reflective
 * OplusFeatureConfigManager lookups through hasFeature. isFoldingModeOn joins isFoldDisplay with
 * the setting read by getFoldingMode. Every method is static, and the only shared state is the
 * isTablet field, which isTablet overwrites on each call with a non-null context.
 */
package com.oplus.video.castcontrol;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import app.compat.base.CompatException;
import app.compat.FeatureCompat;

public class DeviceUtils {
    /**
     * Null until isTablet first succeeds; each call queries the feature again instead of returning
     * this value, which is only logged.
     */
    private static Boolean isTablet = null;

    public static Boolean isTablet(Context context) {
        if (context != null) {
            Log.d("OplusDeviceUtils", "mIsTablet: " + isTablet);
            try {
                isTablet = FeatureCompat.hasFeature("oplus.hardware.type.tablet");
                return isTablet;
            } catch (Exception e) {
                // FeatureCompat.hasFeature throws CompatException without declaring it; anything else
                // goes on.
                if (!(e instanceof CompatException)) {
                    throw e;
                }
                e.printStackTrace();
            }
        }
        // Reached when context is null or hasFeature threw CompatException, so both cases report
        // not a tablet.
        return false;
    }

    public static int getFoldingMode(Context context) {
        if (context != null) {
            // -1 stands for a missing setting or a null context; isFoldingModeOn treats only 1 as
            // on.
            return Settings.Global.getInt(context.getContentResolver(), "oplus_system_folding_mode", -1);
        }
        return -1;
    }

    public static boolean hasFeature(String feature) {
        try {
            Class<?> cls = Class.forName("com.oplus.content.OplusFeatureConfigManager");
            // Calls OplusFeatureConfigManager.getInstance() and then hasFeature(feature) by
            // reflection; a missing class or method, or any exception they throw, lands in the
            // catch and yields false.
            return ((Boolean) cls.getDeclaredMethod("hasFeature", new Class[]{String.class}).invoke(cls.getDeclaredMethod("getInstance", new Class[0]).invoke(null, new Object[0]), new Object[]{feature})).booleanValue();
        } catch (Exception e) {
            Log.e("OplusDeviceUtils", "hasFeatureOnR error: " + e.getMessage());
            return false;
        }
    }

    public static boolean isAppInBackground(Context context) {
        boolean isInBg = false;
        // Only the entry whose process name equals this package is examined; if none matches, the
        // method returns false, as for the foreground.
        for (ActivityManager.RunningAppProcessInfo appProcess : ((ActivityManager) context.getSystemService("activity")).getRunningAppProcesses()) {
            if (appProcess.processName.equals(context.getPackageName())) {
                // 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                if (appProcess.importance != 100) {
                    isInBg = true;
                    Log.d("OplusDeviceUtils", "Backstage: " + appProcess.processName);
                } else {
                    Log.d("OplusDeviceUtils", "Front Desk: " + appProcess.processName);
                }
                break;
            }
        }
        return isInBg;
    }

    public static boolean isFoldDisplay(Context context) {
        boolean support = false;
        try {
            // Below API 30 the framework bool config_lidControlsDisplayFold decides, and an id of
            // 0 means it is absent, so support stays false. From API 30 the large-screen system
            // feature alone suffices; otherwise the fold config feature must be present and the
            // remap-disabled feature absent.
            if (Build.VERSION.SDK_INT < 30) {
                int id = context.getResources().getIdentifier("config_lidControlsDisplayFold", "bool", "android");
                if (id > 0) {
                    support = context.getResources().getBoolean(id);
                }
            } else if (context.getPackageManager().hasSystemFeature("oplus.feature.largescreen") || (hasFeature("config_lidControlsDisplayFold") && !hasFeature("oplus.software.fold_remap_display_disabled"))) {
                support = true;
            }
        } catch (Exception e) {
            Log.e("OplusDeviceUtils", "isFoldDisplay error: " + e.getMessage());
        }
        return support;
    }

    public static boolean isFoldingModeOn(Context context) {
        boolean state = context != null && isFoldDisplay(context) && getFoldingMode(context) == 1;
        return state;
    }
}
