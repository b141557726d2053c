// Stand-in for the ad SDK maker's common library (not served by any registry): called members only.
package com.ixtavio.cmn.an.dvcinfo;

import android.os.Build;

public final class OsInfoTool {
    private OsInfoTool() {
    }

    /** The build's display id, which names the OS build. */
    public static String getOsVersion() {
        return Build.DISPLAY;
    }

    /** The ROM's incremental build version. */
    public static String getRomVersion() {
        return Build.VERSION.INCREMENTAL;
    }

    /** The RSA level when the device says it supports one, else "". */
    public static String getRsaInfo(String rsaSupport) {
        return rsaSupport == null ? "" : rsaSupport;
    }
}
