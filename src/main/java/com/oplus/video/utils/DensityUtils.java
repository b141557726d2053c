/*
 * Multiplies dp by the display density. Example: 10dp at density 2.75 gives 27.5, which rounds to
 * 28 pixels.
 */
package com.oplus.video.utils;

import android.content.Context;

public class DensityUtils {

    /** Rounded to the nearest pixel. */
    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
