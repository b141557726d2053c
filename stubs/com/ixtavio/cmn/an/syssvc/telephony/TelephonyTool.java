// Stand-in for the ad SDK maker's common library (not served by any registry): called members only.
package com.ixtavio.cmn.an.syssvc.telephony;

import android.content.Context;
import android.telephony.TelephonyManager;

public final class TelephonyTool {
    private TelephonyTool() {
    }

    public static TelephonyManager getTelephonyManager(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /** The network operator's MCC+MNC. */
    public static String getOperator(Context context) {
        TelephonyManager tm = getTelephonyManager(context);
        return tm == null ? "" : tm.getNetworkOperator();
    }

    /** The SIM operator's MCC+MNC. */
    public static String getSimOperator(Context context) {
        TelephonyManager tm = getTelephonyManager(context);
        return tm == null ? "" : tm.getSimOperator();
    }

    /** The network operator's name. */
    public static String getCarrier(Context context) {
        TelephonyManager tm = getTelephonyManager(context);
        return tm == null ? "" : tm.getNetworkOperatorName();
    }
}
