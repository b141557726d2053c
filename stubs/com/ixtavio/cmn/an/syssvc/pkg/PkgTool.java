// Stand-in for the ad SDK maker's common library (not served by any registry): called members only.
package com.ixtavio.cmn.an.syssvc.pkg;

import android.content.Context;

public final class PkgTool {
    private PkgTool() {
    }

    public static int getVersionCode(Context context, String pkgName) {
        return PackageTool.getVersionCode(context, pkgName);
    }

    public static String getVersionName(Context context, String pkgName) {
        return PackageTool.getVersionName(context, pkgName);
    }
}
