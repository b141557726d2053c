// Stand-in for the ad SDK maker's common library (not served by any registry): called members only.
package com.ixtavio.cmn.an.syssvc.app;

import android.content.Context;
import android.content.Intent;

import com.ixtavio.cmn.an.syssvc.pkg.PackageTool;

public final class AppTool {
    private AppTool() {
    }

    public static boolean isAppInstalled(Context context, String pkgName) {
        return PackageTool.hasPackage(context, pkgName);
    }

    /** Starts the package's launcher activity; false when it has none. */
    public static boolean launchAppHome(Context context, String pkgName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(pkgName);
        if (intent == null) {
            return false;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }
}
