// Stand-in for the ad SDK maker's common library (not served by any registry): called members only.
package com.ixtavio.cmn.an.syssvc.pkg;

import android.content.Context;

public final class PackageUtils {
    private PackageUtils() {
    }

    public static boolean isAppInstalled(Context context, String pkgName) {
        return PackageTool.hasPackage(context, pkgName);
    }
}
