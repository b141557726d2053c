/*
 * Returns the app's version name, read once from the package manager and cached in a static field.
 * Any failure, or an empty or null name, yields "1.0.0".
 */
package com.heytap.browser.tools.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

public class AppVersion {
    private static final Object sLock = new Object();
    private static volatile String sVersionName;

    public static String getVersionName(Context context) {
        if (!TextUtils.isEmpty(AppVersion.sVersionName)) {
            return AppVersion.sVersionName;
        }
        // The first check skips locking once a name is cached; the second check inside the lock
        // stops two threads from both querying.
        synchronized (AppVersion.class) {
            if (TextUtils.isEmpty(AppVersion.sVersionName)) {
                try {
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    if (packageInfo != null) {
                        AppVersion.sVersionName = packageInfo.versionName;
                    }
                } catch (Throwable th) {
                }
            }
        }
        // Reached after a failed lookup, and the lookup is retried on the next call because
        // nothing was cached.
        if (TextUtils.isEmpty(AppVersion.sVersionName)) {
            return "1.0.0";
        }
        return AppVersion.sVersionName;
    }
}
