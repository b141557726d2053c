/*
 * Reports a click as too fast if it comes within 500 ms of the last click that was let through.
 */
package com.oplus.video.utils;

public class ClickDebounce {
    private static long lastClickTime;

    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (0 < (time - lastClickTime) && (time - lastClickTime) < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
