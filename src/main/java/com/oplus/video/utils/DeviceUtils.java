/*
 * Each method checks the SDK level, the system Resources configuration or VersionCheck, so none
 * needs a context. The checks are not cached; each call reads them again.
 */
package com.oplus.video.utils;

import android.content.res.Resources;
import android.os.Build;

import app.compat.base.VersionCheck;

/**
 * What the running device offers, asked without a context. castcontrol.DeviceUtils answers the
 * questions that need one.
 */
public class DeviceUtils {

    /** Drawing behind transparent system bars (FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS) came with L. */
    public static boolean isImmersiveSupported() {
        // LOLLIPOP is API 21.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Gives the same answer as isImmersiveSupported.
     */
    public static boolean supportsImmersiveStatusBar() {
        return isImmersiveSupported();
    }

    /** A smallest width of 600dp or more is a tablet. */
    public static boolean isTabletDevice() {
        // Resources.getSystem reports the system's configuration, not a configuration an app has
        // overridden. Example: a 411dp phone gives false and an 800dp tablet gives true.
        return Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean isOplusSystem() {
        return VersionCheck.isOplusOs();
    }

    /** The maker's framework classes carry their new names from Android R on. */
    public static boolean isNewOsVersion() {
        // R is API 30.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    /** The maker's own metadata retriever exists only on its OS. */
    public static boolean useSystemMetadataRetriever() {
        // True exactly when isOplusSystem is false.
        return !isOplusSystem();
    }

    /** The system extension service hosts the removable-app restore on the maker's OS from S on. */
    public static boolean isExSystemServiceSupported() {
        return VersionCheck.isPublicApiAvailable();
    }

    /** From R on, the system sound is found through MediaStore rather than read from its path. */
    public static boolean isPlaySoundByMediaPlayer() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    /**
     * Notification channels arrived with O, API 26.
     */
    public static boolean isNotificationChannelSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
