/*
 * Formats a millisecond duration as minutes and seconds through a localized pattern, and reports
 * whether the configuration's layout direction equals 1.
 */
package com.oplus.video.utils;

import android.content.Context;

import com.sys.video.R;

public class TimeUtils {

    /**
     * Integer division truncates: 125500 ms gives 125 s, split into 2 minutes and 5 seconds.
     * Minutes never wrap into hours, so 3725000 ms gives 62 and 5.
     */
    private static int[] splitMinutesSeconds(int durtaionMS) {
        int seconds = durtaionMS / 1000;
        int minutes = seconds / 60;
        int seconds2 = seconds % 60;
        return new int[]{minutes, seconds2};
    }

    public static String formatDuration(Context ctx, int durationMS) {
        if (ctx == null) {
            return null;
        }
        int totalSeconds = durationMS / 1000;
        int[] times = splitMinutesSeconds(durationMS);
        int minutes = times[0];
        int seconds = times[1];
        if (durationMS > 0 && totalSeconds <= 0) {
            seconds = 0;
        }
        return String.format(ctx.getString(R.string.details_ms), Integer.valueOf(minutes), Integer.valueOf(seconds));
    }

    public static boolean isRtlLayout(Context ctx) {
        return ctx.getResources().getConfiguration().getLayoutDirection() == 1;
    }
}
