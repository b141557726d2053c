// Stand-in for the ad SDK maker's common library (not served by any registry): called members only.
package com.ixtavio.cmn.an.syssvc.network;

import android.content.Context;

import com.ixtavio.cmn.an.syssvc.conn.ConnMgrTool;

public final class NetworkUtils {
    private NetworkUtils() {
    }

    public static boolean isNetworkAvailable(Context context) {
        return ConnMgrTool.isNetworkAvailable(context);
    }

    public static boolean isWifiActive(Context context) {
        return ConnMgrTool.getNetTypeCode(context) == ConnMgrTool.TYPE_WIFI;
    }
}
