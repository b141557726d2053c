// Stand-in for the ad SDK maker's common library (not served by any registry): called members only.
package com.ixtavio.cmn.an.syssvc.pkg;

import android.content.Context;
import android.content.pm.PackageInfo;

public final class AppPackageUtils {
    private AppPackageUtils() {
    }

    public static boolean isAppInstalled(Context context, String pkgName) {
        return PackageTool.hasPackage(context, pkgName);
    }

    /** Installed and enabled. */
    public static boolean isAppAvailable(Context context, String pkgName) {
        PackageInfo info = PackageTool.getPackageInfo(context, pkgName);
        return info != null && info.applicationInfo != null && info.applicationInfo.enabled;
    }
}
