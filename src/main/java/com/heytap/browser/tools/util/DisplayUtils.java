/*
 * Reports the screen's pixel size as its short and long sides, measured once and cached in a
 * static array. getRealMetrics is called through reflection; if that fails, the resources' display
 * metrics are used instead. getOrientedScreenSize returns a fresh array ordered for the requested
 * or current orientation, and the side getters force portrait order.
 */
package com.heytap.browser.tools.util;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class DisplayUtils {
    // Cached as {short side, long side}
    private static int[] sScreenSize;

    public static int getScreenLongSide(Context context) {
        return getOrientedScreenSize(context, true)[1];
    }

    public static int[] getOrientedScreenSize(Context context, boolean alwaysPortrait) {
        if (sScreenSize == null) {
            Display defaultDisplay = ((WindowManager) context.getSystemService("window")).getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            try {
                // Real metrics cover the full display; the fallback metrics may leave out the area
                // used by system bars.
                Class.forName("android.view.Display").getMethod("getRealMetrics", new Class[]{DisplayMetrics.class}).invoke(defaultDisplay, new Object[]{displayMetrics});
            } catch (Exception e) {
                displayMetrics = context.getResources().getDisplayMetrics();
            }
            int[] size = new int[2];
            int width = displayMetrics.widthPixels;
            int shortSide = displayMetrics.heightPixels;
            // Keeps the smaller of width and height, e.g. 1080 for a 1080x2340 screen.
            if (width <= shortSide) {
                shortSide = width;
            }
            size[0] = shortSide;
            int longSide = displayMetrics.widthPixels;
            int height = displayMetrics.heightPixels;
            // Keeps the larger side, so 2340 for the same screen whatever the rotation at
            // measuring time.
            if (longSide <= height) {
                longSide = height;
            }
            size[1] = longSide;
            sScreenSize = size;
        }
        int[] result;
        // Portrait, or a forced portrait request, gives {short, long}; landscape swaps this to
        // {long, short}, e.g. {2340, 1080}. Each call copies the values into a new array, so
        // callers never get the cache itself.
        if (alwaysPortrait || isPortrait(context)) {
            result = new int[2];
            int[] cached = sScreenSize;
            result[0] = cached[0];
            result[1] = cached[1];
            return result;
        }
        result = new int[2];
        int[] cached = sScreenSize;
        result[0] = cached[1];
        result[1] = cached[0];
        return result;
    }

    public static int getScreenShortSide(Context context) {
        return getOrientedScreenSize(context, true)[0];
    }

    public static boolean isPortrait(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        // A missing configuration counts as portrait.
        return configuration == null || configuration.orientation == Configuration.ORIENTATION_PORTRAIT;
    }
}
