package com.oplus.video.utils;

/**
 * Process-wide static flags with no synchronization, shared by every caller.
 */
public class ThemeFlags {

    private static boolean immersiveTheme = false;
    private static boolean statusBarWhite = false;

    public static boolean isImmersiveTheme() {
        return immersiveTheme;
    }

    public static void setImmersiveTheme(boolean immersiveTheme) {
        ThemeFlags.immersiveTheme = immersiveTheme;
    }

    public static void setStatusBarWhite(boolean statusBarWhite) {
        ThemeFlags.statusBarWhite = statusBarWhite;
    }
}
