/*
 * Reads boolean and int extras from an Intent, returning the supplied default when the intent or
 * key is null or reading the extras throws. Any exception is logged rather than passed to the
 * caller.
 */
package com.oplus.video.utils;

import android.content.Intent;

public class IntentUtils {
    public static boolean getBooleanExtraSafe(Intent intent, String key, boolean defaultValue) {
        boolean result = defaultValue;
        if (intent != null && key != null) {
            try {
                // If this read throws, result has not been reassigned, so the catch returns
                // defaultValue.
                result = intent.getBooleanExtra(key, defaultValue);
                return result;
            } catch (Exception e) {
                String errMsg = "getBooleanExtra, catch error. key = " + key + "defaultValue = " + defaultValue + " e = ";
                LogUtils.errorEx("IntentUtils", errMsg, e);
                return result;
            }
        }
        return result;
    }

    public static int getIntExtraSafe(Intent intent, String key, int defaultValue) {
        int result = defaultValue;
        if (intent != null && key != null) {
            try {
                result = intent.getIntExtra(key, defaultValue);
                return result;
            } catch (Exception e) {
                String errMsg = "getIntExtra, catch error. key = " + key + "defaultValue = " + defaultValue + " e = ";
                LogUtils.errorEx("IntentUtils", errMsg, e);
                return result;
            }
        }
        return result;
    }
}
