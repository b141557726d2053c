// Stand-in for the ad SDK maker's common library (not served by any registry): called members only.
package com.ixtavio.cmn.an.syssvc.pkg;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** Package facts from PackageManager. */
public final class PackageTool {
    private PackageTool() {
    }

    public static PackageInfo getPackageInfo(Context context, String pkgName) {
        if (context == null || pkgName == null || pkgName.isEmpty()) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static boolean hasPackage(Context context, String pkgName) {
        return getPackageInfo(context, pkgName) != null;
    }

    /** The version code, or -1 when the package is not installed. */
    public static int getVersionCode(Context context, String pkgName) {
        PackageInfo info = getPackageInfo(context, pkgName);
        return info == null ? -1 : info.versionCode;
    }

    /** The version name, or "" when the package is not installed. */
    public static String getVersionName(Context context, String pkgName) {
        PackageInfo info = getPackageInfo(context, pkgName);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static boolean canResolveIntent(Context context, Intent intent) {
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }
}
