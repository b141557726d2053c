// Stand-in for the ad SDK maker's common library (not served by any registry): called members only.
package com.ixtavio.cmn.an.syssvc.net;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public final class LinkSpeedTool {
    private LinkSpeedTool() {
    }

    /** The Wi-Fi link speed in Mbps, or -1 when there is none. */
    public static int getLinkSpeed(Context context) {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wm == null ? null : wm.getConnectionInfo();
        return info == null ? -1 : info.getLinkSpeed();
    }
}
