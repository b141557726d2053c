/*
 * landscape is a static flag shared by every activity that uses this helper. The two
 * fixed-orientation setters set it, and enableSensor reads it. disableSensor leaves it unchanged.
 * Because the flag starts false, calling enableSensor before either setter follows portrait.
 */
package com.oplus.video.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

/**
 * The player screen's orientation: a fixed portrait or landscape, or following the sensor. The
 * fixed side is kept so that enableSensor turns to the sensor's variant of that side.
 */
public class OrientationHelper {
    private static boolean landscape = false;

    public static void setPortraitOrientation(Activity activity) {
        landscape = false;
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public static void setLandscapeOrientation(Activity activity) {
        landscape = true;
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /** Lets the sensor turn the screen between the two ways of the current side. */
    public static void enableSensor(Activity activity) {
        // Example: after setLandscapeOrientation, the sensor may turn the screen between landscape
        // and reverse landscape, but never to portrait.
        activity.setRequestedOrientation(landscape
                ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
    }

    /** Holds the screen where it is now. */
    public static void disableSensor(Activity activity) {
        // SCREEN_ORIENTATION_LOCKED keeps the orientation the screen has now, including a reverse
        // one the sensor chose.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
    }
}
