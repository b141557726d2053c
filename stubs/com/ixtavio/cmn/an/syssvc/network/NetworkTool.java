// Stand-in for the ad SDK maker's common library (not served by any registry): called members only.
package com.ixtavio.cmn.an.syssvc.network;

import android.content.Context;

import com.ixtavio.cmn.an.syssvc.conn.ConnMgrTool;

public final class NetworkTool {
    private NetworkTool() {
    }

    public static boolean isNetAvailable(Context context) {
        return ConnMgrTool.isNetworkAvailable(context);
    }

    /** -1 for Wi-Fi, else the mobile network's TelephonyManager type (0 offline). */
    public static int getNetType(Context context) {
        return ConnMgrTool.getNetTypeCode(context);
    }
}
