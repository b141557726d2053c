// Stand-in for the ad SDK maker's common library (not served by any registry): called members only.
package com.ixtavio.cmn.an.syssvc.pkg;

import android.content.Context;

public final class PkgMgrTool {
    private PkgMgrTool() {
    }

    public static int getVerCode(Context context, String pkgName) {
        return PackageTool.getVersionCode(context, pkgName);
    }

    public static String getVerName(Context context, String pkgName) {
        return PackageTool.getVersionName(context, pkgName);
    }
}
